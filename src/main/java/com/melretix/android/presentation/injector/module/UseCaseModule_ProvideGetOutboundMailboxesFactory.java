/*
 * Supplies the outbound mailbox list use case, which takes EmptyExecutionParameters. It calls
 * UseCaseModule.provideGetOutboundMailboxes with the desk client and a GetAllEntityTransformer for
 * OutboundMailbox. Here the transformer provider field is called entityTransformerProvider rather
 * than getAllEntityTransformerProvider, but it plays the same role. Each get() resolves both
 * providers and delegates again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.OutboundMailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetOutboundMailboxesFactory implements Factory<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<OutboundMailbox>> entityTransformerProvider;

  public UseCaseModule_ProvideGetOutboundMailboxesFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<OutboundMailbox>> entityTransformerProvider) {  
    // Only active with assertions enabled; a null provider otherwise slips past construction and
    // fails inside get().
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert entityTransformerProvider != null;
    this.entityTransformerProvider = entityTransformerProvider;
  }

  @Override 
  public IGetEntityList<OutboundMailbox, EmptyExecutionParameters> get() {  
    // A null return from the module is converted into a NullPointerException here, so injected
    // fields never receive null from this factory.
    return Preconditions.checkNotNull(
        module.provideGetOutboundMailboxes(
            deskClientProvider.get(), entityTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>> create(
      UseCaseModule module, Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<OutboundMailbox>> entityTransformerProvider) {  
    return new UseCaseModule_ProvideGetOutboundMailboxesFactory(module, deskClientProvider, entityTransformerProvider);
  }
}
