/*
 * Supplies the paginated customer search use case through UseCaseModule.provideSearchCustomers.
 * The constructor stores the module together with providers for the desk client, scheduler
 * transformer and error transformer. On each get, those providers are asked for a value in that
 * order, and the results are forwarded to the module. This class holds no instance of its own, so
 * what each get returns depends only on the module and providers.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.impl.SearchCustomers;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound by the full generic type, with Customer as the entity and
 * SearchCustomers.ExecutionParameters as the parameter type.
 */
public final class UseCaseModule_ProvideSearchCustomersFactory implements Factory<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideSearchCustomersFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // The assert checks are skipped unless assertions are enabled. A null module or provider then
    // surfaces as a NullPointerException only when get runs.
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> get() {  
    // A null result from the module method is rejected here by checkNotNull, which throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSearchCustomers(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with these four arguments.
   */
  public static Factory<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideSearchCustomersFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
