/*
 * Supplies a use case that returns a User for GetUser.ExecutionParameters, from an RxDeskClient, a
 * SchedulerTransformer and an ErrorTransformer handed to UseCaseModule.provideGetUser. It differs
 * from the current-user factory in its parameter type and in taking no Context. The module and
 * three providers are kept from construction, and every get() calls the module afresh.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetUser;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetUser.
 */
public final class UseCaseModule_ProvideGetUserFactory
    implements Factory<IGetEntity<User, GetUser.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetUserFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Enforced only with assertions enabled. If they are off, a null provider is stored and throws
    // a NullPointerException at get().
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
  public IGetEntity<User, GetUser.ExecutionParameters> get() {
    // The client, scheduler and error providers are queried in that order on each call. A null
    // from provideGetUser becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetUser(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns the instance as a Factory.
   */
  public static Factory<IGetEntity<User, GetUser.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideGetUserFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
