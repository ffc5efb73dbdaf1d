/*
 * Delegates to RxModule.provideGetAllLabelTransformer to supply GetAllEntityTransformer<Label> as
 * a Factory. It keeps the module alongside providers for the SchedulerTransformer and
 * ErrorTransformer inputs. Each get resolves both inputs from their providers and builds a new
 * transformer through the module.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllLabelTransformerFactory
    implements Factory<GetAllEntityTransformer<Label>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllLabelTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These checks only take effect when the JVM runs with assertions on. Otherwise nulls are
    // stored and fail once get uses them.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<Label> get() {
    // Left-to-right evaluation means the scheduler provider is consulted first. Should the module
    // return null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetAllLabelTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it returns the interface type.
   */
  public static Factory<GetAllEntityTransformer<Label>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllLabelTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
