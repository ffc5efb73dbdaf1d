/*
 * Dagger member injector for HelpArticlesActivity. injectMembers sets analyticsManager and then
 * appNavigator from their providers; the two static methods each set one field without checking
 * the instance for null.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpArticlesActivity_MembersInjector
    implements MembersInjector<HelpArticlesActivity> {
  /**
   * Each provider is asked once per injection, so the activity gets whatever instance its binding
   * gives at that moment.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public HelpArticlesActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<HelpArticlesActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new HelpArticlesActivity_MembersInjector(analyticsManagerProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(HelpArticlesActivity instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static void injectAnalyticsManager(
      HelpArticlesActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAppNavigator(
      HelpArticlesActivity instance, Provider<AppNavigator> appNavigatorProvider) {
    instance.appNavigator = appNavigatorProvider.get();
  }
}
