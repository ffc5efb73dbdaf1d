/*
 * Dagger members injector that sets ErrorDialogFragment's package-visible analyticsManager field
 * from a provider. It is used when the fragment calls inject on the session component.
 */
package com.melretix.android.presentation.ui.fragments;

import com.melretix.android.presentation.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ErrorDialogFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {  
    // Only checked when JVM assertions are enabled.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(Provider<AnalyticsManager> analyticsManagerProvider) {    return new ErrorDialogFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection. Whether the same manager comes back depends on the
    // provider's scope.
    instance.analyticsManager = analyticsManagerProvider.get();  }

  /**
   * Sets only this one field, without the null check that injectMembers does.
   */
  public static void injectAnalyticsManager(ErrorDialogFragment instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
