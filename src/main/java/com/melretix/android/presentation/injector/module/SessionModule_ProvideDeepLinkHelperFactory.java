/*
 * Yields a DeepLinkHelper by passing the current DeskSessionManager from its provider to
 * SessionModule.provideDeepLinkHelper. No result is kept, so each get() queries the provider and
 * calls the module again. A null helper triggers a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.helpers.DeepLinkHelper;
import com.melretix.android.presentation.manager.DeskSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of SessionModule.provideDeepLinkHelper.
 */
public final class SessionModule_ProvideDeepLinkHelperFactory implements Factory<DeepLinkHelper> {
  private final SessionModule module;

  /**
   * The same DeskSessionManager type is also requested by the DeskClient and DeskPushManager
   * factories in this package.
   */
  private final Provider<DeskSessionManager> sessionManagerProvider;

  public SessionModule_ProvideDeepLinkHelperFactory(
      SessionModule module,
      Provider<DeskSessionManager> sessionManagerProvider) {
    // Active only with JVM assertions enabled. Without them a null provider fails in get().
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DeepLinkHelper get() {
    // The session manager provider is queried before the module method runs, so an exception there
    // means no helper is built.
    return Preconditions.checkNotNull(
        module.provideDeepLinkHelper(sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeepLinkHelper> create(
      SessionModule module,
      Provider<DeskSessionManager> sessionManagerProvider) {
    // Equivalent to the constructor.
    return new SessionModule_ProvideDeepLinkHelperFactory(module, sessionManagerProvider);
  }
}
