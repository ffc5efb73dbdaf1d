/*
 * Produces an InstanceID by feeding a Context from the provider into
 * ApplicationModule.provideInstanceId. Nothing is cached here, so every get() makes a fresh module
 * call.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of ApplicationModule.provideInstanceId.
 */
public final class ApplicationModule_ProvideInstanceIdFactory implements Factory<InstanceID> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideInstanceIdFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstanceID get() {
    // The Context is fetched first and then the module runs. If the module returns null,
    // checkNotNull throws NullPointerException with the message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideInstanceId(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstanceID> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideInstanceIdFactory(module, contextProvider);
  }
}
