/*
 * Produces an ICaseLabelsPresenter by pulling a label list use case, a JobManager and an EventBus
 * from their providers and calling PresenterModule.provideLabelsPresenter with them. Nothing is
 * cached here. Each get() queries all three providers again and calls the module again, and a null
 * return is rejected with a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseLabelsPresenter;
import com.melretix.java.apiclient.model.Label;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideLabelsPresenter.
 */
public final class PresenterModule_ProvideLabelsPresenterFactory
    implements Factory<ICaseLabelsPresenter> {
  private final PresenterModule module;

  /**
   * Label list use case that takes EmptyExecutionParameters. Its generic type must match the first
   * parameter of provideLabelsPresenter.
   */
  private final Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public PresenterModule_ProvideLabelsPresenterFactory(
      PresenterModule module,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // The asserts take effect only under enabled JVM assertions. A null that slips past them fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert getLabelsProvider != null;
    this.getLabelsProvider = getLabelsProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ICaseLabelsPresenter get() {
    // The providers are called in source order before the module method. If the JobManager
    // provider throws, the EventBus provider is never asked.
    return Preconditions.checkNotNull(
        module.provideLabelsPresenter(
            getLabelsProvider.get(),
            jobManagerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as Factory<ICaseLabelsPresenter>.
   */
  public static Factory<ICaseLabelsPresenter> create(
      PresenterModule module,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PresenterModule_ProvideLabelsPresenterFactory(
        module,
        getLabelsProvider,
        jobManagerProvider,
        eventBusProvider);
  }
}
