/*
 * Assembles an ICaseReplyPresenter by pulling seven dependencies from their providers and passing
 * them to PresenterModule.provideCaseReplyPresenter. These are an EventBus, a JobManager, a
 * draft-creating use case, and use cases for Twitter accounts, outbound mailboxes, a customer and
 * the current user. The module and providers are stored once. Every get() queries all seven
 * providers again and calls the module anew, so the factory holds no presenter itself.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseReplyPresenter;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Factory of PresenterModule.provideCaseReplyPresenter.
 */
public final class PresenterModule_ProvideCaseReplyPresenterFactory
    implements Factory<ICaseReplyPresenter> {
  private final PresenterModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The only ICreateEntity among these dependencies. It produces a Message from
   * CreateDraft.ExecutionParameters, whereas the other use cases here are getters.
   */
  private final Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider;

  private final Provider<JobManager> jobManagerProvider;

  /**
   * Uses GetTwitterAccounts.ExecutionParameters, whereas getOutboundMailboxesProvider takes
   * EmptyExecutionParameters. These parameter types keep the two list providers from being
   * swapped.
   */
  private final Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider;

  private final Provider<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>> getOutboundMailboxesProvider;

  private final Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider;

  private final Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider;

  public PresenterModule_ProvideCaseReplyPresenterFactory(
      PresenterModule module,
      Provider<EventBus> eventBusProvider,
      Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider,
      Provider<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>> getOutboundMailboxesProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    // Each argument is checked and stored. The checks only run with assertions enabled; without
    // them a null provider is kept until get() calls it.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert createDraftProvider != null;
    this.createDraftProvider = createDraftProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert getTwitterAccountsProvider != null;
    this.getTwitterAccountsProvider = getTwitterAccountsProvider;
    assert getOutboundMailboxesProvider != null;
    this.getOutboundMailboxesProvider = getOutboundMailboxesProvider;
    assert getCustomerProvider != null;
    this.getCustomerProvider = getCustomerProvider;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
  }

  @Override
  public ICaseReplyPresenter get() {
    // Providers are queried in the order shown, from the EventBus to the current user. If any
    // provider throws, the later ones are skipped and the module is never reached. A null
    // presenter throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.provideCaseReplyPresenter(
            eventBusProvider.get(),
            createDraftProvider.get(),
            jobManagerProvider.get(),
            getTwitterAccountsProvider.get(),
            getOutboundMailboxesProvider.get(),
            getCustomerProvider.get(),
            getCurrentUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same arguments, in the same order as the constructor.
   */
  public static Factory<ICaseReplyPresenter> create(
      PresenterModule module,
      Provider<EventBus> eventBusProvider,
      Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>> createDraftProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider,
      Provider<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>> getOutboundMailboxesProvider,
      Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> getCustomerProvider,
      Provider<IGetEntity<User, EmptyExecutionParameters>> getCurrentUserProvider) {
    return new PresenterModule_ProvideCaseReplyPresenterFactory(
        module,
        eventBusProvider,
        createDraftProvider,
        jobManagerProvider,
        getTwitterAccountsProvider,
        getOutboundMailboxesProvider,
        getCustomerProvider,
        getCurrentUserProvider);
  }
}
