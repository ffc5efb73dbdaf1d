/*
 * Builds the avatar helper on every get call. It pulls stored preferences and a Context from their
 * providers and hands both to the module, in that order. Nothing is cached in this class.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.melretix.android.presentation.util.IAvatarViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideAvatarViewUtils.
 */
public final class ApplicationModule_ProvideAvatarViewUtilsFactory
    implements Factory<IAvatarViewUtils> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAvatarViewUtilsFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAvatarViewUtils get() {
    // Argument order matters: preferences first, then Context, matching the module method's
    // parameters.
    return Preconditions.checkNotNull(
        module.provideAvatarViewUtils(preferencesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAvatarViewUtils> create(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAvatarViewUtilsFactory(
        module,
        preferencesProvider,
        contextProvider);
  }
}
