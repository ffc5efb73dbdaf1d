/*
 * Supplies an ILogout built by UseCaseModule.provideLogoutCurrentUser from an RxDeskClient, a
 * SchedulerTransformer and an ErrorTransformer. This ILogout takes only client-side dependencies,
 * while the other ILogout factory takes an ILogout plus app-side managers. The module and three
 * providers are stored once, and each get() calls the module afresh.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ILogout;
import com.melretix.java.apiclient.RxDeskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideLogoutCurrentUser.
 */
public final class UseCaseModule_ProvideLogoutCurrentUserFactory implements Factory<ILogout> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideLogoutCurrentUserFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These asserts take effect only with assertions enabled. With them off, a null is stored and
    // a NullPointerException follows at get().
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
  public ILogout get() {
    // The client, scheduler and error providers are resolved in that order. A null result becomes
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLogoutCurrentUser(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as Factory of ILogout.
   */
  public static Factory<ILogout> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvideLogoutCurrentUserFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
