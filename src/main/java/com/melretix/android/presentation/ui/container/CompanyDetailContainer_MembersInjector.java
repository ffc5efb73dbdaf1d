/*
 * Fills the four injected fields of CompanyDetailContainer (presenter, analyticsManager,
 * networkConnectivityReceiver and viewUtils) from Providers held since construction. injectMembers
 * sets all four in one pass. The static inject methods each set one field from a Provider given as
 * an argument. create is a static shortcut for the constructor.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICompanyDetailPresenter;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailContainer_MembersInjector
        implements MembersInjector<CompanyDetailContainer> {
    private final Provider<ICompanyDetailPresenter> presenterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;
    private final Provider<ViewUtils> viewUtilsProvider;

    public CompanyDetailContainer_MembersInjector(
            Provider<ICompanyDetailPresenter> presenterProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
            Provider<ViewUtils> viewUtilsProvider) {
        // These asserts run only when assertions are enabled. Without them a null Provider is kept
        // and only fails at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert networkConnectivityReceiverProvider != null;
        this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
        assert viewUtilsProvider != null;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    public static MembersInjector<CompanyDetailContainer> create(
            Provider<ICompanyDetailPresenter> presenterProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider,
            Provider<ViewUtils> viewUtilsProvider) {
        // The arguments follow the constructor's order exactly. Swapping two would not compile,
        // because each Provider has a different type parameter.
        return new CompanyDetailContainer_MembersInjector(
                presenterProvider,
                analyticsManagerProvider,
                networkConnectivityReceiverProvider,
                viewUtilsProvider);
    }

    @Override
    public void injectMembers(CompanyDetailContainer instance) {
        // The null check comes before any Provider is asked, so a null target uses up no provided
        // values.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this fixed order. If a Provider throws, the fields after it keep
        // their previous values.
        instance.presenter = presenterProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
        // viewUtils is a field the container declares itself and also returns from getViewUtils.
        instance.viewUtils = viewUtilsProvider.get();
    }

    public static void injectPresenter(
            CompanyDetailContainer instance,
            Provider<ICompanyDetailPresenter> presenterProvider) {
        // Unlike injectMembers, the static setters do no null check. A null instance fails with a
        // plain NullPointerException at this write.
        instance.presenter = presenterProvider.get();
    }

    public static void injectAnalyticsManager(
            CompanyDetailContainer instance,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        instance.analyticsManager = analyticsManagerProvider.get();
    }

    public static void injectNetworkConnectivityReceiver(
            CompanyDetailContainer instance,
            Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider) {
        instance.networkConnectivityReceiver = networkConnectivityReceiverProvider.get();
    }

    public static void injectViewUtils(
            CompanyDetailContainer instance,
            Provider<ViewUtils> viewUtilsProvider) {
        instance.viewUtils = viewUtilsProvider.get();
    }
}
