/*
 * Supplies the IDeleteEntity for DeleteMobileDevice.ExecutionParameters. Unlike the create
 * factories, it has no entity type parameter. On every get it passes the API client, a
 * SchedulerTransformer and an ErrorTransformer to UseCaseModule.provideDeleteMobileDevice. A null
 * from the module raises a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.domain.usecase.impl.DeleteMobileDevice;
import com.melretix.java.apiclient.RxDeskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideDeleteMobileDevice.
 */
public final class UseCaseModule_ProvideDeleteMobileDeviceFactory
    implements Factory<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * These null checks are assertions and do nothing unless assertions are enabled. A null provider
   * then fails at the first get.
   */
  public UseCaseModule_ProvideDeleteMobileDeviceFactory(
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
   * Client, scheduler transformer and error transformer are fetched in that order. A failing
   * provider stops the call before the module is invoked.
   */
  @Override
  public IDeleteEntity<DeleteMobileDevice.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideDeleteMobileDevice(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideDeleteMobileDeviceFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
