/*
 * Builds a new CustomerDetailPresenter for dependency injection each time get is called, using one
 * Provider per dependency. The static create method and the constructor take the same four
 * providers. get asks every provider for a value on each call. The scheduler provider is called
 * twice, so it supplies both scheduler arguments of the presenter.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CustomerDetailPresenter_Factory implements Factory<CustomerDetailPresenter> {
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider;

  private final Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  /**
   * This provider feeds two presenter parameters, so whether they receive the same Scheduler
   * object depends only on what this provider returns.
   */
  private final Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider;

  public CustomerDetailPresenter_Factory(
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored here
    // and only fails with a NullPointerException when get calls it.
    assert getAllCustomFieldsProvider != null;
    this.getAllCustomFieldsProvider = getAllCustomFieldsProvider;
    assert getCustomerProvider != null;
    this.getCustomerProvider = getCustomerProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert ioSchedulerAndMainThreadSchedulerProvider != null;
    this.ioSchedulerAndMainThreadSchedulerProvider = ioSchedulerAndMainThreadSchedulerProvider;
  }

  @Override
  public CustomerDetailPresenter get() {
    // Each call creates a new presenter and queries every provider again, including two separate
    // calls to the scheduler provider for the fourth and fifth arguments, in that order.
    return new CustomerDetailPresenter(
        getAllCustomFieldsProvider.get(),
        getCustomerProvider.get(),
        permissionsHelperProvider.get(),
        ioSchedulerAndMainThreadSchedulerProvider.get(),
        ioSchedulerAndMainThreadSchedulerProvider.get());
  }

  public static Factory<CustomerDetailPresenter> create(
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider) {
    // This just wraps the constructor and returns the instance typed as the Factory interface.
    return new CustomerDetailPresenter_Factory(
        getAllCustomFieldsProvider,
        getCustomerProvider,
        permissionsHelperProvider,
        ioSchedulerAndMainThreadSchedulerProvider);
  }
}
