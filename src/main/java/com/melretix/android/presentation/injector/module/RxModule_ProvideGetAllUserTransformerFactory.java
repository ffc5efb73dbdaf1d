/*
 * Supplies a GetAllEntityTransformer for User values by passing a freshly fetched
 * SchedulerTransformer and ErrorTransformer to RxModule.provideGetAllUserTransformer on each
 * get(). It holds only the module and the two providers and caches no result.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllUserTransformerFactory
    implements Factory<GetAllEntityTransformer<User>> {
  private final RxModule module;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllUserTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Assertions are usually off at run time, so a null argument is normally stored and fails with
    // a NullPointerException only when get() first uses it.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<User> get() {
    // Arguments go in scheduler-then-error order. A null return is turned into a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGetAllUserTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type.
   */
  public static Factory<GetAllEntityTransformer<User>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllUserTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
