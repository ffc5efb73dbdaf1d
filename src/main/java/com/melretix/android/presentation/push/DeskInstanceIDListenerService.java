/*
 * On a token refresh, checks for a signed-in session, then injects the push manager from the
 * session component and registers again.
 */
package com.melretix.android.presentation.push;

import com.melretix.android.DeskApplication;
import com.google.android.gms.iid.InstanceIDListenerService;

import javax.inject.Inject;

/**
 * Registers this device again when its push token has been refreshed. Without a signed-in
 * session there is nothing to register; the next session registers the new token.
 */
public class DeskInstanceIDListenerService extends InstanceIDListenerService {

    @Inject DeskPushManager deskPushManager;

    @Override
    public void onTokenRefresh() {
        // The session check comes first because the push manager is injected only from the session
        // component, which is used after the check. Without a session the field stays unset and is
        // never touched.
        if (DeskApplication.applicationComponent().deskSessionManager().hasValidSession()) {
            DeskApplication.sessionComponent().inject(this);
            deskPushManager.registerPush();
        }
    }
}
