/*
 * Supplies a use case that returns a User and takes empty execution parameters, by handing a
 * Context, an RxDeskClient, a SchedulerTransformer and an ErrorTransformer to
 * UseCaseModule.provideGetCurrentUser. The constructor or the static create method stores the
 * module and four providers. Each get() call then pulls one value from every provider and calls
 * the module method again, so this class keeps no result between calls.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetCurrentUser.
 */
public final class UseCaseModule_ProvideGetCurrentUserFactory
    implements Factory<IGetEntity<User, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetCurrentUserFactory(
      UseCaseModule module,
      Provider<Context> contextProvider,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null provider is
    // stored and fails later, at the first get() call, with a NullPointerException.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public IGetEntity<User, EmptyExecutionParameters> get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // client, scheduler, error. A null from the module becomes a NullPointerException with the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideGetCurrentUser(
            contextProvider.get(),
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor but returns it typed as the Factory interface, so
   * callers depend only on get().
   */
  public static Factory<IGetEntity<User, EmptyExecutionParameters>> create(
      UseCaseModule module,
      Provider<Context> contextProvider,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetCurrentUserFactory(
        module,
        contextProvider,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
