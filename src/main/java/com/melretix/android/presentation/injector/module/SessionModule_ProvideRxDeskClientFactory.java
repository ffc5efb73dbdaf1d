/*
 * Supplies an RxDeskClient by passing a Cache, a DeskSessionManager and two interceptors to
 * SessionModule.provideRxDeskClient. The factory is wired once through create or the constructor.
 * After that, every get call pulls one value from each provider and hands them straight to the
 * module. Any reuse of instances therefore comes from the providers or the module, not from this
 * class, which keeps no state beyond its references. A null result from the module becomes a
 * NullPointerException instead of reaching callers.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.data.network.BandwidthSamplingInterceptor;
import com.melretix.android.data.network.DeskAppHeaderInterceptor;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.java.apiclient.RxDeskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Factory of SessionModule.provideRxDeskClient.
 */
public final class SessionModule_ProvideRxDeskClientFactory implements Factory<RxDeskClient> {
  /**
   * The module does the real construction; this factory only gathers its four inputs.
   */
  private final SessionModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<DeskSessionManager> sessionManagerProvider;

  private final Provider<DeskAppHeaderInterceptor> headerInterceptorProvider;

  private final Provider<BandwidthSamplingInterceptor> bandwidthSamplingInterceptorProvider;

  /**
   * These checks are Java asserts, so they run only with assertions enabled. Without them a null
   * provider is stored and fails later, at the first get.
   */
  public SessionModule_ProvideRxDeskClientFactory(
      SessionModule module,
      Provider<Cache> cacheProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<DeskAppHeaderInterceptor> headerInterceptorProvider,
      Provider<BandwidthSamplingInterceptor> bandwidthSamplingInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert headerInterceptorProvider != null;
    this.headerInterceptorProvider = headerInterceptorProvider;
    assert bandwidthSamplingInterceptorProvider != null;
    this.bandwidthSamplingInterceptorProvider = bandwidthSamplingInterceptorProvider;
  }

  /**
   * Java evaluates the arguments left to right: cache, session manager, header interceptor, then
   * bandwidth interceptor. If any provider throws, the module method is never called.
   */
  @Override
  public RxDeskClient get() {
    return Preconditions.checkNotNull(
        module.provideRxDeskClient(
            cacheProvider.get(),
            sessionManagerProvider.get(),
            headerInterceptorProvider.get(),
            bandwidthSamplingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxDeskClient> create(
      SessionModule module,
      Provider<Cache> cacheProvider,
      Provider<DeskSessionManager> sessionManagerProvider,
      Provider<DeskAppHeaderInterceptor> headerInterceptorProvider,
      Provider<BandwidthSamplingInterceptor> bandwidthSamplingInterceptorProvider) {
    return new SessionModule_ProvideRxDeskClientFactory(
        module,
        cacheProvider,
        sessionManagerProvider,
        headerInterceptorProvider,
        bandwidthSamplingInterceptorProvider);
  }
}
