/*
 * Resolves the system connectivity service for the graph. Each get call reads a Context from its
 * provider, passes it to the module and rejects a null result.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideConnectivityManager.
 */
public final class ApplicationModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConnectivityManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // If the system returns no connectivity service, this throws a NullPointerException with the
    // message below, because the module's cast passes null through.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
