/*
 * Writes the presenter and viewUtils fields of a SettingsContainer from two Providers, for use by
 * a Dagger component. The constructor asserts that both providers are non-null, which is checked
 * only when assertions are enabled. injectMembers throws NullPointerException for a null target,
 * while each static method writes one field with no such check.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ISettingsPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsContainer_MembersInjector implements MembersInjector<SettingsContainer> {
  private final Provider<ISettingsPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public SettingsContainer_MembersInjector(
      Provider<ISettingsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<SettingsContainer> create(
      Provider<ISettingsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new SettingsContainer_MembersInjector(presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsContainer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls values from the providers, so their scopes decide whether containers share a
    // presenter or a ViewUtils.
    instance.presenter = presenterProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static void injectPresenter(
      SettingsContainer instance, Provider<ISettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(
      SettingsContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
