/*
 * Supplies the ICreateEntity that yields a Message with CreateDraft.ExecutionParameters. Each get
 * call passes the API client, a SchedulerTransformer and an ErrorTransformer to
 * UseCaseModule.provideCreateDraft. The class stores only the module and the providers. Repeated
 * get calls therefore give whatever the providers and module give, and a null from the module
 * becomes a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideCreateDraft.
 */
public final class UseCaseModule_ProvideCreateDraftFactory
    implements Factory<ICreateEntity<Message, CreateDraft.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * These asserts check the arguments only under enabled assertions. A null that slips through
   * surfaces as a NullPointerException in get.
   */
  public UseCaseModule_ProvideCreateDraftFactory(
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
   * The client, scheduler transformer and error transformer are fetched in that order. A provider
   * failure aborts the call before provideCreateDraft runs.
   */
  @Override
  public ICreateEntity<Message, CreateDraft.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideCreateDraft(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateEntity<Message, CreateDraft.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideCreateDraftFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
