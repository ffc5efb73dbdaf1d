/*
 * Supplies a DeviceBandwidthSampler by calling ApplicationModule.provideDeviceBandwidthSampler,
 * which takes no arguments, so the module reference is the only state this factory holds.
 */
package com.melretix.android.presentation.injector.module;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideDeviceBandwidthSampler.
 */
public final class ApplicationModule_ProvideDeviceBandwidthSamplerFactory
    implements Factory<DeviceBandwidthSampler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeviceBandwidthSamplerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceBandwidthSampler get() {
    // Each call runs the module method again. A null result becomes a NullPointerException
    // carrying the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideDeviceBandwidthSampler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceBandwidthSampler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeviceBandwidthSamplerFactory(module);
  }
}
