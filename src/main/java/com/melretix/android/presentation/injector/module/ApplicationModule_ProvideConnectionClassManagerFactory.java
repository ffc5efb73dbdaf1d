/*
 * Hands the library's connection-quality singleton to the graph. get asks the module, which
 * returns the shared instance, and rejects null.
 */
package com.melretix.android.presentation.injector.module;

import com.facebook.network.connectionclass.ConnectionClassManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideConnectionClassManager.
 */
public final class ApplicationModule_ProvideConnectionClassManagerFactory
    implements Factory<ConnectionClassManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConnectionClassManagerFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConnectionClassManager get() {
    // Each call goes back to the module, which returns the library's single instance, so all
    // callers see the same manager.
    return Preconditions.checkNotNull(
        module.provideConnectionClassManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionClassManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideConnectionClassManagerFactory(module);
  }
}
