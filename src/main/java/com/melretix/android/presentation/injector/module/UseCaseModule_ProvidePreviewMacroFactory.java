/*
 * Supplies a use case that returns a MacroResponse for PreviewMacro.ExecutionParameters, built by
 * UseCaseModule.providePreviewMacro from an RxDeskClient, a SchedulerTransformer and an
 * ErrorTransformer. The module and the three providers are kept from construction. Each get()
 * resolves the providers again and calls the module, so the factory holds nothing between calls.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.PreviewMacro;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.MacroResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.providePreviewMacro.
 */
public final class UseCaseModule_ProvidePreviewMacroFactory
    implements Factory<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvidePreviewMacroFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and surfaces
    // as a NullPointerException on get().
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
  public IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters> get() {
    // The client, scheduler and error providers are asked in that order. If the module returns
    // null, checkNotNull throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePreviewMacro(
            rxDeskClientProvider.get(),
            schedulerTransformerProvider.get(),
            errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory the same way as the constructor and returns it as the Factory interface.
   */
  public static Factory<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new UseCaseModule_ProvidePreviewMacroFactory(
        module,
        rxDeskClientProvider,
        schedulerTransformerProvider,
        errorTransformerProvider);
  }
}
