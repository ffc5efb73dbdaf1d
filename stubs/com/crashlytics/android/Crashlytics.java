package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Stand-in for Fabric's Crashlytics kit, which no registry serves: it holds the one
 * {@link CrashlyticsCore} that the app writes its keys and logs to.
 */
public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    /**
     * Unlike the real kit, needs no Fabric.with.
     */
    public static Crashlytics getInstance() {
        return INSTANCE;
    }
}
