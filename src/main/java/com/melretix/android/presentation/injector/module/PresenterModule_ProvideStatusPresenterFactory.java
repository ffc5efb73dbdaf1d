/*
 * Creates an IStatusPresenter by passing a JobManager and an EventBus from their providers to
 * PresenterModule.provideStatusPresenter. Nothing is kept between calls, so each get() runs both
 * lookups and the module method again. A null result is rejected with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.mvp.presenter.IStatusPresenter;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideStatusPresenter.
 */
public final class PresenterModule_ProvideStatusPresenterFactory
    implements Factory<IStatusPresenter> {
  private final PresenterModule module;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public PresenterModule_ProvideStatusPresenterFactory(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // The asserts are only evaluated with JVM assertions enabled. A null provider otherwise fails
    // later, on the first get().
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public IStatusPresenter get() {
    // The JobManager is fetched first and the EventBus second. An exception from the first skips
    // the second and the module call.
    return Preconditions.checkNotNull(
        module.provideStatusPresenter(jobManagerProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, typed as Factory<IStatusPresenter>.
   */
  public static Factory<IStatusPresenter> create(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PresenterModule_ProvideStatusPresenterFactory(
        module,
        jobManagerProvider,
        eventBusProvider);
  }
}
