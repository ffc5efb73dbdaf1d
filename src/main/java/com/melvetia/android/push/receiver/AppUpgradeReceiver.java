package com.melvetia.android.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver hook; it currently takes no action on the broadcasts it receives.
 */
public class AppUpgradeReceiver extends BroadcastReceiver {

    /**
     * Public no-arg constructor lets the Android framework instantiate this receiver from the
     * manifest.
     */
    public AppUpgradeReceiver() {
        super();
    }

    /**
     * Intentionally empty; received broadcasts are ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
