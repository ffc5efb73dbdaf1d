/*
 * Polling helpers for Robolectric tests. until and waitFor alternate a real sleep, which lets
 * background threads work, with running the main looper, which runs the callbacks those threads
 * post, until a condition holds or a step limit is reached, and then assert the condition. shows
 * and texts read back what a screen displays by collecting the text of every visible TextView in a
 * view tree.
 */
package com.melretix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the stand-in site's answers, and reads the text a screen shows. */
public final class ScreenWait {

    private ScreenWait() {
    }

    /** Runs the main looper (time included, for debounces and fades) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        // Each step sleeps 20 ms of wall time and advances the looper clock by 100 ms, so delayed
        // posts fire; 200 steps allow 20 s of looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is evaluated once more, so a timeout fails with this message.
        assertTrue("Not shown in time", condition.getAsBoolean());
    }

    /**
     * The job queue and Rx run on their own threads: sleeps and idles the main looper until the
     * condition holds, for at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(200, condition);
    }

    /** As {@link #waitFor(BooleanSupplier)}, for at most steps times 50 ms. */
    public static void waitFor(int steps, BooleanSupplier condition) {
        // Stops early once the condition holds; unlike until, each step runs only work that is
        // already due and does not advance the looper clock.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        // Without a message, a timeout here fails with a bare AssertionError.
        assertTrue(condition.getAsBoolean());
    }

    /** Sleeps 50 ms and runs the main looper's due work, that many times. */
    public static void idle(int times) {
        for (int i = 0; i < times; i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the view shows each of the texts (a text may span lines, e.g. "label\nvalue"). */
    public static boolean shows(View view, String... parts) {
        String shown = texts(view);
        for (String part : parts) {
            // Parts may match in any order, and one shown span can satisfy several parts.
            if (!shown.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String texts(View view) {
        // An invisible or gone view drops its whole subtree, even children that are themselves
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            // TextView subclasses such as Button and EditText are read as well.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption fails the test rather than letting a waiting loop continue silently.
            throw new AssertionError(e);
        }
    }
}
