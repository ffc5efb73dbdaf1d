/*
 * Returns RxModule.provideRetryTransformer's result on every get(), holding only the module
 * reference.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.RetryTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxModule_ProvideRetryTransformerFactory implements Factory<RetryTransformer> {
  private final RxModule module;

  public RxModule_ProvideRetryTransformerFactory(RxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RetryTransformer get() {
    // The module method takes no arguments. A null return raises a NullPointerException with this
    // message instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideRetryTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetryTransformer> create(RxModule module) {
    return new RxModule_ProvideRetryTransformerFactory(module);
  }
}
