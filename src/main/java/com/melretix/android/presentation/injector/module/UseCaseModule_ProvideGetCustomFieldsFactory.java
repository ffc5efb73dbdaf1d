/*
 * Supplies a use case that returns a String-keyed map of CustomField values, by passing an
 * RxDeskClient, a GetAllEntityTransformer for CustomField, a SchedulerTransformer and an
 * ErrorTransformer to UseCaseModule.provideGetCustomFields. The module and the four providers are
 * fixed at construction. Every get() resolves each provider afresh and asks the module for a new
 * result, so any reuse of instances has to come from the providers or the module. Unlike the
 * Context-based current-user factory, no Context is involved here.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.CustomField;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCustomFields.
 */
public final class UseCaseModule_ProvideGetCustomFieldsFactory
    implements Factory<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  /**
   * Typed to CustomField, so a transformer for another entity type cannot be bound here without a
   * compile error.
   */
  private final Provider<GetAllEntityTransformer<CustomField>> transformerProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetCustomFieldsFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<CustomField>> transformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Only checked when assertions are enabled. Otherwise a null provider is kept and fails at
    // get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public IGetEntityMap<String, CustomField, EmptyExecutionParameters> get() {
    // The providers are resolved in argument order: client, transformer, scheduler, error. If the
    // module returns null, checkNotNull throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGetCustomFields(
            rxDeskClientProvider.get(),
            transformerProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that exposes only the Factory interface to the caller.
   */
  public static Factory<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<CustomField>> transformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetCustomFieldsFactory(
        module,
        rxDeskClientProvider,
        transformerProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
