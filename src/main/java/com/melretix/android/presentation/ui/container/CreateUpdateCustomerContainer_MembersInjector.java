/*
 * Fills the presenter field of CreateUpdateCustomerContainer from one Provider. create and the
 * constructor build an injector that reuses its Provider, while injectPresenter takes a Provider
 * on each call.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICreateUpdateCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateUpdateCustomerContainer_MembersInjector implements MembersInjector<CreateUpdateCustomerContainer> {
    private final Provider<ICreateUpdateCustomerPresenter> presenterProvider;

    public CreateUpdateCustomerContainer_MembersInjector(Provider<ICreateUpdateCustomerPresenter> presenterProvider) {
        // This assert does nothing unless assertions are enabled, so a null Provider would only
        // fail at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateUpdateCustomerContainer> create(Provider<ICreateUpdateCustomerPresenter> presenterProvider) {
        return new CreateUpdateCustomerContainer_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateUpdateCustomerContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites any presenter already set on the instance.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CreateUpdateCustomerContainer instance, Provider<ICreateUpdateCustomerPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
