/*
 * Dagger member injector that sets the navigator and analytics manager fields of a
 * HelpTopicListContainer. create wraps the constructor. injectMembers calls get on both providers
 * and writes the values directly into the package-visible fields. The static methods each set one
 * field from a given provider, without the null-target check.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpTopicListContainer_MembersInjector implements MembersInjector<HelpTopicListContainer> {
  private final Provider<AppNavigator> appNavigatorProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HelpTopicListContainer_MembersInjector(Provider<AppNavigator> appNavigatorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These checks run only when Java assertions are enabled.
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;  
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HelpTopicListContainer> create(Provider<AppNavigator> appNavigatorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
      return new HelpTopicListContainer_MembersInjector(appNavigatorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HelpTopicListContainer instance) {  
    // A null target is rejected with a labelled error before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appNavigator = appNavigatorProvider.get();  
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAppNavigator(HelpTopicListContainer instance, Provider<AppNavigator> appNavigatorProvider) {  
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static void injectAnalyticsManager(HelpTopicListContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {  
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
