/*
 * Holds one static platform-version check, so callers share it.
 */
package com.melretix.android.util;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class PlatformUtils {

    private PlatformUtils() {
    }

    /**
     * True on Android 5.0 (API 21) and later.
     */
    public static boolean isAtLeastLollipop() {
        // SDK_INT is the API level of the running device, not of the build target.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
