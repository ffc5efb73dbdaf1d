/*
 * Fills the presenter field of CreateCaseContainer from a single Provider. This happens either
 * through an injector built by create or the constructor, or through the static injectPresenter
 * with a Provider passed in.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICreateCasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCaseContainer_MembersInjector implements MembersInjector<CreateCaseContainer> {
    private final Provider<ICreateCasePresenter> presenterProvider;

    public CreateCaseContainer_MembersInjector(Provider<ICreateCasePresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateCaseContainer> create(Provider<ICreateCasePresenter> presenterProvider) {
        return new CreateCaseContainer_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateCaseContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() again on every injection. Whether that gives a new presenter depends on the
        // Provider's binding.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CreateCaseContainer instance, Provider<ICreateCasePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
