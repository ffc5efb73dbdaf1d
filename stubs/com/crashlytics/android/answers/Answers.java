package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' Answers analytics (not served): it keeps the events it is given and
 * writes each to the Android log instead of sending them.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    private final List<CustomEvent> events = new ArrayList<>();

    /**
     * Unlike the real kit, needs no Fabric.with.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
        Log.i("Answers", event.toString());
    }
}
