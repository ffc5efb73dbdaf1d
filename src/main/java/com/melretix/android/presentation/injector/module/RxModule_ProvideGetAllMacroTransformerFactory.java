/*
 * Presents RxModule.provideGetAllMacroTransformer as a Factory for GetAllEntityTransformer<Macro>.
 * The constructor captures the module and the providers for its two dependencies. Every get
 * fetches a SchedulerTransformer, then an ErrorTransformer, and passes them to the module method,
 * yielding a separate transformer on each call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Macro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllMacroTransformerFactory
    implements Factory<GetAllEntityTransformer<Macro>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllMacroTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // The asserts guard against null only when assertions are enabled. Otherwise the null is kept
    // and the error appears later in get.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<Macro> get() {
    // checkNotNull turns a null module result into a NullPointerException carrying the message
    // given here, so a null never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideGetAllMacroTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor wrapper that returns the Factory interface.
   */
  public static Factory<GetAllEntityTransformer<Macro>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllMacroTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
