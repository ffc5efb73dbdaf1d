/*
 * Adapts RxModule.provideGetAllAttachmentTransformer to the Factory interface, holding the module
 * and providers for its two inputs. Each get call pulls a SchedulerTransformer and then an
 * ErrorTransformer from those providers and hands both to the module method. Nothing is cached, so
 * repeated get calls return separate transformer instances.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.java.apiclient.model.Attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideGetAllAttachmentTransformerFactory
    implements Factory<GetAllEntityTransformer<Attachment>> {
  private final RxModule module;
  private final Provider<SchedulerTransformer> schedulerTransformerProvider;
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public RxModule_ProvideGetAllAttachmentTransformerFactory(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert schedulerTransformerProvider != null;
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    assert errorTransformerProvider != null;
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public GetAllEntityTransformer<Attachment> get() {
    // Java evaluates arguments left to right, so the scheduler provider is asked before the error
    // provider. A null returned by the module method becomes a NullPointerException carrying the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideGetAllAttachmentTransformer(
            schedulerTransformerProvider.get(), errorTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<GetAllEntityTransformer<Attachment>> create(
      RxModule module,
      Provider<SchedulerTransformer> schedulerTransformerProvider,
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new RxModule_ProvideGetAllAttachmentTransformerFactory(
        module, schedulerTransformerProvider, errorTransformerProvider);
  }
}
