/*
 * Fills CaseListContainer's five dependencies (presenter, permissions helper, analytics manager,
 * navigator and view utils) from matching Providers. The constructor stores each provider, and
 * create() is a static factory for it. injectMembers assigns all five fields in one call, while
 * each static inject method assigns a single field from a given provider. Values come from
 * provider.get() at the moment of injection, so whether they are shared instances depends on the
 * providers passed in.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICaseListPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseListContainer_MembersInjector implements MembersInjector<CaseListContainer> {
  private final Provider<ICaseListPresenter> presenterProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public CaseListContainer_MembersInjector(
      Provider<ICaseListPresenter> presenterProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    // Each provider is checked for null only when Java assertions are enabled. Otherwise a null
    // provider fails later, when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CaseListContainer> create(
      Provider<ICaseListPresenter> presenterProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    // Passes the providers straight to the constructor in the same order.
    return new CaseListContainer_MembersInjector(
        presenterProvider,
        permissionsHelperProvider,
        analyticsManagerProvider,
        appNavigatorProvider,
        viewUtilsProvider);
  }

  @Override
  public void injectMembers(CaseListContainer instance) {
    // A null container is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, one get() per provider.
    instance.presenter = presenterProvider.get();
    instance.permissionsHelper = permissionsHelperProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  /**
   * Assigns only the presenter field and does not check the instance for null.
   */
  public static void injectPresenter(
      CaseListContainer instance, Provider<ICaseListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns only the permissions helper, taking a fresh value from the given provider.
   */
  public static void injectPermissionsHelper(
      CaseListContainer instance, Provider<PermissionsHelper> permissionsHelperProvider) {
    instance.permissionsHelper = permissionsHelperProvider.get();
  }

  /**
   * Assigns only the analytics manager.
   */
  public static void injectAnalyticsManager(
      CaseListContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Assigns only the navigator.
   */
  public static void injectAppNavigator(
      CaseListContainer instance, Provider<AppNavigator> appNavigatorProvider) {
    instance.appNavigator = appNavigatorProvider.get();
  }

  /**
   * Assigns only viewUtils. Like the other single-field methods, it leaves the remaining fields
   * untouched.
   */
  public static void injectViewUtils(
      CaseListContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
