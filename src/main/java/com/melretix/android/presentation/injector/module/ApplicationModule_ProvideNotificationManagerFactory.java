/*
 * Obtains a NotificationManager by passing a Context from its provider into
 * ApplicationModule.provideNotificationManager. This is the platform NotificationManager, not the
 * DeskNotificationManager that the case list presenter receives.
 */
package com.melretix.android.presentation.injector.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideNotificationManager.
 */
public final class ApplicationModule_ProvideNotificationManagerFactory
    implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The module is called again on every get(). A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<NotificationManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
