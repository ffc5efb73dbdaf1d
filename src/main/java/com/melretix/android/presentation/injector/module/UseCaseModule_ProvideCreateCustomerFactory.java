/*
 * Supplies the ICreateEntity for Customer with CreateCustomer.ExecutionParameters. On every get
 * call it gathers the API client, a SchedulerTransformer and an ErrorTransformer and passes them
 * to UseCaseModule.provideCreateCustomer. No result is cached here, so reuse of the use case is
 * decided by the providers and the module. A null return from the module raises a
 * NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.impl.CreateCustomer;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideCreateCustomer.
 */
public final class UseCaseModule_ProvideCreateCustomerFactory
    implements Factory<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled. Without them the
   * nulls are stored and fail at the first get.
   */
  public UseCaseModule_ProvideCreateCustomerFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  /**
   * The three dependencies are resolved left to right before the module method is entered. If any
   * provider throws, no use case is built.
   */
  @Override
  public ICreateEntity<Customer, CreateCustomer.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideCreateCustomer(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideCreateCustomerFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
