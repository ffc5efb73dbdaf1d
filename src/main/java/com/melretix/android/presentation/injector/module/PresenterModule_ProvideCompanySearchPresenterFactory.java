/*
 * Builds an ICompanySearchPresenter by resolving a Company search use case, a PermissionsHelper
 * and an AppNavigator on every get() and passing them to
 * PresenterModule.provideCompanySearchPresenter. No presenter is cached, so each call reaches the
 * module again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICompanySearchPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of PresenterModule.provideCompanySearchPresenter.
 */
public final class PresenterModule_ProvideCompanySearchPresenterFactory
    implements Factory<ICompanySearchPresenter> {
  private final PresenterModule module;

  /**
   * Paginated search over Company, driven by the same PaginatedSearchExecutionParameters type used
   * for case search.
   */
  private final Provider<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>> searchCompaniesProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public PresenterModule_ProvideCompanySearchPresenterFactory(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>> searchCompaniesProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // These null checks run only with assertions enabled. A null provider otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert searchCompaniesProvider != null;
    this.searchCompaniesProvider = searchCompaniesProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public ICompanySearchPresenter get() {
    // Providers are queried left to right in the order of provideCompanySearchPresenter's
    // parameters. A null result is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCompanySearchPresenter(
            searchCompaniesProvider.get(),
            permissionsHelperProvider.get(),
            appNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that returns the Factory interface type.
   */
  public static Factory<ICompanySearchPresenter> create(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>> searchCompaniesProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new PresenterModule_ProvideCompanySearchPresenterFactory(
        module,
        searchCompaniesProvider,
        permissionsHelperProvider,
        appNavigatorProvider);
  }
}
