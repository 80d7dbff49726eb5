/*
 * Replacement, written for this project from its callers, of the WaitScreen of the
 * NetBeans MIDP components library, which no registry serves.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * A screen that, once shown, runs its task off the event thread while it shows that it is waiting,
 * then hands SUCCESS_COMMAND, or FAILURE_COMMAND where the task failed, to its command listener.
 */
public class WaitScreen extends Canvas {

    public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
    public static final Command FAILURE_COMMAND = new Command("Failure", Command.STOP, 0);

    private final Display display;
    private CommandListener commandListener;
    private SimpleCancellableTask task;

    public WaitScreen(Display display) {
        this.display = display;
    }

    public void setCommandListener(CommandListener commandListener) {
        super.setCommandListener(commandListener);
        this.commandListener = commandListener;
    }

    public void setTask(SimpleCancellableTask task) {
        this.task = task;
    }

    protected void showNotify() {
        new Thread() {
            public void run() {
                task.run();
                display.callSerially(new Runnable() {
                    public void run() {
                        commandListener.commandAction(task.hasFailed() ? FAILURE_COMMAND : SUCCESS_COMMAND, WaitScreen.this);
                    }
                });
            }
        }.start();
    }

    /**
     * Always draws the same fixed text on white. The library's WaitScreen instead shows the text
     * and image its callers set.
     */
    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString("Please wait...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
