/*
 * Wraps RxModule.provideGetAllOpportunityAttachmentTransformer so the graph can obtain
 * GetAllEntityTransformer<OpportunityAttachment> through the Factory interface. The module and the
 * providers of both inputs are fixed at construction. Each get asks those providers for a
 * SchedulerTransformer and then an ErrorTransformer and passes them to the module method. A fresh
 * transformer comes back every time.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.OpportunityAttachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllOpportunityAttachmentTransformerFactory
    implements Factory<GetAllEntityTransformer<OpportunityAttachment>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllOpportunityAttachmentTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These null checks only run when assertions are enabled. With them off, a null argument is
    // accepted and only fails once get invokes it.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<OpportunityAttachment> get() {
    // The SchedulerTransformer provider runs before the ErrorTransformer provider because of
    // left-to-right argument evaluation. A null module result raises a NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        module.provideGetAllOpportunityAttachmentTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, exposing only the Factory type.
   */
  public static Factory<GetAllEntityTransformer<OpportunityAttachment>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllOpportunityAttachmentTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
