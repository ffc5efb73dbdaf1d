/*
 * Stands in for Google Play services' GcmListenerService (play-services-gcm, not served here): a
 * service that hands each push message it is started with (action
 * com.google.android.c2dm.intent.RECEIVE, the message data as extras, the sender in "from") to
 * onMessageReceived.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    static final String EXTRA_FROM = "from";

    /**
     * Called for each received message.
     *
     * @param from the sender id
     * @param data the message data
     */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString(EXTRA_FROM);
            data.remove(EXTRA_FROM);
            // Called on the main thread here, while the library's service calls onMessageReceived
            // on a background thread.
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
