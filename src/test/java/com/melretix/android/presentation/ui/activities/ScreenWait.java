package com.melretix.android.presentation.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the stand-in site's answers, and reads the text a screen shows. */
final class ScreenWait {

    private ScreenWait() {
    }

    /** Runs the main looper (time included, for debounces and fades) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("Not shown in time", condition.getAsBoolean());
    }

    /** Whether the view shows each of the texts (a text may span lines, e.g. "label\nvalue"). */
    static boolean shows(View view, String... parts) {
        String shown = texts(view);
        for (String part : parts) {
            if (!shown.contains(part)) {
                return false;
            }
        }
        return true;
    }

    /** The text of every shown TextView under the view, one per line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
