/*
 * Provides the permission list use case with EmptyExecutionParameters by calling
 * UseCaseModule.provideGetPermissions. It feeds that method the desk client, a scheduler
 * transformer and an error transformer. The module and three providers are set once. Each get()
 * resolves all three and calls the module again without caching, then rejects a null result.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetPermissionsFactory implements Factory<IGetEntityList<Permission, EmptyExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetPermissionsFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // Assertions are skipped when disabled at runtime, so these lines do not guarantee non-null
    // fields in that case.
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
  public IGetEntityList<Permission, EmptyExecutionParameters> get() {  
    // Providers are read left to right in parameter order; if provideGetPermissions returns null,
    // checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetPermissions(
            deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the result typed as Factory so call sites stay independent
   * of this class.
   */
  public static Factory<IGetEntityList<Permission, EmptyExecutionParameters>> create(
      UseCaseModule module, Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetPermissionsFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
