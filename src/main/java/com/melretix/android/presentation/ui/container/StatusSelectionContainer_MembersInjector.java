/*
 * Fills a status selection container's presenter and view utilities fields from the two providers
 * it was built with. injectMembers sets both fields in one call and rejects a null target. The
 * static helpers each set one field from a provider passed in directly.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.IStatusPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusSelectionContainer_MembersInjector implements MembersInjector<StatusSelectionContainer> {
  private final Provider<IStatusPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public StatusSelectionContainer_MembersInjector(Provider<IStatusPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<StatusSelectionContainer> create(Provider<IStatusPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
    return new StatusSelectionContainer_MembersInjector(presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(StatusSelectionContainer instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get afresh on each injection, so whether instances are shared depends on the
    // providers' scope.
    instance.presenter = presenterProvider.get();  
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static void injectPresenter(StatusSelectionContainer instance, Provider<IStatusPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(StatusSelectionContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
