/*
 * Provides the mobile device settings list use case, keyed by
 * GetMobileDeviceSettings.ExecutionParameters, by calling
 * UseCaseModule.provideGetMobileDeviceSettings. It uses the desk client, a scheduler transformer
 * and an error transformer, but no GetAllEntityTransformer, unlike the device list factory.
 * Construction stores the module and the three providers. Each get() resolves them afresh and
 * delegates to the module.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetMobileDeviceSettings;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetMobileDeviceSettingsFactory implements Factory<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>> {
  private final UseCaseModule module;

  private final Provider<RxDeskClient> deskClientProvider;

  private final Provider<SchedulerTransformer> schedulerTransformerProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  public UseCaseModule_ProvideGetMobileDeviceSettingsFactory(UseCaseModule module,
      Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    // These checks run only when assertions are enabled at runtime; a disabled check lets null
    // through to get().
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
  public IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters> get() {  
    // Provider values are fetched in parameter order on every call; a null use case from the
    // module is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGetMobileDeviceSettings(
            deskClientProvider.get(), schedulerTransformerProvider.get(), errorTransformerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience wrapper around the constructor that exposes only the Factory interface.
   */
  public static Factory<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>> create(
      UseCaseModule module, Provider<RxDeskClient> deskClientProvider,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {  
    return new UseCaseModule_ProvideGetMobileDeviceSettingsFactory(module, deskClientProvider, schedulerTransformerProvider, errorTransformerProvider);
  }
}
