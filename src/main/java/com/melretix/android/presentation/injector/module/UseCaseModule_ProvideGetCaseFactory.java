/*
 * Supplies the IGetEntity for Case with GetCase.ExecutionParameters. Every get call passes the API
 * client, a SchedulerTransformer and an ErrorTransformer to UseCaseModule.provideGetCase. The
 * class holds no result between calls, so whether callers share a use case is decided by the
 * providers and the module. A null from the module throws NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCase.
 */
public final class UseCaseModule_ProvideGetCaseFactory
    implements Factory<IGetEntity<Case, GetCase.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * These checks are asserts and run only with assertions enabled. Without them a null argument is
   * discovered at the first get.
   */
  public UseCaseModule_ProvideGetCaseFactory(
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
   * Dependencies are pulled left to right. A provider exception aborts the call before
   * provideGetCase runs.
   */
  @Override
  public IGetEntity<Case, GetCase.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideGetCase(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntity<Case, GetCase.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetCaseFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
