/*
 * Supplies the case unlock use case by delegating to UseCaseModule.provideUnlockCase. The
 * constructor keeps the module and providers for the desk client, scheduler transformer and error
 * transformer. Each get call asks those providers for values in that order and passes them to the
 * module method. The module result is returned directly and is not stored, so a second get calls
 * the module again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UnlockCase;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as IUpdateEntity over Case with UnlockCase.ExecutionParameters.
 */
public final class UseCaseModule_ProvideUnlockCaseFactory implements Factory<IUpdateEntity<Case, UnlockCase.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideUnlockCaseFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // Assertions are off unless enabled at JVM start. In that case nulls pass through here and
    // cause a NullPointerException inside get instead.
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public IUpdateEntity<Case, UnlockCase.ExecutionParameters> get() {  
    // A null from provideUnlockCase is not returned. checkNotNull throws NullPointerException with
    // the message given.
    return Preconditions.checkNotNull(
        module.provideUnlockCase(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory from the same four arguments the constructor takes.
   */
  public static Factory<IUpdateEntity<Case, UnlockCase.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideUnlockCaseFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
