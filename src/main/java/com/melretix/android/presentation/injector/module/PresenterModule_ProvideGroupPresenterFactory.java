/*
 * Assembles an IGroupsPresenter by asking four providers for a group list use case, a
 * users-of-group use case, a JobManager and an EventBus. These values are passed, in that order,
 * to PresenterModule.provideGroupPresenter. All references are fixed at construction. get() reruns
 * the whole chain on every call, with no caching in this class, and rejects a null presenter with
 * a NullPointerException.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.IGroupsPresenter;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideGroupPresenter.
 */
public final class PresenterModule_ProvideGroupPresenterFactory
    implements Factory<IGroupsPresenter> {
  private final PresenterModule module;

  /**
   * The group list use case takes EmptyExecutionParameters, while the one below takes
   * GetUsersOfGroup.ExecutionParameters. Their generic types differ, so passing one in the other's
   * place fails at compile time.
   */
  private final Provider<IGetEntityList<Group, EmptyExecutionParameters>> getGroupsProvider;

  private final Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public PresenterModule_ProvideGroupPresenterFactory(
      PresenterModule module,
      Provider<IGetEntityList<Group, EmptyExecutionParameters>> getGroupsProvider,
      Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Null checks here are active only with JVM assertions enabled. Otherwise a null provider
    // shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert getGroupsProvider != null;
    this.getGroupsProvider = getGroupsProvider;
    assert getUsersOfGroupProvider != null;
    this.getUsersOfGroupProvider = getUsersOfGroupProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public IGroupsPresenter get() {
    // The argument order must follow the parameter list of provideGroupPresenter. Each provider is
    // queried exactly once per get(), left to right, and a throw from any of them stops the rest.
    return Preconditions.checkNotNull(
        module.provideGroupPresenter(
            getGroupsProvider.get(),
            getUsersOfGroupProvider.get(),
            jobManagerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does and returns it under the
   * Factory<IGroupsPresenter> interface.
   */
  public static Factory<IGroupsPresenter> create(
      PresenterModule module,
      Provider<IGetEntityList<Group, EmptyExecutionParameters>> getGroupsProvider,
      Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new PresenterModule_ProvideGroupPresenterFactory(
        module,
        getGroupsProvider,
        getUsersOfGroupProvider,
        jobManagerProvider,
        eventBusProvider);
  }
}
