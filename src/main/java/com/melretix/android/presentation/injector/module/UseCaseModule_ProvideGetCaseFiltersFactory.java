/*
 * Supplies the IGetEntityList of Filter, whose parameter type is EmptyExecutionParameters. Each
 * get call passes the API client and a GetAllEntityTransformer of Filter to
 * UseCaseModule.provideGetCaseFilters. A null result raises a NullPointerException instead of
 * being returned.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCaseFilters.
 */
public final class UseCaseModule_ProvideGetCaseFiltersFactory
    implements Factory<IGetEntityList<Filter, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<GetAllEntityTransformer<Filter>> getAllEntityTransformerProvider;

  /**
   * Null arguments are caught here only when assertions are enabled. Otherwise they fail at the
   * first get.
   */
  public UseCaseModule_ProvideGetCaseFiltersFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<Filter>> getAllEntityTransformerProvider) {
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert getAllEntityTransformerProvider != null;
    this.getAllEntityTransformerProvider = getAllEntityTransformerProvider;
  }

  /**
   * The client is resolved before the transformer. A failure in either provider means
   * provideGetCaseFilters is never reached.
   */
  @Override
  public IGetEntityList<Filter, EmptyExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideGetCaseFilters(
            rxDeskClientProvider.get(),
            getAllEntityTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntityList<Filter, EmptyExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<Filter>> getAllEntityTransformerProvider) {
    return new UseCaseModule_ProvideGetCaseFiltersFactory(
        module,
        rxDeskClientProvider,
        getAllEntityTransformerProvider);
  }
}
