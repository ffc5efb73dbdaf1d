/*
 * Produces a BandwidthSamplingInterceptor by passing the DeviceBandwidthSampler from its provider
 * to SessionModule.provideBandwidthSamplingInterceptor. Each get() calls both again. A null
 * interceptor is rejected with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.melretix.android.data.network.BandwidthSamplingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of SessionModule.provideBandwidthSamplingInterceptor.
 */
public final class SessionModule_ProvideBandwidthSamplingInterceptorFactory
    implements Factory<BandwidthSamplingInterceptor> {
  private final SessionModule module;

  /**
   * A DeviceBandwidthSampler from the connectionclass library, fetched fresh from the provider on
   * every get().
   */
  private final Provider<DeviceBandwidthSampler> bandwidthSamplerProvider;

  public SessionModule_ProvideBandwidthSamplingInterceptorFactory(
      SessionModule module,
      Provider<DeviceBandwidthSampler> bandwidthSamplerProvider) {
    // This check runs only under enabled JVM assertions.
    assert module != null;
    this.module = module;
    assert bandwidthSamplerProvider != null;
    this.bandwidthSamplerProvider = bandwidthSamplerProvider;
  }

  @Override
  public BandwidthSamplingInterceptor get() {
    // The value returned here is the type SessionModule_ProvideDeskClientFactory expects from its
    // bandwidthSamplingInterceptorProvider.
    return Preconditions.checkNotNull(
        module.provideBandwidthSamplingInterceptor(bandwidthSamplerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns the factory as Factory<BandwidthSamplingInterceptor>.
   */
  public static Factory<BandwidthSamplingInterceptor> create(
      SessionModule module,
      Provider<DeviceBandwidthSampler> bandwidthSamplerProvider) {
    return new SessionModule_ProvideBandwidthSamplingInterceptorFactory(
        module,
        bandwidthSamplerProvider);
  }
}
