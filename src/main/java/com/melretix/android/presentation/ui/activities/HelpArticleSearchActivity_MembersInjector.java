/*
 * Dagger member injector for HelpArticleSearchActivity. It covers both the voiceInputDelegate it
 * inherits from SearchActivity and its own analyticsManager.
 */
package com.melretix.android.presentation.ui.activities;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpArticleSearchActivity_MembersInjector
    implements MembersInjector<HelpArticleSearchActivity> {
  /**
   * Provider for the field declared in SearchActivity.
   */
  private final Provider<VoiceInputDelegate> voiceInputDelegateProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HelpArticleSearchActivity_MembersInjector(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Both null checks run only with assertions enabled; otherwise a null provider fails in
    // injectMembers.
    assert voiceInputDelegateProvider != null;
    this.voiceInputDelegateProvider = voiceInputDelegateProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The delegate provider comes first and the analytics provider second, the same order as the
   * constructor.
   */
  public static MembersInjector<HelpArticleSearchActivity> create(
      Provider<VoiceInputDelegate> voiceInputDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HelpArticleSearchActivity_MembersInjector(
        voiceInputDelegateProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HelpArticleSearchActivity instance) {
    // A null instance fails here, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field inherited from SearchActivity is set first, then the subclass's own.
    instance.voiceInputDelegate = voiceInputDelegateProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /** Only the subclass's own field has a single setter; the inherited one is in SearchActivity_MembersInjector. */
  public static void injectAnalyticsManager(
      HelpArticleSearchActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    // It skips the null check that injectMembers does, so a null instance throws a plain
    // NullPointerException here.
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
