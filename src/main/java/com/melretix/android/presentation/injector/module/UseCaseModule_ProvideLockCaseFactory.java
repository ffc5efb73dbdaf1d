/*
 * Supplies a use case that updates a Case using LockCase.ExecutionParameters, built by
 * UseCaseModule.provideLockCase from an RxDeskClient, a SchedulerTransformer and an
 * ErrorTransformer. The module and providers are fixed at construction. Every get() resolves the
 * three providers again and calls the module, so the factory itself never reuses an earlier
 * result.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.LockCase;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideLockCase.
 */
public final class UseCaseModule_ProvideLockCaseFactory
    implements Factory<IUpdateEntity<Case, LockCase.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideLockCaseFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is accepted and
    // fails at the first get() with a NullPointerException.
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
  public IUpdateEntity<Case, LockCase.ExecutionParameters> get() {
    // The providers are queried client, then scheduler, then error. If provideLockCase returns
    // null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLockCase(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, exposing only the Factory type.
   */
  public static Factory<IUpdateEntity<Case, LockCase.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideLockCaseFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
