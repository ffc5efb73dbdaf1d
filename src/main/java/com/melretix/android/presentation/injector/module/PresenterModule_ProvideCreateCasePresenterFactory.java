/*
 * Builds an ICreateCasePresenter from eight dependencies on each get(). They are a
 * PermissionsHelper, a Twitter-account list use case, a case-creation use case, a single-case
 * fetch use case, an AppNavigator, an AnalyticsManager and two Schedulers. Each get() passes these
 * in a fixed order to PresenterModule.provideCreateCasePresenter. The factory holds only
 * providers, so every get() builds through the module anew. Both Schedulers share one type, so
 * only argument position decides which is io and which is main.
 */
package com.melretix.android.presentation.injector.module;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.CreateCaseForCustomer;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICreateCasePresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.TwitterAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Factory of PresenterModule.provideCreateCasePresenter.
 */
public final class PresenterModule_ProvideCreateCasePresenterFactory
    implements Factory<ICreateCasePresenter> {
  /**
   * Module whose provideCreateCasePresenter builds the result. The same instance is used for every
   * call.
   */
  private final PresenterModule module;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  /**
   * Twitter accounts as a list, filtered by GetTwitterAccounts.ExecutionParameters.
   */
  private final Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider;

  /**
   * Creates a Case using CreateCaseForCustomer.ExecutionParameters. It is separate from
   * getCaseProvider, which only fetches one, so the presenter receives both a create and a read
   * use case.
   */
  private final Provider<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>> createCaseProvider;

  private final Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * ioSchedulerProvider comes before mainSchedulerProvider in this class. That is the reverse of
   * the company and customer detail factories. The two share Provider<Scheduler>, so a swap is not
   * caught by the compiler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public PresenterModule_ProvideCreateCasePresenterFactory(
      PresenterModule module,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider,
      Provider<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>> createCaseProvider,
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Active only with assertions enabled. Otherwise a null provider is accepted here and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert getTwitterAccountsProvider != null;
    this.getTwitterAccountsProvider = getTwitterAccountsProvider;
    assert createCaseProvider != null;
    this.createCaseProvider = createCaseProvider;
    assert getCaseProvider != null;
    this.getCaseProvider = getCaseProvider;
    assert appNavigatorProvider != null;
    this.appNavigatorProvider = appNavigatorProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ICreateCasePresenter get() {
    // The io scheduler is passed before the main scheduler, matching the order of the constructor.
    // All eight providers are queried left to right. A null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCreateCasePresenter(
            permissionsHelperProvider.get(),
            getTwitterAccountsProvider.get(),
            createCaseProvider.get(),
            getCaseProvider.get(),
            appNavigatorProvider.get(),
            analyticsManagerProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. Its argument order, including io before main, must match
   * the constructor.
   */
  public static Factory<ICreateCasePresenter> create(
      PresenterModule module,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>> getTwitterAccountsProvider,
      Provider<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>> createCaseProvider,
      Provider<IGetEntity<Case, GetCase.ExecutionParameters>> getCaseProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new PresenterModule_ProvideCreateCasePresenterFactory(
        module,
        permissionsHelperProvider,
        getTwitterAccountsProvider,
        createCaseProvider,
        getCaseProvider,
        appNavigatorProvider,
        analyticsManagerProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
