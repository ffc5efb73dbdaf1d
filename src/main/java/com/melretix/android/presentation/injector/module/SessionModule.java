/*
 * Builds the objects that live for one signed-in session: an HTTP response cache, request
 * interceptors, the API client, and managers and helpers that depend on the session or on each
 * other. Every binding is marked @PerSession, so Dagger builds each at most once per session
 * component and shares it. The client and push-manager bindings read the site name and credentials
 * from DeskSessionManager when first built, and throw IllegalStateException if no session is
 * stored. Any binding that depends on them, such as AttachmentManager through DeskClient, fails
 * the same way, so these must be requested only after sign-in.
 */
package com.melretix.android.presentation.injector.module;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.melretix.android.data.network.BandwidthSamplingInterceptor;
import com.melretix.android.data.network.DeskAppHeaderInterceptor;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.CreateMobileDevice;
import com.melretix.android.domain.usecase.impl.DeleteMobileDevice;
import com.melretix.android.presentation.environment.DeskEnvironment;
import com.melretix.android.presentation.event.AppEventHandler;
import com.melretix.android.presentation.helpers.DeepLinkHelper;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.scope.PerSession;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.navigation.impl.DefaultAppNavigator;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.DeskClient;
import com.melretix.java.apiclient.DeskClientBuilder;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.Permission;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.gms.iid.InstanceID;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Session scoped dependencies.
 */
@dagger.Module
public class SessionModule {

    @PerSession
    @Provides
    Cache provideResponseCache(Context context) {
        // Uses the external cache directory when getExternalCacheDir returns one and falls back to
        // internal storage when it returns null. The size limit is 100 * 1024 * 1024 = 104,857,600
        // bytes.
        return new Cache(context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir(),
                100 * 1024 * 1024);
    }

    @PerSession
    @Provides
    DeskAppHeaderInterceptor provideRequestInterceptor() {
        return new DeskAppHeaderInterceptor();
    }

    @PerSession
    @Provides
    BandwidthSamplingInterceptor provideBandwidthSamplingInterceptor(DeviceBandwidthSampler bandwidthSampler) {
        return new BandwidthSamplingInterceptor(bandwidthSampler);
    }

    /**
     * Site name, token and token secret are read once, when Dagger first builds this binding for
     * the session, and copied into the builder.
     */
    @PerSession
    @Provides
    DeskClient provideDeskClient(Cache cache,
                                 DeskSessionManager sessionManager,
                                 DeskAppHeaderInterceptor headerInterceptor,
                                 BandwidthSamplingInterceptor bandwidthSamplingInterceptor) {
        String token = sessionManager.getToken();
        String tokenSecret = sessionManager.getTokenSecret();
        String siteName = sessionManager.getSiteName();

        // These keys are recorded before the null check, so a crash from a missing session still
        // reports the site name and whether each credential was empty. A null token also counts as
        // empty.
        Crashlytics.getInstance().core.setString("hostname", siteName);
        Crashlytics.getInstance().core.setBool("token_empty", TextUtils.isEmpty(token));
        Crashlytics.getInstance().core.setBool("token_secret_empty", TextUtils.isEmpty(tokenSecret));

        //Can't build a client without this
        if (siteName == null || token == null || tokenSecret == null) {
            // handleNoSession always throws, so nothing below runs unless all three values are
            // present. Empty but non-null strings pass this check and are only flagged in
            // Crashlytics.
            handleNoSession();
        }

        // The consumer key and secret come from the environment chosen by site name, not from the
        // session manager.
        DeskEnvironment deskEnvironment = DeskEnvironment.getBySite(siteName);

        // The header interceptor goes into the application list and the bandwidth sampler into the
        // network list. Each list is newly allocated for this client.
        List<Interceptor> applicationInterceptors = new ArrayList<>();
        applicationInterceptors.add(headerInterceptor);

        List<Interceptor> networkInterceptors = new ArrayList<>();
        networkInterceptors.add(bandwidthSamplingInterceptor);

        // Only the site name is logged, never the token or secret.
        Timber.d("Creating a new desk client for " + siteName);

        return RxDeskClient.create(new DeskClientBuilder(siteName,
                deskEnvironment.getConsumerKey(),
                deskEnvironment.getConsumerSecret(),
                token, tokenSecret)
                .userAgent("Desk Android App")
                .responseCache(cache)
                .networkInterceptors(networkInterceptors)
                .applicationInterceptors(applicationInterceptors)
        );
    }
    @PerSession
    @Provides
    RxDeskClient provideRxDeskClient(Cache cache,
                                     DeskSessionManager sessionManager,
                                     DeskAppHeaderInterceptor headerInterceptor,
                                     BandwidthSamplingInterceptor bandwidthSamplingInterceptor) {
        // Calls provideDeskClient directly instead of depending on the DeskClient binding, so a
        // session that requests both types gets two separate clients built from the same inputs.
        // The cast succeeds only while RxDeskClient.create returns an RxDeskClient.
        return (RxDeskClient) provideDeskClient(cache, sessionManager, headerInterceptor, bandwidthSamplingInterceptor);
    }

    @PerSession
    @Provides
    PermissionsHelper providePermissionsHelper(IGetEntityList<Permission, EmptyExecutionParameters> getPermissions,
                                               EventBus eventBus) {
        return new PermissionsHelper(getPermissions, eventBus);
    }

    @PerSession
    @Provides
    AnalyticsManager provideAnalyticsManager(MixpanelAPI mixPanel,
                                             IGetEntity<Site, EmptyExecutionParameters> getSite,
                                             IGetEntity<SiteBilling, EmptyExecutionParameters> getSiteBilling) {
        return new AnalyticsManager(mixPanel, getSite, getSiteBilling);
    }

    @PerSession
    @Provides
    DeskPushManager provideDeskPushManager(InstanceID instanceID,
                                           SharedPreferences preferences,
                                           DeskSessionManager sessionManager,
                                           ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters> createMobileDevice,
                                           IDeleteEntity<DeleteMobileDevice.ExecutionParameters> deleteMobileDevice) {
        String siteName = sessionManager.getSiteName();
        // This check uses TextUtils.isEmpty, so an empty site name throws here too, unlike
        // provideDeskClient's null-only check. Credentials are not checked in this method.
        if (TextUtils.isEmpty(siteName)) {
            handleNoSession();
        }

        // The GCM sender id comes from the environment of the site stored at session start.
        DeskEnvironment deskEnvironment = DeskEnvironment.getBySite(siteName);
        return new DeskPushManager(instanceID, deskEnvironment.getGcmSenderId(), preferences, sessionManager,
                createMobileDevice, deleteMobileDevice);
    }

    @PerSession
    @Provides
    AppEventHandler provideAppEventHandler(EventBus eventBus,
                                           DeskNotificationManager deskNotificationManager,
                                           AnalyticsManager analyticsManager) {
        return new AppEventHandler(eventBus, deskNotificationManager, analyticsManager);
    }

    /**
     * Callers get DefaultAppNavigator only through the AppNavigator interface.
     */
    @PerSession
    @Provides
    AppNavigator provideAppNavigator(Context context,
                                     AnalyticsManager analyticsManager,
                                     NetworkConnectivityReceiver networkConnectivityReceiver) {
        return new DefaultAppNavigator(context, analyticsManager, networkConnectivityReceiver);
    }

    /**
     * Takes the plain DeskClient binding, so requesting it outside a session fails inside
     * provideDeskClient.
     */
    @PerSession
    @Provides
    AttachmentManager provideAttachmentManager(Context context,
                                               DownloadManager downloadManager,
                                               DeskClient deskClient,
                                               EventBus eventBus,
                                               SharedPreferences preferences) {
        return new AttachmentManager(context, downloadManager, deskClient, eventBus, preferences);
    }

    @PerSession
    @Provides
    VoiceInputDelegate provideVoiceInputDelegate(AppNavigator appNavigator) {
        return new VoiceInputDelegate(appNavigator);
    }

    @PerSession
    @Provides
    ViewUtils provideViewUtils() {
        return new ViewUtils();
    }

    @PerSession
    @Provides
    DeepLinkHelper provideDeepLinkHelper(DeskSessionManager sessionManager) {
        return new DeepLinkHelper(sessionManager);
    }

    /**
     * Declared void but always throws IllegalStateException. The provide methods depend on that to
     * stop before using missing session values.
     */
    private void handleNoSession() {
        throw new IllegalStateException("You have tried to access a session based object outside of a session.");
    }
}
