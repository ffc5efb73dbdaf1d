/*
 * Declares the process-wide dependency graph built from the application and Rx modules. The
 * no-argument methods hand shared singletons to code that holds the component. Each inject method
 * fills the injected members of one object of exactly the declared type. Only objects that need no
 * signed-in agent are injected here; everything else needs a session graph obtained from
 * createSession.
 */
package com.melretix.android.presentation.injector.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.melretix.android.DeskApplication;
import com.melretix.android.presentation.auth.DeskAuthenticatorActivity;
import com.melretix.android.presentation.auth.DeskSiteNameActivity;
import com.melretix.android.presentation.injector.module.ApplicationModule;
import com.melretix.android.presentation.injector.module.RxModule;
import com.melretix.android.presentation.injector.module.SessionModule;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.push.DeskGcmListenerService;
import com.melretix.android.presentation.ui.activities.EulaActivity;
import com.melretix.android.presentation.ui.activities.LoginActivity;
import com.melretix.android.presentation.ui.widget.AvatarView;

import dagger.Component;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * The app wide graph. What needs a signed in session comes from the SessionComponent made by
 * {@link #createSession(SessionModule)}.
 */
@Singleton
@Component(modules = {ApplicationModule.class, RxModule.class})
public interface ApplicationComponent {

    Context applicationContext();

    SharedPreferences sharedPreferences();

    DeskSessionManager deskSessionManager();

    NotificationManager notificationManager();

    EventBus eventBus();

    void inject(DeskApplication app);

    void inject(DeskAuthenticatorActivity activity);

    void inject(DeskSiteNameActivity activity);

    void inject(EulaActivity activity);

    void inject(LoginActivity activity);

    void inject(AvatarView avatarView);

    void inject(DeskGcmListenerService deskGcmListenerService);

    // Each call returns a new session graph with its own per-session instances, and that graph can
    // still use every binding of this one. Calling it twice yields two separate session graphs.
    SessionComponent createSession(SessionModule sessionModule);
}
