/*
 * Supplies the session's AnalyticsManager by passing a MixpanelAPI and two entity-fetch use cases,
 * one for Site and one for SiteBilling, to SessionModule.provideAnalyticsManager. Every get()
 * draws a value from each of the three providers and calls the module method again; this class
 * itself caches nothing.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  private final SessionModule module;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  /**
   * Both use cases take EmptyExecutionParameters, so they differ only by entity type. The Site use
   * case is always passed before the SiteBilling one.
   */
  private final Provider<IGetEntity<Site, EmptyExecutionParameters>> getSiteProvider;

  private final Provider<IGetEntity<SiteBilling, EmptyExecutionParameters>> getSiteBillingProvider;

  public SessionModule_ProvideAnalyticsManagerFactory(
      SessionModule module,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<IGetEntity<Site, EmptyExecutionParameters>> getSiteProvider,
      Provider<IGetEntity<SiteBilling, EmptyExecutionParameters>> getSiteBillingProvider) {
    // These checks run only with Java assertions enabled. Otherwise a null argument is kept and
    // fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert mixpanelAPIProvider != null;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    assert getSiteProvider != null;
    this.getSiteProvider = getSiteProvider;
    assert getSiteBillingProvider != null;
    this.getSiteBillingProvider = getSiteBillingProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Providers are called in declaration order: Mixpanel, then Site, then SiteBilling. A null
    // manager from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAnalyticsManager(
            mixpanelAPIProvider.get(), getSiteProvider.get(), getSiteBillingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same four arguments in the same order and
   * returning the Factory interface.
   */
  public static Factory<AnalyticsManager> create(
      SessionModule module,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<IGetEntity<Site, EmptyExecutionParameters>> getSiteProvider,
      Provider<IGetEntity<SiteBilling, EmptyExecutionParameters>> getSiteBillingProvider) {
    return new SessionModule_ProvideAnalyticsManagerFactory(
        module, mixpanelAPIProvider, getSiteProvider, getSiteBillingProvider);
  }
}
