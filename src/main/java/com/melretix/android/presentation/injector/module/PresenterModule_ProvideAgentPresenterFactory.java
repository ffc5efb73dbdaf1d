/*
 * Supplies IAgentsPresenter to Dagger by holding the module and one Provider for each parameter of
 * PresenterModule.provideAgentPresenter. Instances are built through create, and then each get
 * call draws fresh values from the four providers and passes them to the module method. Nothing is
 * cached here, so each get returns a new presenter.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.IAgentsPresenter;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PresenterModule_ProvideAgentPresenterFactory implements Factory<IAgentsPresenter> {
  /**
   * The instance whose provideAgentPresenter runs on every get.
   */
  private final PresenterModule module;
  private final Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider;
  private final Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public PresenterModule_ProvideAgentPresenterFactory(
      PresenterModule module,
      Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider,
      Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null is stored and
    // surfaces later in get as a NullPointerException.
    assert module != null;
    this.module = module;
    assert getUsersProvider != null;
    this.getUsersProvider = getUsersProvider;
    assert getUsersOfGroupProvider != null;
    this.getUsersOfGroupProvider = getUsersOfGroupProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public IAgentsPresenter get() {  
    // Providers are resolved in the module method's parameter order. A null result throws
    // NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAgentPresenter(getUsersProvider.get(), getUsersOfGroupProvider.get(), jobManagerProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<IAgentsPresenter> create(
      PresenterModule module,
      Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider,
      Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>> getUsersOfGroupProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    return new PresenterModule_ProvideAgentPresenterFactory(module, getUsersProvider, getUsersOfGroupProvider, jobManagerProvider, eventBusProvider);
  }
}
