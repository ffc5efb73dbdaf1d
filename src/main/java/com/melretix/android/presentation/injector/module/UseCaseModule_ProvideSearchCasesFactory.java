/*
 * Supplies the paginated case search use case through Dagger: each get() asks the three providers
 * for an RxDeskClient, a SchedulerTransformer and an ErrorTransformer and hands them to
 * UseCaseModule.provideSearchCases. Nothing is cached here, so every get() makes a new module call
 * with freshly provided arguments, and any scoping has to come from elsewhere. The static create
 * method is a plain shortcut to the constructor.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideSearchCases.
 */
public final class UseCaseModule_ProvideSearchCasesFactory
    implements Factory<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideSearchCasesFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is and fails later, inside get().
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
  public IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters> get() {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideSearchCases(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Builds a new factory on every call, with the arguments going through the same assertions as
    // in the constructor.
    return new UseCaseModule_ProvideSearchCasesFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
