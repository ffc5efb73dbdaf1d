/*
 * Fills the presenter, navigator and view-utility fields of a CaseMacroContainer from three
 * providers. create builds the injector, injectMembers sets all three fields on one instance, and
 * the static inject methods each set one field. Each assignment calls get on its provider.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICaseMacroPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseMacroContainer_MembersInjector implements MembersInjector<CaseMacroContainer> {
  private final Provider<ICaseMacroPresenter> presenterProvider;
  private final Provider<AppNavigator> appNavigatorProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public CaseMacroContainer_MembersInjector(
      Provider<ICaseMacroPresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ViewUtils> viewUtilsProvider) {  
    // These checks run only when assertions are enabled, so otherwise a null provider is accepted
    // here and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CaseMacroContainer> create(
      Provider<ICaseMacroPresenter> presenterProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ViewUtils> viewUtilsProvider) {  
      return new CaseMacroContainer_MembersInjector(
      presenterProvider, appNavigatorProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(CaseMacroContainer instance) {
    // Unlike the asserts, this check always runs, so a null container fails before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  /**
   * Each static setter calls its provider once and writes only its own field, leaving the other
   * fields as they are.
   */
  public static void injectPresenter(CaseMacroContainer instance, Provider<ICaseMacroPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppNavigator(CaseMacroContainer instance, Provider<AppNavigator> appNavigatorProvider) {
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static void injectViewUtils(CaseMacroContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
