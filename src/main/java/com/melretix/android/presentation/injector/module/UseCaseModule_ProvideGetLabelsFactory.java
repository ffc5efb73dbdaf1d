/*
 * Produces the label list use case with EmptyExecutionParameters. It calls
 * UseCaseModule.provideGetLabels with four resolved dependencies: the desk client, a
 * GetAllEntityTransformer for Label, a scheduler transformer and an error transformer. The module
 * and all four providers are fixed at construction. Every get() reads each provider and invokes
 * the module again, and the result is not cached.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetLabelsFactory implements Factory<IGetEntityList<Label, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  /**
   * The type argument is fixed to Label, so a transformer provider for another entity type will
   * not compile as an argument here or in create.
   */
  private final Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Label>> getAllEntityTransformerProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetLabelsFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Label>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // Assertions guard each argument only when enabled; with them disabled, a null is stored and
    // surfaces as a NullPointerException at the matching provider call in get().
    assert module != null;
    this.module = module;
    assert deskClientProvider != null;
    this.deskClientProvider = deskClientProvider;
    assert getAllEntityTransformerProvider != null;
    this.getAllEntityTransformerProvider = getAllEntityTransformerProvider;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override 
  public IGetEntityList<Label, EmptyExecutionParameters> get() {  
    // The four provider calls run left to right in the order provideGetLabels declares its
    // parameters; a null return triggers checkNotNull's NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetLabels(
            deskClientProvider.get(), getAllEntityTransformerProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order mirrors the constructor exactly, so swapping the two transformer providers
   * would not compile because their types differ.
   */
  public static Factory<IGetEntityList<Label, EmptyExecutionParameters>> create(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<Label>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetLabelsFactory(module, deskClientProvider, getAllEntityTransformerProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
