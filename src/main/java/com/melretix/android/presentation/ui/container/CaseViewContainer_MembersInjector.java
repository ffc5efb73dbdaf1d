/*
 * Fills the presenter, eventBus and viewUtils fields of CaseViewContainer from three Providers.
 * The Providers are stored once at construction, and injectMembers pulls a value from each of them
 * on every call. The static inject methods each set a single field from a Provider passed in as an
 * argument.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.ICaseViewPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CaseViewContainer_MembersInjector implements MembersInjector<CaseViewContainer> {
    private final Provider<ICaseViewPresenter> presenterProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ViewUtils> viewUtilsProvider;

    public CaseViewContainer_MembersInjector(Provider<ICaseViewPresenter> presenterProvider,
                                             Provider<EventBus> eventBusProvider,
                                             Provider<ViewUtils> viewUtilsProvider) {
        // An assert runs only when assertions are enabled. Otherwise a null Provider is stored and
        // fails later, with a NullPointerException at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert viewUtilsProvider != null;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    public static MembersInjector<CaseViewContainer> create(Provider<ICaseViewPresenter> presenterProvider, Provider<EventBus> eventBusProvider, Provider<ViewUtils> viewUtilsProvider) {
        return new CaseViewContainer_MembersInjector(presenterProvider, eventBusProvider, viewUtilsProvider);
    }

    @Override
    public void injectMembers(CaseViewContainer instance) {
        // A null target is rejected here with an explicit message, before any field write would
        // fail on it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is a fresh request to its Provider. Injecting twice may give new objects or
        // the same ones, depending on how each Provider is bound.
        instance.presenter = presenterProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.viewUtils = viewUtilsProvider.get();
    }

    public static void injectPresenter(CaseViewContainer instance, Provider<ICaseViewPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectEventBus(CaseViewContainer instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectViewUtils(CaseViewContainer instance, Provider<ViewUtils> viewUtilsProvider) {
        instance.viewUtils = viewUtilsProvider.get();
    }
}
