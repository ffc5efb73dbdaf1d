/*
 * Dagger member injector that sets the analytics manager and navigator fields of a
 * HelpArticleListContainer. create wraps the constructor. injectMembers calls get on both
 * providers and assigns the results directly, so the target fields must stay visible in the
 * package. The static inject methods each set one of those fields from a given provider.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpArticleListContainer_MembersInjector implements MembersInjector<HelpArticleListContainer> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<AppNavigator> appNavigatorProvider;

  public HelpArticleListContainer_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppNavigator> appNavigatorProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later on
    // first use.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;  
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<HelpArticleListContainer> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppNavigator> appNavigatorProvider) {  
      return new HelpArticleListContainer_MembersInjector(analyticsManagerProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(HelpArticleListContainer instance) {  
    // Rejects a null target up front with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();  
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static void injectAnalyticsManager(HelpArticleListContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {  
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAppNavigator(HelpArticleListContainer instance, Provider<AppNavigator> appNavigatorProvider) {  
    instance.appNavigator = appNavigatorProvider.get();
  }
}
