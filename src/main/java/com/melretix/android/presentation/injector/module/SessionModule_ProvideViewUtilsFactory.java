/*
 * Supplies ViewUtils by delegating every get call to SessionModule.provideViewUtils, which takes
 * no inputs. A null result raises a NullPointerException carrying the message shown. The
 * constructor's assert checks the module only when JVM assertions are enabled.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.util.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of SessionModule.provideViewUtils.
 */
public final class SessionModule_ProvideViewUtilsFactory implements Factory<ViewUtils> {
  private final SessionModule module;

  public SessionModule_ProvideViewUtilsFactory(SessionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewUtils get() {
    return Preconditions.checkNotNull(
        module.provideViewUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewUtils> create(SessionModule module) {
    return new SessionModule_ProvideViewUtilsFactory(module);
  }
}
