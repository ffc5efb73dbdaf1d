/*
 * Provides GetAllEntityTransformer<Group> through the Factory interface by delegating to
 * RxModule.provideGetAllGroupTransformer. The module and the two input providers are held in final
 * fields. Every get pulls fresh inputs from those providers and calls the module again, so no
 * instance is shared between calls.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllGroupTransformerFactory
    implements Factory<GetAllEntityTransformer<Group>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllGroupTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Null checks here depend on assertions being enabled. If they are disabled, a null slips
    // through and surfaces as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<Group> get() {
    // The SchedulerTransformer is requested before the ErrorTransformer, following left-to-right
    // argument evaluation. A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetAllGroupTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, typed as a Factory.
   */
  public static Factory<GetAllEntityTransformer<Group>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllGroupTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
