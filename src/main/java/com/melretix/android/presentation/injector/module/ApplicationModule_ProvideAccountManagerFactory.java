/*
 * Produces the AccountManager by reading a Context from its provider and passing it to the module
 * method on every get call. It keeps no result itself.
 */
package com.melretix.android.presentation.injector.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideAccountManager.
 */
public final class ApplicationModule_ProvideAccountManagerFactory
    implements Factory<AccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccountManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is stored and fails
    // later in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null binding.
    return Preconditions.checkNotNull(
        module.provideAccountManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccountManagerFactory(module, contextProvider);
  }
}
