/*
 * Supplies a MixpanelAPI by taking a Context from its provider and passing it to
 * ApplicationModule.provideMixpanelAPI. Both the module and the provider are set once in the
 * constructor.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideMixpanelAPI.
 */
public final class ApplicationModule_ProvideMixpanelAPIFactory implements Factory<MixpanelAPI> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMixpanelAPIFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    // The Context provider is queried on every call, so the module receives whatever Context that
    // provider returns each time. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMixpanelAPI(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, with the same arguments.
   */
  public static Factory<MixpanelAPI> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMixpanelAPIFactory(module, contextProvider);
  }
}
