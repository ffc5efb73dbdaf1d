/*
 * Fills the four @Inject fields of a CustomerDetailContainer from Dagger providers. The injector
 * is built through the constructor or create and holds one Provider per field. injectMembers asks
 * each provider for a value and assigns it, so a call receives either fresh or shared instances,
 * depending on each provider. The static inject methods set a single field from a given provider
 * without building an injector. The fields are package-private, and this class shares their
 * package, so it can assign them directly.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICustomerDetailPresenter;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetailContainer_MembersInjector implements MembersInjector<CustomerDetailContainer> {
  private final Provider<ICustomerDetailPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public CustomerDetailContainer_MembersInjector(
      Provider<ICustomerDetailPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and raises a NullPointerException when injection calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert networkConnectivityReceiverProvider != null;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CustomerDetailContainer> create(
      Provider<ICustomerDetailPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    // Equivalent to calling the constructor, but the return type exposes only the MembersInjector
    // interface.
    return new CustomerDetailContainer_MembersInjector(
        presenterProvider,
        analyticsManagerProvider,
        networkConnectivityReceiverProvider,
        viewUtilsProvider);
  }

  @Override
  public void injectMembers(CustomerDetailContainer instance) {
    // Rejects a null target up front with a descriptive message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injectMembers call.
    instance.presenter = presenterProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static void injectPresenter(
      CustomerDetailContainer instance, Provider<ICustomerDetailPresenter> presenterProvider) {
    // The single-field setters do not check the instance for null, so a null instance throws on
    // assignment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsManager(
      CustomerDetailContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectNetworkConnectivityReceiver(
      CustomerDetailContainer instance,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider) {
    instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
  }

  public static void injectViewUtils(
      CustomerDetailContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
