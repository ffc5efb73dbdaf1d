/*
 * Supplies the event bus by asking the module, which returns the library's default bus, on each
 * get call.
 */
package com.melretix.android.presentation.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of ApplicationModule.provideDefaultEventBus.
 */
public final class ApplicationModule_ProvideDefaultEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDefaultEventBusFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // The module returns the default instance, so repeated calls yield the same bus even though
    // nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideDefaultEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultEventBusFactory(module);
  }
}
