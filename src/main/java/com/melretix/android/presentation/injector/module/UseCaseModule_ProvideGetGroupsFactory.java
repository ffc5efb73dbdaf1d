/*
 * Supplies the group list use case, which takes EmptyExecutionParameters, by calling
 * UseCaseModule.provideGetGroups with the desk client and a GetAllEntityTransformer for Group.
 * Unlike the single group factory, it takes no scheduler or error transformer providers. Each
 * get() resolves both providers and calls the module anew.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetGroupsFactory implements Factory<IGetEntityList<Group, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Group>> getAllEntityTransformerProvider;

  public UseCaseModule_ProvideGetGroupsFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Group>> getAllEntityTransformerProvider) {  
    // Enforced only when assertions are on; otherwise a null provider passes through and breaks on
    // the first get().
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert getAllEntityTransformerProvider != null;
    this.getAllEntityTransformerProvider = getAllEntityTransformerProvider;
  }

  @Override 
  public IGetEntityList<Group, EmptyExecutionParameters> get() {  
    // The client provider is read before the transformer provider, and a null list use case from
    // the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetGroups(
            deskClientProvider.get(), getAllEntityTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntityList<Group, EmptyExecutionParameters>> create(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Group>> getAllEntityTransformerProvider) {  
    return new UseCaseModule_ProvideGetGroupsFactory(module, deskClientProvider, getAllEntityTransformerProvider);
  }
}
