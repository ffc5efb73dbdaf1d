/*
 * Fills three fields of CompanySearchContainer from Providers: viewUtils, presenter and
 * analyticsManager. viewUtils is not declared in CompanySearchContainer, so it is a field reached
 * through its superclass. injectMembers sets all three. The static setters cover presenter and
 * analyticsManager only.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICompanySearchPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanySearchContainer_MembersInjector implements MembersInjector<CompanySearchContainer> {
    private final Provider<ViewUtils> viewUtilsProvider;
    private final Provider<ICompanySearchPresenter> presenterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public CompanySearchContainer_MembersInjector(Provider<ViewUtils> viewUtilsProvider,
                                                  Provider<ICompanySearchPresenter> presenterProvider,
                                                  Provider<AnalyticsManager> analyticsManagerProvider) {
        // These null Provider checks apply only when assertions are enabled.
        assert viewUtilsProvider != null;
        this.viewUtilsProvider = viewUtilsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<CompanySearchContainer> create(Provider<ViewUtils> viewUtilsProvider, Provider<ICompanySearchPresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new CompanySearchContainer_MembersInjector(viewUtilsProvider, presenterProvider, analyticsManagerProvider);
    }

    @Override
    public void injectMembers(CompanySearchContainer instance) {
        // Rejects a null target before any Provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited viewUtils is set first, then the two fields CompanySearchContainer
        // declares itself. A Provider that throws leaves the later fields untouched.
        instance.viewUtils = viewUtilsProvider.get();
        instance.presenter = presenterProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
    }

    public static void injectPresenter(CompanySearchContainer instance, Provider<ICompanySearchPresenter> presenterProvider) {
        // Sets one field with no null check on the instance, so a null instance throws at this
        // write.
        instance.presenter = presenterProvider.get();
    }

    public static void injectAnalyticsManager(CompanySearchContainer instance, Provider<AnalyticsManager> analyticsManagerProvider) {
        instance.analyticsManager = analyticsManagerProvider.get();
    }
}
