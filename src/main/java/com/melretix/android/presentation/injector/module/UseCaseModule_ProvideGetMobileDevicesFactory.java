/*
 * Builds the mobile device list use case for GetMobileDevices.ExecutionParameters by calling
 * UseCaseModule.provideGetMobileDevices with four resolved dependencies. These are the desk
 * client, a GetAllEntityTransformer for MobileDevice, a scheduler transformer and an error
 * transformer. All providers are captured once at construction. Each get() reads every provider in
 * turn and calls the module again. The returned use case is null-checked and never cached here.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetMobileDevices;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.MobileDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetMobileDevicesFactory implements Factory<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  /**
   * Bound to MobileDevice as its type argument; the compiler rejects a transformer provider for
   * any other entity in this slot.
   */
  private final Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<MobileDevice>> getAllEntityTransformerProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetMobileDevicesFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<MobileDevice>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // Every argument is asserted non-null, but only when assertions are enabled; otherwise the
    // first failure is a NullPointerException when get() dereferences the null provider.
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
  public IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters> get() {  
    // Argument evaluation order is client, list transformer, scheduler transformer, error
    // transformer, matching provideGetMobileDevices; a null return from it throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetMobileDevices(
            deskClientProvider.get(), getAllEntityTransformerProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same five arguments in the same order as the constructor and returns the instance
   * typed as Factory.
   */
  public static Factory<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>> create(
      UseCaseModule module, Provider<RxDeskClient> deskClientProvider,
      Provider<com.melretix.android.domain.rx.transformer.GetAllEntityTransformer<MobileDevice>> getAllEntityTransformerProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetMobileDevicesFactory(module, deskClientProvider, getAllEntityTransformerProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
