/*
 * Creates the contact form settings from a Context taken from its provider. Each get call runs the
 * module method again and keeps nothing.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.melretix.android.sdk.config.ContactUsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideContactUsConfig.
 */
public final class ApplicationModule_ProvideContactUsConfigFactory
    implements Factory<ContactUsConfig> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideContactUsConfigFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactUsConfig get() {
    // The module builds a new object, so a null cannot come from its current body; the check still
    // guards the binding's non-null contract.
    return Preconditions.checkNotNull(
        module.provideContactUsConfig(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactUsConfig> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideContactUsConfigFactory(module, contextProvider);
  }
}
