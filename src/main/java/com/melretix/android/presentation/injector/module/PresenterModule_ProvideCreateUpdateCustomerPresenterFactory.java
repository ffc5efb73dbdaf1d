/*
 * Builds an ICreateUpdateCustomerPresenter on each get(). It resolves use cases for creating a
 * Customer, updating a Customer and creating a TwitterUser, together with io and main Schedulers.
 * These are passed in that order to PresenterModule.provideCreateUpdateCustomerPresenter. Nothing
 * is cached, so every call goes back to the module.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateCustomer;
import com.melretix.android.domain.usecase.impl.CreateTwitterUser;
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.android.presentation.mvp.presenter.ICreateUpdateCustomerPresenter;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.TwitterUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Factory of PresenterModule.provideCreateUpdateCustomerPresenter.
 */
public final class PresenterModule_ProvideCreateUpdateCustomerPresenterFactory
    implements Factory<ICreateUpdateCustomerPresenter> {
  /**
   * Module that builds the presenter. It is shared by every get() call.
   */
  private final PresenterModule module;

  /**
   * Creation and update of a Customer are separate use cases. Their parameter types,
   * CreateCustomer and UpdateCustomer ExecutionParameters, keep them from being mixed up.
   */
  private final Provider<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>> createCustomerProvider;

  private final Provider<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>> updateCustomerProvider;

  /**
   * Creates a TwitterUser, parameterised by CreateTwitterUser.ExecutionParameters.
   */
  private final Provider<ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters>> createTwitterUserProvider;

  /**
   * Both scheduler fields are Provider<Scheduler>, with io listed before main. Because their types
   * are identical, only position separates them, and swapping them would compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PresenterModule_ProvideCreateUpdateCustomerPresenterFactory(
      PresenterModule module,
      Provider<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>> createCustomerProvider,
      Provider<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>> updateCustomerProvider,
      Provider<ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters>> createTwitterUserProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Null arguments are rejected here only when assertions are enabled. Otherwise they fail at
    // the first get().
    assert module != null;
    this.module = module;
    assert createCustomerProvider != null;
    this.createCustomerProvider = createCustomerProvider;
    assert updateCustomerProvider != null;
    this.updateCustomerProvider = updateCustomerProvider;
    assert createTwitterUserProvider != null;
    this.createTwitterUserProvider = createTwitterUserProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ICreateUpdateCustomerPresenter get() {
    // Values are resolved left to right and passed in provideCreateUpdateCustomerPresenter's
    // parameter order, with io before main. A null presenter triggers a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideCreateUpdateCustomerPresenter(
            createCustomerProvider.get(),
            updateCustomerProvider.get(),
            createTwitterUserProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor. The io-then-main order of its Scheduler parameters must
   * be kept.
   */
  public static Factory<ICreateUpdateCustomerPresenter> create(
      PresenterModule module,
      Provider<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>> createCustomerProvider,
      Provider<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>> updateCustomerProvider,
      Provider<ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters>> createTwitterUserProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PresenterModule_ProvideCreateUpdateCustomerPresenterFactory(
        module,
        createCustomerProvider,
        updateCustomerProvider,
        createTwitterUserProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
