/*
 * Builds a SchedulerTransformer from two Scheduler providers, one for I/O and one for the main
 * thread, by calling RxModule.provideSchedulerTransformer on each get().
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.rx.transformer.SchedulerTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxModule_ProvideSchedulerTransformerFactory
    implements Factory<SchedulerTransformer> {
  private final RxModule module;

  /**
   * Both providers share the type Provider<Scheduler>, so only argument position tells them apart.
   * Swapping them in a constructor or create call would still compile but exchange the two
   * threads.
   */
  private final Provider<Scheduler> ioThreadProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public RxModule_ProvideSchedulerTransformerFactory(
      RxModule module,
      Provider<Scheduler> ioThreadProvider,
      Provider<Scheduler> mainThreadProvider) {
    assert module != null;
    this.module = module;
    assert ioThreadProvider != null;
    this.ioThreadProvider = ioThreadProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SchedulerTransformer get() {
    // The I/O scheduler goes first and the main-thread scheduler second, matching the module
    // method. A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSchedulerTransformer(ioThreadProvider.get(), mainThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same argument order as the constructor: I/O provider, then main-thread provider.
   */
  public static Factory<SchedulerTransformer> create(
      RxModule module,
      Provider<Scheduler> ioThreadProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new RxModule_ProvideSchedulerTransformerFactory(
        module, ioThreadProvider, mainThreadProvider);
  }
}
