/*
 * Sets the presenter field of a CaseNoteContainer from a provider, either through injectMembers or
 * through the static injectPresenter.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICaseNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseNoteContainer_MembersInjector implements MembersInjector<CaseNoteContainer> {
  private final Provider<ICaseNotePresenter> presenterProvider;

  public CaseNoteContainer_MembersInjector(
      Provider<ICaseNotePresenter> presenterProvider) {  
    // This assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaseNoteContainer> create(
      Provider<ICaseNotePresenter> presenterProvider) {  
      return new CaseNoteContainer_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaseNoteContainer instance) {
    // This check always runs and throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CaseNoteContainer instance, Provider<ICaseNotePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
