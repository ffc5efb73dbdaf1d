/*
 * Supplies the ICreateEntity for Case with CreateCaseForCustomer.ExecutionParameters. Each get
 * call passes the API client, a SchedulerTransformer and an ErrorTransformer to
 * UseCaseModule.provideCreateCaseForCustomer. The factory holds only the module and three
 * providers, so whether callers share one use case depends on those providers and the module. A
 * null result is rejected with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.impl.CreateCaseForCustomer;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideCreateCaseForCustomer.
 */
public final class UseCaseModule_ProvideCreateCaseForCustomerFactory
    implements Factory<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * The null checks are asserts and run only when the JVM enables assertions. Otherwise a missing
   * provider shows up as a NullPointerException inside get.
   */
  public UseCaseModule_ProvideCreateCaseForCustomerFactory(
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
   * The providers are queried in argument order: client, scheduler transformer, error transformer.
   * An exception from any of them prevents provideCreateCaseForCustomer from running.
   */
  @Override
  public ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideCreateCaseForCustomer(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideCreateCaseForCustomerFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
