/*
 * Supplies the case update use case by calling UseCaseModule.provideUpdateCase. The constructor
 * stores the module and providers for the desk client, scheduler transformer and error
 * transformer. On each get, the providers are resolved in that order and their values are passed
 * to the module method. The returned use case is not cached by this factory, so every get repeats
 * the module call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound as IUpdateEntity of Case with UpdateCase.ExecutionParameters, distinct from the UnlockCase
 * binding on the same entity.
 */
public final class UseCaseModule_ProvideUpdateCaseFactory implements Factory<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideUpdateCaseFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // Each assert is skipped unless assertions are enabled, so a null may be stored and only fail
    // with a NullPointerException when get runs.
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
  public IUpdateEntity<Case, UpdateCase.ExecutionParameters> get() {  
    // checkNotNull stops a null from provideUpdateCase reaching callers by throwing
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUpdateCase(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new instance typed as Factory, the same as the constructor.
   */
  public static Factory<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideUpdateCaseFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
