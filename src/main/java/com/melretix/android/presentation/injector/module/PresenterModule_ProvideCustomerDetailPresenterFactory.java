/*
 * Builds an ICustomerDetailPresenter on demand. Each get() resolves the custom-field map use case,
 * a single-Customer fetch use case, a PermissionsHelper and two Schedulers, then calls
 * PresenterModule.provideCustomerDetailPresenter with them. The factory stores only the providers,
 * so a new module call happens on every get().
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICustomerDetailPresenter;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Factory of PresenterModule.provideCustomerDetailPresenter.
 */
public final class PresenterModule_ProvideCustomerDetailPresenterFactory
    implements Factory<ICustomerDetailPresenter> {
  /**
   * Module that builds the presenter. The same instance is used for every call.
   */
  private final PresenterModule module;

  /**
   * Custom fields keyed by String, requested with no parameters. Unlike the company detail
   * factory, this one takes them before the customer use case.
   */
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider;

  /**
   * Fetches one Customer using GetCustomer.ExecutionParameters.
   */
  private final Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  /**
   * mainThreadSchedulerProvider precedes ioThreadSchedulerProvider. Both are Provider<Scheduler>,
   * so their order in the constructor, create() and get() is the only thing keeping them apart.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioThreadSchedulerProvider;

  public PresenterModule_ProvideCustomerDetailPresenterFactory(
      PresenterModule module,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    // These checks take effect only with assertions enabled. A null provider otherwise fails in
    // get().
    assert module != null;
    this.module = module;
    assert getCustomFieldsProvider != null;
    this.getCustomFieldsProvider = getCustomFieldsProvider;
    assert getCustomerProvider != null;
    this.getCustomerProvider = getCustomerProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert mainThreadSchedulerProvider != null;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    assert ioThreadSchedulerProvider != null;
    this.ioThreadSchedulerProvider = ioThreadSchedulerProvider;
  }

  @Override
  public ICustomerDetailPresenter get() {
    // Providers are queried left to right with main before io. A null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCustomerDetailPresenter(
            getCustomFieldsProvider.get(),
            getCustomerProvider.get(),
            permissionsHelperProvider.get(),
            mainThreadSchedulerProvider.get(),
            ioThreadSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that returns the Factory interface type. The main-then-io
   * Scheduler order must be preserved.
   */
  public static Factory<ICustomerDetailPresenter> create(
      PresenterModule module,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    return new PresenterModule_ProvideCustomerDetailPresenterFactory(
        module,
        getCustomFieldsProvider,
        getCustomerProvider,
        permissionsHelperProvider,
        mainThreadSchedulerProvider,
        ioThreadSchedulerProvider);
  }
}
