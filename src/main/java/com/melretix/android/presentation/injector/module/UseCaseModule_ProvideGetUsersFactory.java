/*
 * Supplies a use case that returns a list of User for empty execution parameters. It passes five
 * values to UseCaseModule.provideGetUsers: an RxDeskClient, a GetAllEntityTransformer for User, a
 * SchedulerTransformer, an ErrorTransformer, and another use case that returns a single User for
 * empty parameters. That last dependency has the same type as the current-user use case, so
 * building this list use case also resolves a single-user use case. Nothing is cached here, and
 * every get() resolves all five providers again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetUsers.
 */
public final class UseCaseModule_ProvideGetUsersFactory
    implements Factory<IGetEntityList<User, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  /**
   * The transformer is typed to User, matching the element type of the list being produced.
   */
  private final Provider<GetAllEntityTransformer<User>> transformerProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * Supplies a use case of type IGetEntity<User, EmptyExecutionParameters>, which is resolved on
   * every get() alongside the others. If it were wired back to something that needs this factory's
   * output, get() would recurse.
   */
  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  public UseCaseModule_ProvideGetUsersFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<User>> transformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    // These checks only run with assertions enabled. Otherwise a null provider is stored and the
    // failure shows up as a NullPointerException during get().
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
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
  }

  @Override
  public IGetEntityList<User, EmptyExecutionParameters> get() {
    // Java evaluates the five arguments left to right, so the current-user use case is resolved
    // last, after the client, transformer, scheduler and error providers. A null result from the
    // module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetUsers(
            rxDeskClientProvider.get(),
            transformerProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get(),
            getCurrentUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it takes the same six arguments in the same order and returns
   * the Factory interface.
   */
  public static Factory<IGetEntityList<User, EmptyExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<User>> transformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    return new UseCaseModule_ProvideGetUsersFactory(
        module,
        rxDeskClientProvider,
        transformerProvider,
        schedulerTransformerProvider,
        errorTransformerProvider,
        getCurrentUserProvider);
  }
}
