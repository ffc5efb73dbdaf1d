/*
 * Builds an ICompanyDetailPresenter on demand. On each get() it resolves the customers-by-company
 * and custom-field use cases, a PermissionsHelper, and two Schedulers, then calls
 * PresenterModule.provideCompanyDetailPresenter with them. The factory keeps only the providers,
 * so every get() asks the module for a presenter again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICompanyDetailPresenter;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Factory of PresenterModule.provideCompanyDetailPresenter.
 */
public final class PresenterModule_ProvideCompanyDetailPresenterFactory
    implements Factory<ICompanyDetailPresenter> {
  /**
   * Module that builds the presenter. The same instance is used on every get().
   */
  private final PresenterModule module;

  /**
   * Paginated Customer list filtered by GetCustomersByCompany.ExecutionParameters.
   */
  private final Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider;

  /**
   * Custom fields keyed by String, fetched with no parameters.
   */
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  /**
   * mainThreadSchedulerProvider and ioThreadSchedulerProvider share the type Provider<Scheduler>.
   * Only their position tells them apart, so swapping them in the constructor, create() or get()
   * still compiles but hands each scheduler to the wrong slot.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioThreadSchedulerProvider;

  public PresenterModule_ProvideCompanyDetailPresenterFactory(
      PresenterModule module,
      Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    // Asserts guard against null providers only when assertions are enabled. Otherwise the null is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert getCustomersByCompanyProvider != null;
    this.getCustomersByCompanyProvider = getCustomersByCompanyProvider;
    assert getCustomFieldsProvider != null;
    this.getCustomFieldsProvider = getCustomFieldsProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert mainThreadSchedulerProvider != null;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    assert ioThreadSchedulerProvider != null;
    this.ioThreadSchedulerProvider = ioThreadSchedulerProvider;
  }

  @Override
  public ICompanyDetailPresenter get() {
    // The main scheduler goes before the io scheduler here, matching the constructor order. The
    // create-case and create-update-customer factories pass io first, so copying a call between
    // them needs care. A null presenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCompanyDetailPresenter(
            getCustomersByCompanyProvider.get(),
            getCustomFieldsProvider.get(),
            permissionsHelperProvider.get(),
            mainThreadSchedulerProvider.get(),
            ioThreadSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. The two Scheduler arguments must keep main-then-io order
   * because the types cannot catch a swap.
   */
  public static Factory<ICompanyDetailPresenter> create(
      PresenterModule module,
      Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    return new PresenterModule_ProvideCompanyDetailPresenterFactory(
        module,
        getCustomersByCompanyProvider,
        getCustomFieldsProvider,
        permissionsHelperProvider,
        mainThreadSchedulerProvider,
        ioThreadSchedulerProvider);
  }
}
