/*
 * Returns the binder of a newly created DeskAuthenticator on each bind, so every onBind call gets
 * its own authenticator instance.
 */
package com.melretix.android.presentation.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DeskAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Initialize our authenticator.
        DeskAuthenticator authenticator = new DeskAuthenticator(this);
        return authenticator.getIBinder();
    }
}
