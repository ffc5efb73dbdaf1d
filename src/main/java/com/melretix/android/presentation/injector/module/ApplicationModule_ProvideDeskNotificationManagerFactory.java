/*
 * Assembles the app's notification manager from four other bindings. On each get call it reads the
 * Context, session manager, system notification service and event bus from their providers, in
 * that order, and passes them to the module. The providers are resolved at get time, not at
 * construction, so this factory can be built before the objects it depends on exist. The result is
 * not cached here.
 */
package com.melretix.android.presentation.injector.module;

import android.app.NotificationManager;
import android.content.Context;

import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of ApplicationModule.provideDeskNotificationManager.
 */
public final class ApplicationModule_ProvideDeskNotificationManagerFactory
    implements Factory<DeskNotificationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeskSessionManager> sessionManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideDeskNotificationManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Each check runs only when assertions are enabled; otherwise a null provider fails on the
    // first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DeskNotificationManager get() {
    // The arguments must follow the module method's parameter order. All four parameter types
    // differ, so a swapped order would not type-check.
    return Preconditions.checkNotNull(
        module.provideDeskNotificationManager(
            contextProvider.get(),
            sessionManagerProvider.get(),
            notificationManagerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeskNotificationManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideDeskNotificationManagerFactory(
        module,
        contextProvider,
        sessionManagerProvider,
        notificationManagerProvider,
        eventBusProvider);
  }
}
