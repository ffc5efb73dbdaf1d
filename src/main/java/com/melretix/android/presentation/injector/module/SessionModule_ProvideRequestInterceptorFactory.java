/*
 * Yields a DeskAppHeaderInterceptor straight from SessionModule.provideRequestInterceptor. The
 * module method takes no arguments, and each get() calls it again; a null result throws a
 * NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.data.network.DeskAppHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of SessionModule.provideRequestInterceptor.
 */
public final class SessionModule_ProvideRequestInterceptorFactory
    implements Factory<DeskAppHeaderInterceptor> {
  private final SessionModule module;

  public SessionModule_ProvideRequestInterceptorFactory(SessionModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeskAppHeaderInterceptor get() {
    // The only dependency is the module itself, so no provider is queried before the module call.
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeskAppHeaderInterceptor> create(SessionModule module) {
    // Same as the constructor, typed as Factory<DeskAppHeaderInterceptor>.
    return new SessionModule_ProvideRequestInterceptorFactory(module);
  }
}
