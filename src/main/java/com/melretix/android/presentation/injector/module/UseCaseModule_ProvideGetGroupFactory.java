/*
 * Builds the single group lookup use case for the injection graph through
 * UseCaseModule.provideGetGroup. It feeds that method the desk API client, a scheduler transformer
 * and an error transformer. Construction captures the module and the three providers. Every get()
 * resolves all three providers and calls the module again, with no caching of the returned use
 * case.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetGroup;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetGroupFactory implements Factory<IGetEntity<Group, GetGroup.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetGroupFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // Null checks here depend on assertions being enabled at runtime; without them a null provider
    // is only noticed when get() calls it.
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
  public IGetEntity<Group, GetGroup.ExecutionParameters> get() {  
    // The module result is checked for null on every call, so a module method that returns null
    // fails here instead of handing null to the object being injected.
    return Preconditions.checkNotNull(
        module.provideGetGroup(
            deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the constructor; the argument order must match the
   * constructor's.
   */
  public static Factory<IGetEntity<Group, GetGroup.ExecutionParameters>> create(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetGroupFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
