/*
 * Supplies the IGetEntityList for Attachment with GetAttachments.ExecutionParameters. Each get
 * call passes the API client and a GetAllEntityTransformer of Attachment to
 * UseCaseModule.provideGetAttachments. This factory takes that single typed transformer instead of
 * separate scheduler and error transformers. A null result becomes a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetAttachments;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of UseCaseModule.provideGetAttachments.
 */
public final class UseCaseModule_ProvideGetAttachmentsFactory
    implements Factory<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> rxDeskClientProvider;

  private final Provider<GetAllEntityTransformer<Attachment>> transformerProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null is stored and
   * fails in get.
   */
  public UseCaseModule_ProvideGetAttachmentsFactory(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<Attachment>> transformerProvider) {
    assert module != null;
    this.module = module;
    assert rxDeskClientProvider != null;
    this.rxDeskClientProvider = rxDeskClientProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  /**
   * The client is obtained before the transformer. If either provider throws,
   * provideGetAttachments is not called.
   */
  @Override
  public IGetEntityList<Attachment, GetAttachments.ExecutionParameters> get() {
    return Preconditions.checkNotNull(
        module.provideGetAttachments(rxDeskClientProvider.get(), transformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>> create(
      UseCaseModule module,
      Provider<RxDeskClient> rxDeskClientProvider,
      Provider<GetAllEntityTransformer<Attachment>> transformerProvider) {
    return new UseCaseModule_ProvideGetAttachmentsFactory(
        module,
        rxDeskClientProvider,
        transformerProvider);
  }
}
