/*
 * Entry point for push messages: every incoming bundle goes to DeskNotificationManager, and the
 * sender id is not used.
 */
package com.melretix.android.presentation.push;

import android.os.Bundle;

import com.melretix.android.DeskApplication;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.google.android.gms.gcm.GcmListenerService;

import javax.inject.Inject;

/**
 * Receives push messages and hands them to the notification manager, which shows them when they
 * belong to the signed-in session.
 */
public class DeskGcmListenerService extends GcmListenerService {

    @Inject DeskNotificationManager deskNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes after super.onCreate and before any onMessageReceived, which uses the
        // injected manager. The manager comes from the application component, so no session
        // component is needed here.
        DeskApplication.applicationComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        deskNotificationManager.handleNotification(data);
    }
}
