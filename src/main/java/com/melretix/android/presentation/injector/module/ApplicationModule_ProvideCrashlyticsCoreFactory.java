/*
 * Supplies the crash reporter's core kit, which the module reads from the Crashlytics singleton on
 * each get call.
 */
package com.melretix.android.presentation.injector.module;

import com.crashlytics.android.core.CrashlyticsCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideCrashlyticsCore.
 */
public final class ApplicationModule_ProvideCrashlyticsCoreFactory
    implements Factory<CrashlyticsCore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCrashlyticsCoreFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CrashlyticsCore get() {
    // If the core kit field is null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideCrashlyticsCore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashlyticsCore> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashlyticsCoreFactory(module);
  }
}
