/*
 * Turns RxModule.provideGetAllCustomFieldTransformer into a Factory for
 * GetAllEntityTransformer<CustomField>. It stores the module with one provider per input. On every
 * get it fetches a SchedulerTransformer and an ErrorTransformer from those providers and passes
 * them to the module. No result is kept between calls, so each get builds a new transformer.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.CustomField;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllCustomFieldTransformerFactory
    implements Factory<GetAllEntityTransformer<CustomField>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllCustomFieldTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // Assertions are checked only under an assertions-enabled JVM. Without them a null provider is
    // accepted here and only fails when get calls it.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<CustomField> get() {
    // The scheduler provider is called before the error provider because arguments are evaluated
    // left to right. checkNotNull throws a NullPointerException with the given message if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideGetAllCustomFieldTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is exposed only through the Factory interface.
   */
  public static Factory<GetAllEntityTransformer<CustomField>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllCustomFieldTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
