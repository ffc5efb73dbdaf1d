/*
 * Builds an ICaseNotePresenter by taking a JobManager from its provider and passing it to
 * PresenterModule.provideCaseNotePresenter. The module and provider are fixed when the factory is
 * made.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.presentation.mvp.presenter.ICaseNotePresenter;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of PresenterModule.provideCaseNotePresenter.
 */
public final class PresenterModule_ProvideCaseNotePresenterFactory
    implements Factory<ICaseNotePresenter> {
  private final PresenterModule module;

  private final Provider<JobManager> jobManagerProvider;

  public PresenterModule_ProvideCaseNotePresenterFactory(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider) {
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public ICaseNotePresenter get() {
    // The JobManager is fetched and the module called on each get(). A null presenter throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCaseNotePresenter(jobManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ICaseNotePresenter> create(
      PresenterModule module,
      Provider<JobManager> jobManagerProvider) {
    return new PresenterModule_ProvideCaseNotePresenterFactory(module, jobManagerProvider);
  }
}
