/*
 * Keeps the connectivity state in a volatile flag, read from ConnectivityManager once at
 * construction and again on every broadcast. onReceive ignores the intent's contents and reports
 * only when the cached value actually changes, so repeated broadcasts carrying the same state log
 * nothing.
 */
package com.melretix.android.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Follows connectivity changes (registered for ConnectivityManager.CONNECTIVITY_ACTION) and keeps
 * whether the device is connected, so callers can ask without a network request. Each change is
 * recorded for crash reports and as an analytics event.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityManager connectivityManager;
    private final CrashlyticsCore crashlyticsCore;
    private final Answers answers;

    /**
     * The flag is volatile so that a value set in onReceive is seen by isConnected callers on
     * other threads.
     */
    private volatile boolean connected;

    public NetworkConnectivityReceiver(ConnectivityManager connectivityManager,
                                       CrashlyticsCore crashlyticsCore,
                                       Answers answers) {
        this.connectivityManager = connectivityManager;
        this.crashlyticsCore = crashlyticsCore;
        this.answers = answers;
        // Seeding the flag here makes isConnected correct before the first broadcast arrives, and
        // means the first broadcast logs only a real change.
        this.connected = readConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean nowConnected = readConnected();
        // Nothing is recorded unless the state differs from the cached one: connected to connected
        // is silent, while connected to disconnected sets the flag and logs once.
        if (nowConnected != connected) {
            connected = nowConnected;
            crashlyticsCore.setBool("network_connected", nowConnected);
            answers.logCustom(new CustomEvent("Network Connectivity Changed")
                    .putCustomAttribute("connected", String.valueOf(nowConnected)));
        }
    }

    public boolean isConnected() {
        return connected;
    }

    private boolean readConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected, and so does a network that exists but is still
        // connecting.
        return networkInfo != null && networkInfo.isConnected();
    }
}
