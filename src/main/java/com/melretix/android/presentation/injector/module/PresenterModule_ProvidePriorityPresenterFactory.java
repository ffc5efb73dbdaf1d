/*
 * Creates an IPriorityPresenter by passing the current JobManager and EventBus from their
 * providers to PresenterModule.providePriorityPresenter. Each get() repeats both lookups and the
 * module call. A null presenter is refused with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.mvp.presenter.IPriorityPresenter;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.providePriorityPresenter.
 */
public final class PresenterModule_ProvidePriorityPresenterFactory
    implements Factory<IPriorityPresenter> {
  private final PresenterModule module;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public PresenterModule_ProvidePriorityPresenterFactory(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // The assert checks run only with JVM assertions on. Otherwise a null is stored and surfaces
    // on the first get().
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public IPriorityPresenter get() {
    // The JobManager provider is queried before the EventBus provider. A throw from the first
    // skips the second and the module call.
    return Preconditions.checkNotNull(
        module.providePriorityPresenter(jobManagerProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns what the constructor would build, as Factory<IPriorityPresenter>.
   */
  public static Factory<IPriorityPresenter> create(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PresenterModule_ProvidePriorityPresenterFactory(
        module,
        jobManagerProvider,
        eventBusProvider);
  }
}
