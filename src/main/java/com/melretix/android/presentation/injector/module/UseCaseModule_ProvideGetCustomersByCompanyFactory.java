/*
 * Supplies a use case that yields a paginated list of Customer entries for
 * GetCustomersByCompany.ExecutionParameters. It does this by giving an RxDeskClient, a
 * SchedulerTransformer and an ErrorTransformer to UseCaseModule.provideGetCustomersByCompany. The
 * factory stores the module and three providers at construction and calls the module every time
 * get() runs. It caches nothing, so how often a new use case is built depends on the module and on
 * how the factory itself is wrapped.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Customer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCustomersByCompany.
 */
public final class UseCaseModule_ProvideGetCustomersByCompanyFactory
    implements Factory<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetCustomersByCompanyFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Null checks here fire only with assertions enabled. With them off, a null provider slips
    // through and fails at get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> get() {
    // Each get() asks the client, scheduler and error providers in that order before calling the
    // module. A null return raises a NullPointerException with the message below rather than
    // handing null on.
    return Preconditions.checkNotNull(
        module.provideGetCustomersByCompany(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, typed as Factory so callers see only get().
   */
  public static Factory<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetCustomersByCompanyFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
