/*
 * Returns the main-thread Scheduler from RxModule.provideMainThreadScheduler, calling the module
 * afresh on every get().
 */
package com.melretix.android.presentation.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxModule_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideMainThreadSchedulerFactory(RxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Rejects a null module result with a NullPointerException carrying this message, so no caller
    // receives a null Scheduler.
    return Preconditions.checkNotNull(
        module.provideMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(RxModule module) {
    return new RxModule_ProvideMainThreadSchedulerFactory(module);
  }
}
