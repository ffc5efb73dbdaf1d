/*
 * Fills the three injected fields of CaseDetailsContainer from Dagger providers. injectMembers
 * sets all three fields at once, while each static inject method sets a single field from its
 * provider.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.presenter.ICaseDetailsPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseDetailsContainer_MembersInjector implements MembersInjector<CaseDetailsContainer> {
  private final Provider<DeskNotificationManager> deskNotificationManagerProvider;
  private final Provider<ICaseDetailsPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  /**
   * The null checks are Java asserts, so they only run when assertions are enabled. Otherwise a
   * null provider fails later, at injection.
   */
  public CaseDetailsContainer_MembersInjector(Provider<DeskNotificationManager> deskNotificationManagerProvider, Provider<ICaseDetailsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
    assert deskNotificationManagerProvider != null;
    this.deskNotificationManagerProvider = deskNotificationManagerProvider;     
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;     
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CaseDetailsContainer> create(Provider<DeskNotificationManager> deskNotificationManagerProvider, Provider<ICaseDetailsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new CaseDetailsContainer_MembersInjector(deskNotificationManagerProvider, presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(CaseDetailsContainer instance) {
    // A null target fails at once with a NullPointerException instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scopes.
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }

  /**
   * Replaces just this field, leaving the other injected fields unchanged.
   */
  public static void injectDeskNotificationManager(CaseDetailsContainer instance, Provider<DeskNotificationManager> deskNotificationManagerProvider) {
    instance.deskNotificationManager = deskNotificationManagerProvider.get();
  }

  public static void injectPresenter(CaseDetailsContainer instance, Provider<ICaseDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(CaseDetailsContainer instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
