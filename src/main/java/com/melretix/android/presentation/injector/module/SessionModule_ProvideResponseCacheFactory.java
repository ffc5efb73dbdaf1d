/*
 * Supplies an OkHttp Cache by passing the Context from its provider to
 * SessionModule.provideResponseCache. Each get() asks for the Context and calls the module again.
 * A null cache is turned into a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Factory of SessionModule.provideResponseCache.
 */
public final class SessionModule_ProvideResponseCacheFactory implements Factory<Cache> {
  private final SessionModule module;

  /**
   * Android Context; the factory only forwards it to the module.
   */
  private final Provider<Context> contextProvider;

  public SessionModule_ProvideResponseCacheFactory(
      SessionModule module,
      Provider<Context> contextProvider) {
    // Both asserts run only with JVM assertions on.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The Context is fetched before the module is called, so a failing Context provider means no
    // Cache is built.
    return Preconditions.checkNotNull(
        module.provideResponseCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(SessionModule module, Provider<Context> contextProvider) {
    // Equivalent to the constructor, returned as Factory<Cache>.
    return new SessionModule_ProvideResponseCacheFactory(module, contextProvider);
  }
}
