/*
 * Supplies a GetAllEntityTransformer for OutboundMailbox values by handing a SchedulerTransformer
 * and an ErrorTransformer to RxModule.provideGetAllOutboundMailboxTransformer. Every get() asks
 * both providers again and calls the module method again, so this class keeps no instance of its
 * own.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.OutboundMailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllOutboundMailboxTransformerFactory
    implements Factory<GetAllEntityTransformer<OutboundMailbox>> {
  private final RxModule module;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllOutboundMailboxTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These assert checks run only when Java assertions are enabled. Without them, a null argument
    // is stored as is and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<OutboundMailbox> get() {
    // The scheduler transformer is fetched before the error transformer, in the module method's
    // parameter order. A null from the module becomes a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideGetAllOutboundMailboxTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory so callers see only get().
   */
  public static Factory<GetAllEntityTransformer<OutboundMailbox>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllOutboundMailboxTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
