/*
 * Hands out a JobManager by calling the no-argument ApplicationModule.provideJobManager on every
 * get(). The module reference is the factory's only state.
 */
package com.melretix.android.presentation.injector.module;

import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of ApplicationModule.provideJobManager.
 */
public final class ApplicationModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJobManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JobManager get() {
    // A null return raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideJobManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static Factory<JobManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideJobManagerFactory(module);
  }
}
