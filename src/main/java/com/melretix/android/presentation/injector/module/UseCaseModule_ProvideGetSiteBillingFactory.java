/*
 * Supplies the site billing use case, a single entity lookup (IGetEntity, not a list) taking
 * EmptyExecutionParameters. It calls UseCaseModule.provideGetSiteBilling with the desk client, a
 * scheduler transformer and an error transformer. Construction stores the module and providers.
 * Every get() resolves the three providers and invokes the module anew.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.SiteBilling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetSiteBillingFactory implements Factory<IGetEntity<SiteBilling, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetSiteBillingFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // Each assert fires only when assertions are enabled; otherwise a null provider is saved and
    // breaks later in get().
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
  public IGetEntity<SiteBilling, EmptyExecutionParameters> get() {  
    // A fresh call into the module happens on every get(), and a null result is rejected with
    // NullPointerException using the message below.
    return Preconditions.checkNotNull(
        module.provideGetSiteBilling(
            deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor's, and the method returns the new instance as a
   * Factory.
   */
  public static Factory<IGetEntity<SiteBilling, EmptyExecutionParameters>> create(
      UseCaseModule module, Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetSiteBillingFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
