/*
 * Builds the Timber.Tree for the injector by taking a CrashlyticsCore from its provider and
 * passing it to ApplicationModule.provideTimberTree. The module and provider are fixed at
 * construction.
 */
package com.melretix.android.presentation.injector.module;

import com.crashlytics.android.core.CrashlyticsCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Factory of ApplicationModule.provideTimberTree.
 */
public final class ApplicationModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final ApplicationModule module;

  /**
   * Queried once per get(). Whether the same CrashlyticsCore comes back each time depends on how
   * this provider was bound.
   */
  private final Provider<CrashlyticsCore> crashlyticsCoreProvider;

  public ApplicationModule_ProvideTimberTreeFactory(
      ApplicationModule module,
      Provider<CrashlyticsCore> crashlyticsCoreProvider) {
    assert module != null;
    this.module = module;
    assert crashlyticsCoreProvider != null;
    this.crashlyticsCoreProvider = crashlyticsCoreProvider;
  }

  @Override
  public Timber.Tree get() {
    // Every call builds a new tree through the module. A null tree throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideTimberTree(crashlyticsCoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Timber.Tree> create(
      ApplicationModule module,
      Provider<CrashlyticsCore> crashlyticsCoreProvider) {
    return new ApplicationModule_ProvideTimberTreeFactory(module, crashlyticsCoreProvider);
  }
}
