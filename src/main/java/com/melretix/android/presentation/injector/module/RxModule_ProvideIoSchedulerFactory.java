/*
 * Returns the I/O Scheduler from RxModule.provideIoScheduler, calling the module again on every
 * get().
 */
package com.melretix.android.presentation.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideIoSchedulerFactory(RxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A null from the module is rejected with a NullPointerException, so callers never hold a null
    // Scheduler.
    return Preconditions.checkNotNull(
        module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(RxModule module) {
    return new RxModule_ProvideIoSchedulerFactory(module);
  }
}
