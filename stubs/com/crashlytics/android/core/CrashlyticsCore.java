package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Crashlytics' core (not served): it keeps the keys, log lines and exceptions it is
 * given and writes each to the Android log instead of sending crash reports.
 */
public class CrashlyticsCore {
    private static final String TAG = "CrashlyticsCore";

    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final List<String> logs = new ArrayList<>();

    /**
     * Keeps any number of keys, unlike the real core, which caps them at 64.
     */
    public void setString(String key, String value) {
        keys.put(key, String.valueOf(value));
        Log.i(TAG, key + "=" + value);
    }

    public void setBool(String key, boolean value) {
        setString(key, Boolean.toString(value));
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.i(TAG, message);
    }

    public synchronized void logException(Throwable throwable) {
        logs.add(String.valueOf(throwable));
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
