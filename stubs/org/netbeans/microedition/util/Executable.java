/*
 * Replacement, written for this project from its callers, of the Executable of the
 * NetBeans MIDP components library, which no registry serves.
 */
package org.netbeans.microedition.util;

/**
 * The work that a task runs.
 */
public interface Executable {

    /**
     * Does the work.
     * @throws Exception when the work fails
     */
    void execute() throws Exception;
}
