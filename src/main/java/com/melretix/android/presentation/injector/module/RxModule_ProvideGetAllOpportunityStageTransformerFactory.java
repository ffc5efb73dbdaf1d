/*
 * Adapts RxModule.provideGetAllOpportunityStageTransformer into a Factory for
 * GetAllEntityTransformer<OpportunityStage>. The module and the providers of its
 * SchedulerTransformer and ErrorTransformer inputs are kept in final fields. Every get call
 * obtains both inputs from those providers and delegates to the module, returning a new
 * transformer each time.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.OpportunityStage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllOpportunityStageTransformerFactory
    implements Factory<GetAllEntityTransformer<OpportunityStage>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllOpportunityStageTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Each assert is effective only when the JVM enables assertions. Without that, a null is
    // stored and the failure shows up on the first get.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<OpportunityStage> get() {
    // Left-to-right evaluation fetches the scheduler input before the error input. If the module
    // returns null, checkNotNull throws a NullPointerException with this message rather than
    // passing the null on.
    return Preconditions.checkNotNull(
        module.provideGetAllOpportunityStageTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the factory exactly as the constructor does, returning it as the Factory interface.
   */
  public static Factory<GetAllEntityTransformer<OpportunityStage>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllOpportunityStageTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
