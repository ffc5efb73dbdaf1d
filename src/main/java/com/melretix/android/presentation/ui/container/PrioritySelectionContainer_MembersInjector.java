/*
 * Sets the presenter and viewUtils fields of a PrioritySelectionContainer from two Providers held
 * by the injector. injectMembers pulls one value from each provider per call and rejects a null
 * target. The static helpers set a single field without that check.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.IPriorityPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrioritySelectionContainer_MembersInjector implements MembersInjector<PrioritySelectionContainer> {
  private final Provider<IPriorityPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public PrioritySelectionContainer_MembersInjector(Provider<IPriorityPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<PrioritySelectionContainer> create(Provider<IPriorityPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
      return new PrioritySelectionContainer_MembersInjector(presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(PrioritySelectionContainer instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private and the injector must stay in
    // this package.
    instance.presenter = presenterProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static void injectPresenter(PrioritySelectionContainer instance, Provider<IPriorityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(PrioritySelectionContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
