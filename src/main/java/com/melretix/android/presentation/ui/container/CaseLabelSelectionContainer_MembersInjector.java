/*
 * Fills CaseLabelSelectionContainer's presenter and viewUtils fields from two Providers. create()
 * builds the injector. injectMembers sets both fields at once, and the static methods set one
 * field each. Each assignment takes a value from provider.get() at call time.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICaseLabelsPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseLabelSelectionContainer_MembersInjector
    implements MembersInjector<CaseLabelSelectionContainer> {
  private final Provider<ICaseLabelsPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public CaseLabelSelectionContainer_MembersInjector(
      Provider<ICaseLabelsPresenter> presenterProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CaseLabelSelectionContainer> create(
      Provider<ICaseLabelsPresenter> presenterProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    return new CaseLabelSelectionContainer_MembersInjector(
        presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(CaseLabelSelectionContainer instance) {
    // A null target is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the instance.
   */
  public static void injectPresenter(
      CaseLabelSelectionContainer instance, Provider<ICaseLabelsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(
      CaseLabelSelectionContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    // Sets only viewUtils from its provider.
    instance.viewUtils = viewUtilsProvider.get();
  }
}
