/*
 * Supplies AgentSelectionContainer's presenter and viewUtils fields through Dagger's
 * MembersInjector interface, reading each value from a Provider. create builds an injector from
 * the two providers. injectMembers fills both fields at once, and the static helpers fill a single
 * field from a given provider.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.IAgentsPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentSelectionContainer_MembersInjector
        implements MembersInjector<AgentSelectionContainer> {
    private final Provider<IAgentsPresenter> presenterProvider;
    private final Provider<ViewUtils> viewUtilsProvider;

    public AgentSelectionContainer_MembersInjector(
            Provider<IAgentsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {
        // These asserts only take effect when Java assertions are enabled, so a null provider may
        // otherwise go unnoticed until get is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert viewUtilsProvider != null;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    public static MembersInjector<AgentSelectionContainer> create(
            Provider<IAgentsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {
        return new AgentSelectionContainer_MembersInjector(presenterProvider, viewUtilsProvider);
    }

    @Override
    public void injectMembers(AgentSelectionContainer instance) {
        // A null instance fails at once with a descriptive NullPointerException instead of on
        // field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether instances share one presenter depends on
        // the provider's scoping.
        instance.presenter = presenterProvider.get();
        instance.viewUtils = viewUtilsProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do no null check on the instance.
     */
    public static void injectPresenter(
            AgentSelectionContainer instance, Provider<IAgentsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectViewUtils(
            AgentSelectionContainer instance, Provider<ViewUtils> viewUtilsProvider) {
        instance.viewUtils = viewUtilsProvider.get();
    }
}
