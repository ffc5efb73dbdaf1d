/*
 * Exposes RxModule.provideGetAllFilterTransformer as a Factory for
 * GetAllEntityTransformer<Filter>. The module and the providers of its two inputs are captured
 * once at construction. Each get then draws a SchedulerTransformer and an ErrorTransformer from
 * them and delegates to the module method, producing a new transformer per call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllFilterTransformerFactory
    implements Factory<GetAllEntityTransformer<Filter>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllFilterTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Each assert fires only when assertions are enabled at run time. With them off, a null is
    // stored and the failure moves to the first get.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<Filter> get() {
    // Arguments are evaluated left to right, so the SchedulerTransformer is fetched first. A null
    // module result is turned into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideGetAllFilterTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type.
   */
  public static Factory<GetAllEntityTransformer<Filter>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllFilterTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
