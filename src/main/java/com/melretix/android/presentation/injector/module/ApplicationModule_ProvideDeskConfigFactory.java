/*
 * Supplies the help SDK settings. Each get call has the module build a new config from its
 * Application, and nothing is kept here.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.sdk.config.DeskConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideDeskConfig.
 */
public final class ApplicationModule_ProvideDeskConfigFactory implements Factory<DeskConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeskConfigFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeskConfig get() {
    // A null could only come from a module whose method returns null; the check turns that into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeskConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeskConfig> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeskConfigFactory(module);
  }
}
