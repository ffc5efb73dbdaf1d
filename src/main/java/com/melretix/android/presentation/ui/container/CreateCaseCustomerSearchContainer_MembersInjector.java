/*
 * Fills the presenter field of CreateCaseCustomerSearchContainer, typed as a customer search
 * presenter, from one Provider. This happens through injectMembers on an injector instance or
 * through the static injectPresenter.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCaseCustomerSearchContainer_MembersInjector implements MembersInjector<CreateCaseCustomerSearchContainer> {
    private final Provider<ICustomerSearchPresenter> presenterProvider;

    public CreateCaseCustomerSearchContainer_MembersInjector(Provider<ICustomerSearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateCaseCustomerSearchContainer> create(Provider<ICustomerSearchPresenter> presenterProvider) {
        return new CreateCaseCustomerSearchContainer_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateCaseCustomerSearchContainer instance) {
        // A null target is refused with an explicit message before the Provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CreateCaseCustomerSearchContainer instance, Provider<ICustomerSearchPresenter> presenterProvider) {
        // There is no null check here, so a null instance fails at the field write with a plain
        // NullPointerException.
        instance.presenter = presenterProvider.get();
    }
}
