/*
 * Wraps RxModule.provideErrorTransformer as a Factory, so the graph obtains an ErrorTransformer on
 * demand. Each get call runs the module method again and rejects a null result with a
 * NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxModule_ProvideErrorTransformerFactory implements Factory<ErrorTransformer> {
  private final RxModule module;

  public RxModule_ProvideErrorTransformerFactory(RxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ErrorTransformer get() {
    return Preconditions.checkNotNull(
        module.provideErrorTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorTransformer> create(RxModule module) {
    return new RxModule_ProvideErrorTransformerFactory(module);
  }
}
