/*
 * Supplies the macro list use case, parameterised by GetMacros.ExecutionParameters, through
 * UseCaseModule.provideGetMacros. Only the desk client and a GetAllEntityTransformer for Macro are
 * needed, with no scheduler or error transformer. Each get() resolves both providers and calls the
 * module again.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetMacros;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Macro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetMacrosFactory implements Factory<IGetEntityList<Macro, GetMacros.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Macro>> getAllEntityTransformerProvider;

  public UseCaseModule_ProvideGetMacrosFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Macro>> getAllEntityTransformerProvider) {  
    // Checked only with assertions enabled; otherwise a null provider is kept and fails on first
    // use in get().
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert getAllEntityTransformerProvider != null;
    this.getAllEntityTransformerProvider = getAllEntityTransformerProvider;
  }

  @Override 
  public IGetEntityList<Macro, GetMacros.ExecutionParameters> get() {  
    // Nothing is memoised, so each call can hand back a new use case unless the module returns a
    // shared one; a null result is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetMacros(
            deskClientProvider.get(), getAllEntityTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGetEntityList<Macro, GetMacros.ExecutionParameters>> create(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Macro>> getAllEntityTransformerProvider) {  
    return new UseCaseModule_ProvideGetMacrosFactory(module, deskClientProvider, getAllEntityTransformerProvider);
  }
}
