/*
 * Supplies the paginated company search use case by delegating to
 * UseCaseModule.provideSearchCompanies. The module and three providers are fixed at construction.
 * Each get call pulls a fresh value from every provider, in the order client, scheduler
 * transformer, error transformer, and passes them to the module method. Nothing is cached here, so
 * every get repeats the module call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type argument pairs Company results with PaginatedSearchExecutionParameters, and the
 * injector matches on exactly that type.
 */
public final class UseCaseModule_ProvideSearchCompaniesFactory implements Factory<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideSearchCompaniesFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, with a NullPointerException at the first get call.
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
  public IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters> get() {  
    // If provideSearchCompanies returns null, checkNotNull throws NullPointerException with this
    // message instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideSearchCompanies(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideSearchCompaniesFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
