/*
 * Supplies a use case that returns a list of User for GetUsersOfGroup.ExecutionParameters. It
 * passes an RxDeskClient, a GetAllEntityTransformer for User and a single-User use case with empty
 * parameters to UseCaseModule.provideGetUsersOfGroup. Unlike most factories here, no
 * SchedulerTransformer or ErrorTransformer is passed to the module. Each get() resolves the three
 * providers again and calls the module anew.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetUsersOfGroup.
 */
public final class UseCaseModule_ProvideGetUsersOfGroupFactory
    implements Factory<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<GetAllEntityTransformer<User>> transformerProvider;

  /**
   * Gives a single-User use case with empty parameters, the same type other factories use for the
   * current user. It is resolved on every get(), so building this use case also builds or fetches
   * that one.
   */
  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  public UseCaseModule_ProvideGetUsersOfGroupFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<User>> transformerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    // Only checked when assertions are enabled. Otherwise a null is stored and causes a
    // NullPointerException when get() runs.
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
  }

  @Override
  public IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> get() {
    // The client, transformer and current-user providers are resolved in that order. A null return
    // from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGetUsersOfGroup(
            rxDeskClientProvider.get(),
            transformerProvider.get(),
            getCurrentUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new instance through the Factory interface, taking the same arguments as the
   * constructor.
   */
  public static Factory<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<User>> transformerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    return new UseCaseModule_ProvideGetUsersOfGroupFactory(
        module,
        rxDeskClientProvider,
        transformerProvider,
        getCurrentUserProvider);
  }
}
