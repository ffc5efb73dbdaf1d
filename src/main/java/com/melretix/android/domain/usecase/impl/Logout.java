/*
 * Logs the agent out in three ordered stages: push unregistration, the server-side logout through
 * the injected ILogout, then local cleanup. Cleanup clears web cookies, the session, the
 * permissions cache, notifications and the application-wide session, and records an analytics
 * event.
 */
package com.melretix.android.domain.usecase.impl;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.usecase.ILogout;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.android.util.PlatformUtils;

import rx.Observable;

public class Logout implements ILogout {

    /**
     * The inner logout whose observable runs between push unregistration and local cleanup.
     */
    private ILogout logoutCurrentUser;

    private DeskSessionManager sessionManager;
    private PermissionsHelper permissionsHelper;
    private DeskNotificationManager notificationManager;
    private DeskPushManager pushManager;
    private AnalyticsManager analyticsManager;
    private Context context;

    /**
     * The context is used only by clearCookies, and only on platforms older than Lollipop.
     */
    public Logout(Context context,
            ILogout logoutCurrentUser,
            DeskSessionManager sessionManager,
            PermissionsHelper permissionsHelper,
            DeskNotificationManager notificationManager,
            DeskPushManager pushManager,
            AnalyticsManager analyticsManager) {
        this.context = context;
        this.logoutCurrentUser = logoutCurrentUser;
        this.sessionManager = sessionManager;
        this.permissionsHelper = permissionsHelper;
        this.notificationManager = notificationManager;
        this.pushManager = pushManager;
        this.analyticsManager = analyticsManager;
    }

    @SuppressWarnings("deprecation") // older platforms only offer the deprecated cookie API
    public static void clearCookies(Context context) {
        if (PlatformUtils.isAtLeastLollipop()) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Unregister push and the current user, then terminate the session on client side.
     *
     * @return Observable<Void> that completes once the logout is done
     */
    @Override
    public Observable<Void> getLogoutObservable() {
        // flatMap calls the inner logout once for each item that unregisterPush emits, so the
        // server logout starts only after push unregistration has produced a result.
        return pushManager.unregisterPush()
                .flatMap(ignored -> logoutCurrentUser.getLogoutObservable())
                .doOnCompleted(() -> {
                    // This block runs only on completion. An error from either network step skips
                    // it, leaving cookies, session, cached permissions and notifications as they
                    // were.
                    clearCookies(context);
                    sessionManager.clearSession();
                    permissionsHelper.expireCache();
                    notificationManager.cancelAllNotifications();
                    DeskApplication.clearSession();
                    analyticsManager.tagEventAgentClientLogout();
                });
    }
}
