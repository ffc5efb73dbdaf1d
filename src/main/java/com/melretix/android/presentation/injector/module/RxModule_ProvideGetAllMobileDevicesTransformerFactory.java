/*
 * Supplies GetAllEntityTransformer<MobileDevice> as a Factory by delegating to
 * RxModule.provideGetAllMobileDevicesTransformer. It stores the module plus one provider for each
 * input. On each get it resolves a SchedulerTransformer and then an ErrorTransformer and hands
 * both to the module. Because nothing is cached, every get returns a newly built transformer.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.MobileDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllMobileDevicesTransformerFactory
    implements Factory<GetAllEntityTransformer<MobileDevice>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllMobileDevicesTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Assertions are disabled unless the JVM enables them, so these lines may not reject a null. A
    // stored null then fails inside get.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<MobileDevice> get() {
    // Arguments are resolved left to right, scheduler first. A null from the module is converted
    // by checkNotNull into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetAllMobileDevicesTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would, typed as a Factory.
   */
  public static Factory<GetAllEntityTransformer<MobileDevice>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllMobileDevicesTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
