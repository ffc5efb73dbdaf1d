/*
 * Supplies the process-wide objects of the app graph from the one Application given at
 * construction. These include system services, stored preferences, the event bus, crash and usage
 * reporting, help SDK settings, network-quality tools, the notification and session managers, and
 * the job queue. Every method is singleton-scoped, so each object is built on first request and
 * then shared. Several providers take other bindings as parameters, such as the Context, crash
 * reporter, session manager and event bus, so those are built first and the same instances are
 * passed on.
 */
package com.melretix.android.presentation.injector.module;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.util.AvatarViewUtils;
import com.melretix.android.presentation.util.IAvatarViewUtils;
import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.config.DeskConfig;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.gms.iid.InstanceID;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.path.android.jobqueue.JobManager;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * App wide dependencies, one instance each for the life of the process.
 */
@dagger.Module
public class ApplicationModule {

    /**
     * The Application passed in. It is the graph's Context and also the direct argument of the
     * help config and the job queue, so all three receive the same object.
     */
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Context provideApplicationContext() {
        // Returns the Application itself, so anything holding this Context lives for the whole
        // process rather than for one screen.
        return application;
    }

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Singleton
    @Provides
    AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Singleton
    @Provides
    DeskSessionManager provideDeskSessionManager(AccountManager accountManager) {
        return new DeskSessionManager(accountManager);
    }

    @Singleton
    @Provides
    NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns Object, hence the casts here and below; the service name
        // constant selects which manager comes back.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Singleton
    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Singleton
    @Provides
    DownloadManager provideDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Singleton
    @Provides
    EventBus provideDefaultEventBus() {
        // Hands out the library's process-wide default bus. Code that calls EventBus.getDefault()
        // directly and code given this binding therefore post to and read from the same bus.
        return EventBus.getDefault();
    }

    @Singleton
    @Provides
    CrashlyticsCore provideCrashlyticsCore() {
        return Crashlytics.getInstance().core;
    }

    @Singleton
    @Provides
    Answers provideAnswers() {
        return Answers.getInstance();
    }

    /**
     * Sends the app's log lines, and the exceptions logged with them, to the crash reports.
     */
    @Singleton
    @Provides
    Timber.Tree provideTimberTree(final CrashlyticsCore crashlyticsCore) {
        return new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                crashlyticsCore.log(message);
                if (t != null) {
                    crashlyticsCore.logException(t);
                }
            }
        };
    }

    /**
     * The help SDK reads the help site it shows from the app's settings.
     */
    @Singleton
    @Provides
    DeskConfig provideDeskConfig() {
        // Built from the field directly, while ContactUsConfig goes through the injected Context;
        // both are the same Application object.
        return new DeskConfig(application);
    }

    @Singleton
    @Provides
    ContactUsConfig provideContactUsConfig(Context context) {
        return new ContactUsConfig(context);
    }

    @Singleton
    @Provides
    ConnectionClassManager provideConnectionClassManager() {
        return ConnectionClassManager.getInstance();
    }

    @Singleton
    @Provides
    DeviceBandwidthSampler provideDeviceBandwidthSampler() {
        return DeviceBandwidthSampler.getInstance();
    }

    @Singleton
    @Provides
    NetworkConnectivityReceiver provideNetworkConnectivityReceiver(ConnectivityManager connectivityManager,
                                                                   CrashlyticsCore crashlyticsCore,
                                                                   Answers answers) {
        // Shares the singleton crash and usage reporters with the rest of the graph.
        return new NetworkConnectivityReceiver(connectivityManager, crashlyticsCore, answers);
    }

    @Singleton
    @Provides
    IAvatarViewUtils provideAvatarViewUtils(SharedPreferences preferences, Context context) {
        return new AvatarViewUtils(preferences, context);
    }

    @Singleton
    @Provides
    DeskNotificationManager provideDeskNotificationManager(Context context,
                                                           DeskSessionManager sessionManager,
                                                           NotificationManager notificationManager,
                                                           EventBus eventBus) {
        // Receives the same event bus and session manager instances as every other consumer of the
        // graph.
        return new DeskNotificationManager(context, sessionManager, notificationManager, eventBus);
    }

    /**
     * The project token is a setting of the app (string resource mixpanel_token).
     */
    @Singleton
    @Provides
    MixpanelAPI provideMixpanelAPI(Context context) {
        // The token string is read from resources when this binding is first requested.
        return MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
    }

    @Singleton
    @Provides
    InstanceID provideInstanceId(Context context) {
        return InstanceID.getInstance(context);
    }

    /**
     * Jobs inject themselves from the session graph when they run, so the queue needs no
     * injector of its own.
     */
    @Singleton
    @Provides
    JobManager provideJobManager() {
        // Built from the Application and, being a singleton, outlives any one session graph.
        return new JobManager(application);
    }
}
