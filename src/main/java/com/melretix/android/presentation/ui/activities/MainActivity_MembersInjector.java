/*
 * Fills the six injected fields of a MainActivity from providers that are handed in once, at
 * construction. A component builds the injector through create, with one provider per dependency,
 * and then calls injectMembers on each activity instance. Every call asks each provider again, so
 * whether the activity receives a shared object or a new one depends on how that provider is
 * scoped. The static single-field helpers write the same fields from a provider passed on each
 * call, and they use no state of the injector. The final provider fields are the only state, and
 * they are set once.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.domain.usecase.ILogout;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.push.DeskPushManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger injector for MainActivity. The logout provider is the component's @AppLogout binding,
 * the full logout that wraps the server one.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until injectMembers
   * or a static helper runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeskPushManager> deskPushManagerProvider;

  private final Provider<ILogout> logoutProvider;

  private final Provider<DeskNotificationManager> deskNotificationManagerProvider;

  public MainActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskPushManager> deskPushManagerProvider,
      Provider<ILogout> logoutProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deskPushManagerProvider != null;
    this.deskPushManagerProvider = deskPushManagerProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
    assert deskNotificationManagerProvider != null;
    this.deskNotificationManagerProvider = deskNotificationManagerProvider;
  }

  /**
   * Does the same as the constructor and adds no caching, so each call returns a separate
   * injector.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeskPushManager> deskPushManagerProvider,
      Provider<ILogout> logoutProvider,
      Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    return new MainActivity_MembersInjector(
        analyticsManagerProvider,
        appNavigatorProvider,
        eventBusProvider,
        deskPushManagerProvider,
        logoutProvider,
        deskNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The explicit check fails with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unset while those before it keep their new values.
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.deskPushManager = deskPushManagerProvider.get();
    // The activity gets whatever ILogout this provider yields; the injector itself never tells one
    // implementation from another.
    instance.logout = logoutProvider.get();
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
  }

  /**
   * Static helpers inject a single field and, unlike injectMembers, do not check instance for
   * null.
   */
  public static void injectAnalyticsManager(
      MainActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    // Does the same write as injectMembers, but from a provider the caller supplies rather than
    // the stored one.
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAppNavigator(
      MainActivity instance, Provider<AppNavigator> appNavigatorProvider) {
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static void injectEventBus(MainActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDeskPushManager(
      MainActivity instance, Provider<DeskPushManager> deskPushManagerProvider) {
    instance.deskPushManager = deskPushManagerProvider.get();
  }

  public static void injectLogout(MainActivity instance, Provider<ILogout> logoutProvider) {
    instance.logout = logoutProvider.get();
  }

  public static void injectDeskNotificationManager(
      MainActivity instance, Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
  }
}
