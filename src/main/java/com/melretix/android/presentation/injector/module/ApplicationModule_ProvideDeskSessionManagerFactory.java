/*
 * Builds a DeskSessionManager for the injector by taking an AccountManager from its provider and
 * passing it to ApplicationModule.provideDeskSessionManager. The module and provider are fixed at
 * construction. Each get() repeats both the lookup and the module call, so the factory itself
 * never keeps an instance between calls.
 */
package com.melretix.android.presentation.injector.module;

import android.accounts.AccountManager;

import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideDeskSessionManager.
 */
public final class ApplicationModule_ProvideDeskSessionManagerFactory
    implements Factory<DeskSessionManager> {
  private final ApplicationModule module;

  private final Provider<AccountManager> accountManagerProvider;

  public ApplicationModule_ProvideDeskSessionManagerFactory(
      ApplicationModule module,
      Provider<AccountManager> accountManagerProvider) {
    assert module != null;
    this.module = module;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public DeskSessionManager get() {
    // The AccountManager is fetched before the module runs. If the module returns null,
    // checkNotNull throws NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideDeskSessionManager(accountManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeskSessionManager> create(
      ApplicationModule module,
      Provider<AccountManager> accountManagerProvider) {
    return new ApplicationModule_ProvideDeskSessionManagerFactory(module, accountManagerProvider);
  }
}
