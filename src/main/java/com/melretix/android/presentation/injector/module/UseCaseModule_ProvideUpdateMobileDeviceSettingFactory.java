/*
 * Supplies the mobile device setting update use case by delegating to
 * UseCaseModule.provideUpdateMobileDeviceSetting. The constructor keeps the module and providers
 * for the desk client, scheduler transformer and error transformer. A get call asks each provider
 * for a value in that order and forwards them to the module method. Results are not retained, so
 * every get produces whatever the module returns for that call.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposed as IUpdateEntity of Setting with UpdateMobileDeviceSetting.ExecutionParameters.
 */
public final class UseCaseModule_ProvideUpdateMobileDeviceSettingFactory implements Factory<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideUpdateMobileDeviceSettingFactory(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    // These asserts check for null only when assertions are enabled. With them disabled, a null
    // module or provider throws a NullPointerException only at get.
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
  public IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters> get() {  
    // A null from provideUpdateMobileDeviceSetting makes checkNotNull throw NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideUpdateMobileDeviceSetting(deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the Factory interface type.
   */
  public static Factory<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>> create(UseCaseModule module, Provider<RxDeskClient> deskClientProvider, Provider<SchedulerTransformer> schedulerTransformerProvider, Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideUpdateMobileDeviceSettingFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
