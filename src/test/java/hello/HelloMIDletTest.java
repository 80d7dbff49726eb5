/*
 * Starts HelloMIDlet in a MicroEmulator host with no window before each test, then drives it by
 * calling its command listener directly and waiting for the display to change. settle posts a
 * marker to the display's serial queue and waits for it to run. awaitCurrent repeats that until
 * the expected screen is current. awaitDestroyed polls until the host drops the MIDlet's context,
 * which is how an exit shows up. Screens are compared by identity.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.util.Executable;

/**
 * The MIDlet's jobs, with MicroEmulator as the host, started as the host starts it, with no window.
 */
public class HelloMIDletTest {

    private HelloMIDlet midlet;

    @Before
    public void startInHost() {
        // The host loads the MIDlet by class name. The cast on the next line works only if that
        // class comes from the same class loader as this test.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "hello.HelloMIDlet"});
        midlet = (HelloMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits until the display's events queued so far have run. */
    private void settle() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the runnable after the events already queued, so the countdown means
        // those events have run. The five-second limit makes the test fail instead of hanging.
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private Displayable awaitCurrent(Displayable expected) throws InterruptedException {
        // Allows up to 100 rounds of settle plus 50 ms, about five seconds of sleeping in all. A
        // screen change can come from a thread outside the event queue, such as the wait screen's
        // worker, so a single settle is not enough.
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != expected; i++) {
            settle();
            Thread.sleep(50);
        }
        assertSame(expected, Display.getDisplay(midlet).getCurrent());
        return expected;
    }

    private void awaitDestroyed() throws InterruptedException {
        // The host is taken to have destroyed the MIDlet once its context lookup gives null.
        for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    public void startShowsTheLockForm() throws Exception {
        Form form = (Form) awaitCurrent(midlet.getForm());
        assertEquals("www.unlockcodes.example", form.getTitle());
        assertEquals(3, form.size());
        Gauge gauge = (Gauge) form.get(0);
        assertEquals(80, gauge.getValue());
        assertEquals(100, gauge.getMaxValue());
        assertEquals("This game is lock due to copyright law", ((TextField) form.get(1)).getString());
        assertTrue(form.get(2) instanceof ImageItem);
        assertEquals("Get the code at unlockcodes.example", form.getTicker().getString());
        // getCommands is not public on this Displayable, so reflection reads the form's command
        // list. The list must hold exactly the exit and OK commands.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector onForm = (Vector) commands.invoke(form);
        assertEquals(2, onForm.size());
        assertTrue(onForm.contains(midlet.getExitCommand()));
        assertTrue(onForm.contains(midlet.getOkCommand()));
    }

    @Test
    public void okLeadsThroughTheWaitScreenToVerification() throws Exception {
        // OK is delivered as if pressed on the lock form, and only after that form is showing.
        midlet.commandAction(midlet.getOkCommand(), awaitCurrent(midlet.getForm()));
        Form verification = (Form) awaitCurrent(midlet.getForm1());
        assertEquals("Verification", verification.getTitle());
        assertEquals("Code Access Denied", verification.get(0).getLabel());
    }

    @Test
    public void aFailingTaskExitsTheMIDlet() throws Exception {
        // Makes the task throw, so the wait screen stub hands FAILURE_COMMAND to the listener
        // instead of SUCCESS_COMMAND.
        midlet.getTask().setExecutable(new Executable() {
            public void execute() throws Exception {
                throw new Exception("failed");
            }
        });
        midlet.commandAction(midlet.getOkCommand(), awaitCurrent(midlet.getForm()));
        awaitDestroyed();
    }

    @Test
    public void exitOnTheLockFormEndsTheMIDlet() throws Exception {
        midlet.commandAction(midlet.getExitCommand(), awaitCurrent(midlet.getForm()));
        awaitDestroyed();
    }

    @Test
    public void resumeKeepsTheScreenShownBeforeThePause() throws Exception {
        midlet.commandAction(midlet.getOkCommand(), awaitCurrent(midlet.getForm()));
        awaitCurrent(midlet.getForm1());
        // Pauses and resumes the MIDlet as the host would. settle then lets any screen change that
        // startApp queued run before the check.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        settle();
        assertSame(midlet.getForm1(), Display.getDisplay(midlet).getCurrent());
    }
}
