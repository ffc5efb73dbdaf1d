/*
 * Dagger factory that builds CompanyDetailPresenter through its injected constructor, taking
 * dependencies from providers each time get is called. create is the static entry point that wraps
 * the four providers in a new factory. The factory keeps no presenter of its own and returns a new
 * instance on every get.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CompanyDetailPresenter_Factory implements Factory<CompanyDetailPresenter> {
  private final Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider;
  
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider;
  
  private final Provider<PermissionsHelper> permissionsHelperProvider;
  
  private final Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider;
  
  public CompanyDetailPresenter_Factory(Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider, Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when get dereferences it.
    assert getCustomersByCompanyProvider != null;
    this.getCustomersByCompanyProvider = getCustomersByCompanyProvider;
    assert getAllCustomFieldsProvider != null;
    this.getAllCustomFieldsProvider = getAllCustomFieldsProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert ioSchedulerAndMainThreadSchedulerProvider != null;
    this.ioSchedulerAndMainThreadSchedulerProvider = ioSchedulerAndMainThreadSchedulerProvider;
  }
  
  @Override public CompanyDetailPresenter get() {  
    // Calls get on each provider per invocation, so whether dependencies are shared between
    // presenters is decided by the providers' bindings, not here.
    return new CompanyDetailPresenter(getCustomersByCompanyProvider.get(), getAllCustomFieldsProvider.get(), permissionsHelperProvider.get(), ioSchedulerAndMainThreadSchedulerProvider.get(), ioSchedulerAndMainThreadSchedulerProvider.get());
  }

  /**
   * Static way to obtain the factory; it does the same as calling the constructor directly.
   */
  public static Factory<CompanyDetailPresenter> create(Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> getCustomersByCompanyProvider, Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getAllCustomFieldsProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Scheduler> ioSchedulerAndMainThreadSchedulerProvider) {  
    return new CompanyDetailPresenter_Factory(getCustomersByCompanyProvider, getAllCustomFieldsProvider, permissionsHelperProvider, ioSchedulerAndMainThreadSchedulerProvider);
  }
}
