/*
 * Supplies an ILogout from UseCaseModule.provideLogout. It combines a Context, a second ILogout
 * taken from its own provider, and five app-side helpers: DeskSessionManager, PermissionsHelper,
 * DeskNotificationManager, DeskPushManager and AnalyticsManager. The module and seven providers
 * are stored at construction. Each get() resolves all seven again and asks the module for the
 * result. The factory's output and the logoutProvider dependency share the ILogout type, so that
 * provider has to resolve to a different binding than this factory.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.melretix.android.domain.usecase.ILogout;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.push.DeskPushManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideLogout.
 */
public final class UseCaseModule_ProvideLogoutFactory implements Factory<ILogout> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get() and passed into the module. If this provider led back to this factory,
   * get() would call itself without end and overflow the stack.
   */
  private final Provider<ILogout> logoutProvider;

  private final Provider<DeskSessionManager> deskSessionManagerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<DeskNotificationManager> deskNotificationManagerProvider;

  private final Provider<DeskPushManager> deskPushManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UseCaseModule_ProvideLogoutFactory(
      UseCaseModule module,
      Provider<Context> contextProvider,
      Provider<ILogout> logoutProvider,
      Provider<DeskSessionManager> deskSessionManagerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider,
      Provider<DeskPushManager> deskPushManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Null guards here work only with assertions enabled. With them off, any of the eight
    // arguments may be stored as null and fail at get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
    assert deskSessionManagerProvider != null;
    this.deskSessionManagerProvider = deskSessionManagerProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert deskNotificationManagerProvider != null;
    this.deskNotificationManagerProvider = deskNotificationManagerProvider;
    assert deskPushManagerProvider != null;
    this.deskPushManagerProvider = deskPushManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ILogout get() {
    // Java evaluates the arguments left to right, so the providers run in the order context,
    // logout, session, permissions, notification, push, analytics. Any side effect of resolving
    // them follows that order. A null from provideLogout is rejected with a NullPointerException
    // and the message below.
    return Preconditions.checkNotNull(
        module.provideLogout(
            contextProvider.get(),
            logoutProvider.get(),
            deskSessionManagerProvider.get(),
            permissionsHelperProvider.get(),
            deskNotificationManagerProvider.get(),
            deskPushManagerProvider.get(),
            analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it takes the same eight arguments in the same order and
   * returns the Factory interface.
   */
  public static Factory<ILogout> create(
      UseCaseModule module,
      Provider<Context> contextProvider,
      Provider<ILogout> logoutProvider,
      Provider<DeskSessionManager> deskSessionManagerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider,
      Provider<DeskPushManager> deskPushManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UseCaseModule_ProvideLogoutFactory(
        module,
        contextProvider,
        logoutProvider,
        deskSessionManagerProvider,
        permissionsHelperProvider,
        deskNotificationManagerProvider,
        deskPushManagerProvider,
        analyticsManagerProvider);
  }
}
