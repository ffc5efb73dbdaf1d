/*
 * Dagger member injector for HelpArticleActivity. It fills analyticsManager from its provider,
 * either with a null check through injectMembers or without one through the static method.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpArticleActivity_MembersInjector
    implements MembersInjector<HelpArticleActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HelpArticleActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HelpArticleActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HelpArticleActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HelpArticleActivity instance) {
    // Rejects a null instance before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      HelpArticleActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
