/*
 * Fills the presenter field of a CaseReplyContainer from a Provider, which is checked non-null at
 * construction by an assertion that runs only when assertions are enabled. injectMembers rejects a
 * null target and asks the provider for a value on each call; the static injectPresenter does the
 * same without the null check.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICaseReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseReplyContainer_MembersInjector
        implements MembersInjector<CaseReplyContainer> {
    private final Provider<ICaseReplyPresenter> presenterProvider;

    public CaseReplyContainer_MembersInjector(Provider<ICaseReplyPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CaseReplyContainer> create(
            Provider<ICaseReplyPresenter> presenterProvider) {
        return new CaseReplyContainer_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CaseReplyContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() runs for each injected instance, so whether containers share a presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            CaseReplyContainer instance, Provider<ICaseReplyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
