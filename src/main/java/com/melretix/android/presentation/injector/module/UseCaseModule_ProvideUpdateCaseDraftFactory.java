/*
 * Supplies the use case bound for updating a case draft message, delegating to
 * UseCaseModule.provideUpdateCaseDraft. The module and three providers are captured at
 * construction. Each get call draws the client, scheduler transformer and error transformer from
 * their providers in that order and forwards them. Nothing is memoized here, so the module method
 * runs on every get.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.RxDeskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The entity type is named with its full package, com.melretix.java.apiclient.model.Message, and
 * the parameter type comes from UpdateCaseMessage, not a draft-named class.
 */
public final class UseCaseModule_ProvideUpdateCaseDraftFactory implements Factory<IUpdateEntity<com.melretix.java.apiclient.model.Message, UpdateCaseMessage.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideUpdateCaseDraftFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // These null checks take effect only under enabled assertions. Otherwise the first get is
    // where a null module or provider throws.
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
  public IUpdateEntity<com.melretix.java.apiclient.model.Message, UpdateCaseMessage.ExecutionParameters> get() {  
    // provideUpdateCaseDraft must not return null. checkNotNull throws NullPointerException with
    // this message if it does.
    return Preconditions.checkNotNull(
        module.provideUpdateCaseDraft(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to calling the constructor.
   */
  public static Factory<IUpdateEntity<com.melretix.java.apiclient.model.Message, UpdateCaseMessage.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideUpdateCaseDraftFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
