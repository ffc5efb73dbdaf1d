/*
 * Builds an ICaseViewPresenter from sixteen dependencies. These include use cases for fetching,
 * locking and unlocking a case, its feed, attachments, users, labels and custom fields, plus a job
 * manager, navigator, attachment manager and the main Scheduler. Each dependency is held as a
 * Provider, and nothing is resolved until get(). Each get() pulls one value from every provider in
 * a fixed order and hands them all to PresenterModule.provideCaseViewPresenter. The factory caches
 * nothing, so repeated get() calls reach the module method each time. The constructor and create()
 * accept the providers in the same order that get() passes their values on.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.GetAttachments;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.GetCaseFeed;
import com.melretix.android.domain.usecase.impl.LockCase;
import com.melretix.android.domain.usecase.impl.UnlockCase;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseViewPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import rx.Scheduler;

/**
 * Factory of PresenterModule.provideCaseViewPresenter.
 */
public final class PresenterModule_ProvideCaseViewPresenterFactory
    implements Factory<ICaseViewPresenter> {
  /**
   * Module that turns the sixteen resolved dependencies into the presenter. This one instance
   * serves every get() call.
   */
  private final PresenterModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Single-case fetch use case, parameterised by GetCase.ExecutionParameters.
   */
  private final Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider;

  /**
   * Yields a list of User and needs no parameters. It is distinct from getCurrentUserProvider,
   * which yields a single User.
   */
  private final Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider;

  private final Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider;

  /**
   * lockCaseProvider and unlockCaseProvider share the IUpdateEntity<Case, ...> shape. Only the
   * LockCase or UnlockCase execution-parameter type separates them, and that generic argument is
   * what lets the compiler reject passing one where the other is expected.
   */
  private final Provider<IUpdateEntity<Case, LockCase.ExecutionParameters>> lockCaseProvider;

  private final Provider<IUpdateEntity<Case, UnlockCase.ExecutionParameters>> unlockCaseProvider;

  private final Provider<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>> getAttachmentsProvider;

  /**
   * Paginated Message list for a case feed, driven by GetCaseFeed.ExecutionParameters.
   */
  private final Provider<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>> getCaseFeedProvider;

  /**
   * Single User fetched with EmptyExecutionParameters, passed to the module separately from the
   * full user list.
   */
  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<DeskNotificationManager> notificationManagerProvider;

  /**
   * Custom fields returned as a map with String keys, requested with no parameters.
   */
  private final Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AttachmentManager> attachmentManagerProvider;

  /**
   * The only Scheduler this factory supplies. Unlike the company and customer factories, no io
   * scheduler is passed to this presenter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public PresenterModule_ProvideCaseViewPresenterFactory(
      PresenterModule module,
      Provider<EventBus> eventBusProvider,
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider,
      Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<IUpdateEntity<Case, LockCase.ExecutionParameters>> lockCaseProvider,
      Provider<IUpdateEntity<Case, UnlockCase.ExecutionParameters>> unlockCaseProvider,
      Provider<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>> getAttachmentsProvider,
      Provider<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>> getCaseFeedProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<DeskNotificationManager> notificationManagerProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AttachmentManager> attachmentManagerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Null checks here take effect only with assertions enabled. Without them, a null provider is
    // kept and the failure appears as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert getCaseProvider != null;
    this.getCaseProvider = getCaseProvider;
    assert getUsersProvider != null;
    this.getUsersProvider = getUsersProvider;
    assert getLabelsProvider != null;
    this.getLabelsProvider = getLabelsProvider;
    assert lockCaseProvider != null;
    this.lockCaseProvider = lockCaseProvider;
    assert unlockCaseProvider != null;
    this.unlockCaseProvider = unlockCaseProvider;
    assert getAttachmentsProvider != null;
    this.getAttachmentsProvider = getAttachmentsProvider;
    assert getCaseFeedProvider != null;
    this.getCaseFeedProvider = getCaseFeedProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert getCustomFieldsProvider != null;
    this.getCustomFieldsProvider = getCustomFieldsProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert attachmentManagerProvider != null;
    this.attachmentManagerProvider = attachmentManagerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ICaseViewPresenter get() {
    // Arguments are evaluated left to right, so the providers run in the listed order. This
    // matters if any provider has side effects or depends on another having run. The order must
    // line up with provideCaseViewPresenter's parameters. Neighbouring entries of the same generic
    // shape, such as the lock and unlock use cases, are protected by their distinct type
    // arguments. A null return becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCaseViewPresenter(
            eventBusProvider.get(),
            getCaseProvider.get(),
            getUsersProvider.get(),
            getLabelsProvider.get(),
            lockCaseProvider.get(),
            unlockCaseProvider.get(),
            getAttachmentsProvider.get(),
            getCaseFeedProvider.get(),
            getCurrentUserProvider.get(),
            permissionsHelperProvider.get(),
            notificationManagerProvider.get(),
            getCustomFieldsProvider.get(),
            jobManagerProvider.get(),
            appNavigatorProvider.get(),
            attachmentManagerProvider.get(),
            mainSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It exists so callers can obtain a
   * Factory<ICaseViewPresenter> without naming this class, and it adds no checks beyond the
   * constructor's asserts.
   */
  public static Factory<ICaseViewPresenter> create(
      PresenterModule module,
      Provider<EventBus> eventBusProvider,
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider,
      Provider<IGetEntityList<User, EmptyExecutionParameters>> getUsersProvider,
      Provider<IGetEntityList<Label, EmptyExecutionParameters>> getLabelsProvider,
      Provider<IUpdateEntity<Case, LockCase.ExecutionParameters>> lockCaseProvider,
      Provider<IUpdateEntity<Case, UnlockCase.ExecutionParameters>> unlockCaseProvider,
      Provider<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>> getAttachmentsProvider,
      Provider<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>> getCaseFeedProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<DeskNotificationManager> notificationManagerProvider,
      Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>> getCustomFieldsProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AttachmentManager> attachmentManagerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PresenterModule_ProvideCaseViewPresenterFactory(
        module,
        eventBusProvider,
        getCaseProvider,
        getUsersProvider,
        getLabelsProvider,
        lockCaseProvider,
        unlockCaseProvider,
        getAttachmentsProvider,
        getCaseFeedProvider,
        getCurrentUserProvider,
        permissionsHelperProvider,
        notificationManagerProvider,
        getCustomFieldsProvider,
        jobManagerProvider,
        appNavigatorProvider,
        attachmentManagerProvider,
        mainSchedulerProvider);
  }
}
