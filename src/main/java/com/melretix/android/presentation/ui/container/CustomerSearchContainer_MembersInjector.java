/*
 * Assigns the three @Inject fields of a CustomerSearchContainer from Dagger providers. The
 * injector holds one Provider per field, and injectMembers pulls a value from each provider and
 * stores it. One of these fields is viewUtils, which CustomerSearchContainer does not declare and
 * so inherits from its superclass. The static inject methods set presenter or analyticsManager
 * alone from a given provider.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerSearchContainer_MembersInjector
    implements MembersInjector<CustomerSearchContainer> {
  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<ICustomerSearchPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CustomerSearchContainer_MembersInjector(
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ICustomerSearchPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CustomerSearchContainer> create(
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ICustomerSearchPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CustomerSearchContainer_MembersInjector(
        viewUtilsProvider, presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CustomerSearchContainer instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared instance, depending on how the provider was
    // configured.
    instance.viewUtils = viewUtilsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPresenter(
      CustomerSearchContainer instance, Provider<ICustomerSearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsManager(
      CustomerSearchContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
