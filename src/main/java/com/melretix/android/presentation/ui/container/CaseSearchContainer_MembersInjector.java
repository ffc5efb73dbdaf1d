/*
 * Sets the viewUtils, presenter and analyticsManager fields of a CaseSearchContainer from three
 * Providers given at construction. Since CaseSearchContainer declares no viewUtils field, that
 * field comes from SearchRecyclerContainer, which is why injectMembers fills it alongside the two
 * fields declared in the subclass. injectMembers throws NullPointerException for a null target and
 * then calls get on every provider once. The static helpers set a single field each and skip the
 * null check; there is none for viewUtils.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICaseSearchPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseSearchContainer_MembersInjector
        implements MembersInjector<CaseSearchContainer> {
    private final Provider<ViewUtils> viewUtilsProvider;
    private final Provider<ICaseSearchPresenter> presenterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public CaseSearchContainer_MembersInjector(
            Provider<ViewUtils> viewUtilsProvider,
            Provider<ICaseSearchPresenter> presenterProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        // Each provider is asserted non-null, but the assertions only run when assertions are
        // enabled, so a null can otherwise get through and fail later at get.
        assert viewUtilsProvider != null;
        this.viewUtilsProvider = viewUtilsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<CaseSearchContainer> create(
            Provider<ViewUtils> viewUtilsProvider,
            Provider<ICaseSearchPresenter> presenterProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        return new CaseSearchContainer_MembersInjector(
                viewUtilsProvider, presenterProvider, analyticsManagerProvider);
    }

    @Override
    public void injectMembers(CaseSearchContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is set first, then the two subclass fields, each from a fresh get
        // call.
        instance.viewUtils = viewUtilsProvider.get();
        instance.presenter = presenterProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
    }

    /**
     * Sets only the presenter, leaving the other two fields as they were.
     */
    public static void injectPresenter(
            CaseSearchContainer instance, Provider<ICaseSearchPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAnalyticsManager(
            CaseSearchContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {
        instance.analyticsManager = analyticsManagerProvider.get();
    }
}
