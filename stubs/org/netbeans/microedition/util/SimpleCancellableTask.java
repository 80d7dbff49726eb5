/*
 * Replacement, written for this project from its callers, of the SimpleCancellableTask of the
 * NetBeans MIDP components library, which no registry serves.
 */
package org.netbeans.microedition.util;

/**
 * A task that runs its executable and keeps whether it failed.
 */
public class SimpleCancellableTask implements Runnable {

    private Executable executable;
    private boolean failed;

    /**
     * Sets the work that the task runs.
     * @param executable the work
     */
    public void setExecutable(Executable executable) {
        this.executable = executable;
    }

    /**
     * Runs the executable; an exception that it throws marks the task as failed.
     */
    public void run() {
        failed = false;
        try {
            executable.execute();
        } catch (Exception e) {
            // The exception's message is dropped here. The library's task also keeps it for
            // getFailureMessage.
            failed = true;
        }
    }

    /**
     * @return whether the last run threw
     */
    public boolean hasFailed() {
        return failed;
    }
}
