/*
 * Assembles an ICaseDetailsPresenter by pulling nine dependencies from their providers and passing
 * them to PresenterModule.provideCaseDetailsPresenter. These are navigation, attachments, an
 * EventBus, a JobManager, and five use cases that fetch a draft, a macro preview, a user, a group
 * and the current user. The constructor stores the module and providers once. Each get() queries
 * every provider again and calls the module anew, so the factory keeps no presenter between calls.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetDraft;
import com.melretix.android.domain.usecase.impl.GetGroup;
import com.melretix.android.domain.usecase.impl.GetUser;
import com.melretix.android.domain.usecase.impl.PreviewMacro;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseDetailsPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideCaseDetailsPresenter.
 */
public final class PresenterModule_ProvideCaseDetailsPresenterFactory
    implements Factory<ICaseDetailsPresenter> {
  /**
   * The module whose provideCaseDetailsPresenter builds the presenter. It is used unchanged for
   * every get().
   */
  private final PresenterModule module;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AttachmentManager> attachmentManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<IGetEntity<Message, GetDraft.ExecutionParameters>> getDraftProvider;

  private final Provider<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>> previewMacroProvider;

  private final Provider<IGetEntity<User, GetUser.ExecutionParameters>> getUserProvider;

  private final Provider<IGetEntity<Group, GetGroup.ExecutionParameters>> getGroupProvider;

  /**
   * Shares the User result type with getUserProvider but is parameterised by
   * EmptyExecutionParameters instead of GetUser.ExecutionParameters. Because of that, swapping the
   * two in get() or create() would not compile.
   */
  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  public PresenterModule_ProvideCaseDetailsPresenterFactory(
      PresenterModule module,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AttachmentManager> attachmentManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<IGetEntity<Message, GetDraft.ExecutionParameters>> getDraftProvider,
      Provider<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>> previewMacroProvider,
      Provider<IGetEntity<User, GetUser.ExecutionParameters>> getUserProvider,
      Provider<IGetEntity<Group, GetGroup.ExecutionParameters>> getGroupProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    // Each pair checks one argument and stores it. The checks only run with assertions enabled;
    // without them a null provider is kept and fails once get() calls it.
    assert module != null;
    this.module = module;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert attachmentManagerProvider != null;
    this.attachmentManagerProvider = attachmentManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert getDraftProvider != null;
    this.getDraftProvider = getDraftProvider;
    assert previewMacroProvider != null;
    this.previewMacroProvider = previewMacroProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert getGroupProvider != null;
    this.getGroupProvider = getGroupProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
  }

  @Override
  public ICaseDetailsPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order listed,
    // ending with getCurrentUserProvider. If any provider throws, the later ones are skipped and
    // the module is never called. A null presenter throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideCaseDetailsPresenter(
            appNavigatorProvider.get(),
            attachmentManagerProvider.get(),
            eventBusProvider.get(),
            jobManagerProvider.get(),
            getDraftProvider.get(),
            previewMacroProvider.get(),
            getUserProvider.get(),
            getGroupProvider.get(),
            getCurrentUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same ten arguments, in the same order as the constructor.
   */
  public static Factory<ICaseDetailsPresenter> create(
      PresenterModule module,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AttachmentManager> attachmentManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<IGetEntity<Message, GetDraft.ExecutionParameters>> getDraftProvider,
      Provider<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>> previewMacroProvider,
      Provider<IGetEntity<User, GetUser.ExecutionParameters>> getUserProvider,
      Provider<IGetEntity<Group, GetGroup.ExecutionParameters>> getGroupProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    return new PresenterModule_ProvideCaseDetailsPresenterFactory(
        module,
        appNavigatorProvider,
        attachmentManagerProvider,
        eventBusProvider,
        jobManagerProvider,
        getDraftProvider,
        previewMacroProvider,
        getUserProvider,
        getGroupProvider,
        getCurrentUserProvider);
  }
}
