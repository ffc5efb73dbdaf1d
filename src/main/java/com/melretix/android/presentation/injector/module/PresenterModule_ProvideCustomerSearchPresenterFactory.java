/*
 * Builds an ICustomerSearchPresenter for Dagger by taking one value from each of three providers
 * and passing them to PresenterModule.provideCustomerSearchPresenter. The module and providers are
 * fixed when the factory is made, through the constructor or the static create method. The factory
 * keeps no presenter of its own, so every get() repeats the provider lookups and the module call.
 * A null result from the module becomes a NullPointerException instead of being handed on.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.impl.SearchCustomers;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of PresenterModule.provideCustomerSearchPresenter.
 */
public final class PresenterModule_ProvideCustomerSearchPresenterFactory
    implements Factory<ICustomerSearchPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the paginated customer search use case, typed by Customer and
   * SearchCustomers.ExecutionParameters. This type must match the first parameter of
   * provideCustomerSearchPresenter exactly, or the call in get() will not compile.
   */
  private final Provider<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>> searchCustomersProvider;

  /**
   * Any Provider of PermissionsHelper fits here, including
   * SessionModule_ProvidePermissionsHelperFactory, because a Dagger Factory is itself a Provider.
   */
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public PresenterModule_ProvideCustomerSearchPresenterFactory(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>> searchCustomersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored silently and fails later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert searchCustomersProvider != null;
    this.searchCustomersProvider = searchCustomersProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public ICustomerSearchPresenter get() {
    // Java evaluates the three provider calls left to right before the module method runs. If one
    // provider throws, the later providers and the module method are never reached.
    return Preconditions.checkNotNull(
        module.provideCustomerSearchPresenter(
            searchCustomersProvider.get(),
            permissionsHelperProvider.get(),
            appNavigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as
   * Factory<ICustomerSearchPresenter>, and performs the same assert checks.
   */
  public static Factory<ICustomerSearchPresenter> create(
      PresenterModule module,
      Provider<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>> searchCustomersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new PresenterModule_ProvideCustomerSearchPresenterFactory(
        module,
        searchCustomersProvider,
        permissionsHelperProvider,
        appNavigatorProvider);
  }
}
