/*
 * Supplies the session's AppNavigator by passing a Context, an AnalyticsManager and a
 * NetworkConnectivityReceiver to SessionModule.provideAppNavigator, which returns a
 * DefaultAppNavigator. Each get() fetches all three dependencies again and calls the module again;
 * this class holds only the module and providers.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAppNavigatorFactory implements Factory<AppNavigator> {
  private final SessionModule module;

  /**
   * Whatever Context this provider yields is the one the navigator receives. The module method
   * takes it simply as a Context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  public SessionModule_ProvideAppNavigatorFactory(
      SessionModule module,
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider) {
    // With assertions disabled, a null argument is stored unchecked and surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert networkConnectivityReceiverProvider != null;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
  }

  @Override
  public AppNavigator get() {
    // Dependencies are fetched in context, analytics, connectivity order to match the module's
    // parameters. A null navigator becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppNavigator(
            applicationContextProvider.get(),
            analyticsManagerProvider.get(),
            networkConnectivityReceiverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as Factory<AppNavigator>, taking arguments in the same order as
   * the constructor.
   */
  public static Factory<AppNavigator> create(
      SessionModule module,
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider) {
    return new SessionModule_ProvideAppNavigatorFactory(
        module, applicationContextProvider, analyticsManagerProvider, networkConnectivityReceiverProvider);
  }
}
