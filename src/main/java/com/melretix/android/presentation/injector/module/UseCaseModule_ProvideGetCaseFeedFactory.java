/*
 * Supplies the IGetPaginatedEntityList of Message with GetCaseFeed.ExecutionParameters. Each get
 * call gathers the API client, a SchedulerTransformer and an ErrorTransformer and passes them to
 * UseCaseModule.provideGetCaseFeed. The factory keeps only the module and provider references, so
 * nothing is reused here across calls. A null from the module becomes a NullPointerException with
 * the message shown.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCaseFeed;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCaseFeed.
 */
public final class UseCaseModule_ProvideGetCaseFeedFactory
    implements Factory<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * The asserts guard the arguments only when the JVM enables assertions. A null that passes them
   * fails inside get.
   */
  public UseCaseModule_ProvideGetCaseFeedFactory(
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
   * The providers are queried in argument order: client, scheduler transformer, error transformer.
   * Any exception prevents provideGetCaseFeed from running.
   */
  @Override
  public IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideGetCaseFeed(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetCaseFeedFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
