/*
 * Sets up the whole app when the process starts and keeps its shared state. onCreate builds the
 * application graph, fills the @Inject fields from it, and then wires logging, SDK config,
 * connection quality reports and network broadcasts in that order, since each step reads injected
 * fields. A static instance backs the accessors, so they work only after onCreate. The session
 * graph is made lazily and dropped on logout under one shared lock. The inBackground flag, flipped
 * by activity resumes and by memory trim, turns screen visibility into sticky foreground and
 * background events on the bus.
 */
package com.melretix.android;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.injector.component.ApplicationComponent;
import com.melretix.android.presentation.injector.component.DaggerApplicationComponent;
import com.melretix.android.presentation.injector.component.SessionComponent;
import com.melretix.android.presentation.injector.module.ApplicationModule;
import com.melretix.android.presentation.injector.module.SessionModule;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.sdk.Desk;
import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.config.DeskConfig;
import com.facebook.network.connectionclass.ConnectionClassManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The application: builds the object graph, keeps the graph of the signed in session, and tells
 * the app when it enters the foreground or the background.
 */
public class DeskApplication extends Application {

    /**
     * Set in onCreate and never cleared; until then it is null, so get() returns null and the
     * other static accessors throw a NullPointerException.
     */
    private static DeskApplication instance;

    @Inject EventBus eventBus;
    @Inject Timber.Tree timberTree;
    @Inject CrashlyticsCore crashlyticsCore;
    @Inject DeskConfig deskConfig;
    @Inject ContactUsConfig contactUsConfig;
    @Inject ConnectionClassManager connectionClassManager;
    @Inject NetworkConnectivityReceiver networkConnectivityReceiver;
    @Inject Answers answers;

    private ApplicationComponent applicationComponent;
    private SessionComponent sessionComponent;
    /**
     * Starts true so the first resumed activity counts as entering the foreground; it is changed
     * only from the resume and trim callbacks, which the framework runs on the main thread.
     */
    private boolean inBackground = true;

    public static DeskApplication get() {
        return instance;
    }

    public static ApplicationComponent applicationComponent() {
        return instance.applicationComponent;
    }

    /**
     * The graph of the current session, made on first use after start or logout. Jobs call this
     * from their own threads.
     */
    public static synchronized SessionComponent sessionComponent() {
        // Both static synchronized methods lock on the class, so creating and clearing never
        // interleave, and two threads racing here still get the same graph.
        if (instance.sessionComponent == null) {
            instance.sessionComponent = instance.applicationComponent.createSession(new SessionModule());
        }
        return instance.sessionComponent;
    }

    /**
     * Drops the session graph with its clients and presenters; the next user gets a new one. The
     * session's event handler leaves the bus with it, so a next session's handler is the only one.
     */
    public static synchronized void clearSession() {
        if (instance.sessionComponent != null) {
            // Unregisters before the field is nulled, since afterwards nothing here holds the
            // graph whose handler must leave the bus; with no session yet, only the null
            // assignment runs.
            instance.eventBus.unregister(instance.sessionComponent.appEventHandler());
        }
        instance.sessionComponent = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before the graph is built, so code running later in the process can reach the
        // app through get().
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Fills the @Inject fields; every line below reads them, so this call must stay ahead of
        // them.
        applicationComponent.inject(this);

        // Planted before the rest of setup so that logging from it goes through the injected tree.
        Timber.plant(timberTree);
        Desk.with(this).setConfig(deskConfig);
        Desk.with(this).setContactUsConfig(contactUsConfig);
        // Each change of connection quality, judged from bandwidth samples, is written by its enum
        // name to the crash reporter under connection_quality, so crash reports carry the last
        // known quality.
        connectionClassManager.register(
                quality -> crashlyticsCore.setString("connection_quality", quality.name()));
        // Registered on the application, so connectivity broadcasts reach the receiver for as long
        // as the process runs, whichever screen is open.
        registerReceiver(networkConnectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only the first resume after being in the background posts; moving between
                // screens resumes new activities but finds the flag false and posts nothing.
                if (inBackground) {
                    inBackground = false;
                    // Sticky, so a subscriber that registers later still receives the latest
                    // state.
                    eventBus.postSticky(
                            new AppLifecycleEvent(AppLifecycleEvent.State.ENTERED_FOREGROUND));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * All of the app's screens are hidden: the app entered the background.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trace: launch resumes an activity and posts ENTERED_FOREGROUND; pressing home hides all
        // UI, so level is TRIM_MEMORY_UI_HIDDEN and ENTERED_BACKGROUND is posted; a later resume
        // posts foreground again. Other trim levels, or this level again while already in the
        // background, post nothing.
        if (level == TRIM_MEMORY_UI_HIDDEN && !inBackground) {
            inBackground = true;
            eventBus.postSticky(
                    new AppLifecycleEvent(AppLifecycleEvent.State.ENTERED_BACKGROUND));
        }
    }
}
