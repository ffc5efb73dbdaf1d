/*
 * Wires the app's dependency graph in two tiers: an application-wide component made by Builder,
 * and per-session components made by createSession that reach back into the outer instance for
 * shared providers. Construction only links Provider and MembersInjector objects in dependency
 * order. No service object is built until a getter or inject call pulls one. Providers wrapped in
 * ScopedProvider memoize their first result, so each outer one yields one instance per application
 * component and each session one yields one instance per SessionComponentImpl. Bare factories call
 * their module method on every request.
 */
package com.melretix.android.presentation.injector.component;

import android.accounts.AccountManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.melretix.android.DeskApplication;
import com.melretix.android.DeskApplication_MembersInjector;
import com.melretix.android.data.network.BandwidthSamplingInterceptor;
import com.melretix.android.data.network.DeskAppHeaderInterceptor;
import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob_MembersInjector;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.domain.jobQueue.CreateNoteJob_MembersInjector;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob_MembersInjector;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob_MembersInjector;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob_MembersInjector;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob_MembersInjector;
import com.melretix.android.domain.jobQueue.UpdateMessageJob;
import com.melretix.android.domain.jobQueue.UpdateMessageJob_MembersInjector;
import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.ILogout;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateCaseForCustomer;
import com.melretix.android.domain.usecase.impl.CreateCustomer;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.CreateMobileDevice;
import com.melretix.android.domain.usecase.impl.CreateNote;
import com.melretix.android.domain.usecase.impl.CreateTwitterUser;
import com.melretix.android.domain.usecase.impl.DeleteMobileDevice;
import com.melretix.android.domain.usecase.impl.GetAttachments;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.GetCaseFeed;
import com.melretix.android.domain.usecase.impl.GetCases;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.android.domain.usecase.impl.GetDraft;
import com.melretix.android.domain.usecase.impl.GetGroup;
import com.melretix.android.domain.usecase.impl.GetMacros;
import com.melretix.android.domain.usecase.impl.GetMobileDeviceSettings;
import com.melretix.android.domain.usecase.impl.GetMobileDevices;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.domain.usecase.impl.GetUser;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.domain.usecase.impl.LockCase;
import com.melretix.android.domain.usecase.impl.PreviewMacro;
import com.melretix.android.domain.usecase.impl.SearchCustomers;
import com.melretix.android.domain.usecase.impl.UnlockCase;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.android.presentation.auth.DeskAuthenticatorActivity;
import com.melretix.android.presentation.auth.DeskAuthenticatorActivity_MembersInjector;
import com.melretix.android.presentation.auth.DeskSiteNameActivity;
import com.melretix.android.presentation.auth.DeskSiteNameActivity_MembersInjector;
import com.melretix.android.presentation.event.AppEventHandler;
import com.melretix.android.presentation.helpers.DeepLinkHelper;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.module.ApplicationModule;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideAccountManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideAnswersFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideAvatarViewUtilsFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideConnectionClassManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideConnectivityManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideContactUsConfigFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideCrashlyticsCoreFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDefaultEventBusFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDeskConfigFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDeskNotificationManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDeskSessionManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDeviceBandwidthSamplerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideDownloadManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideInstanceIdFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideJobManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideMixpanelAPIFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideNetworkConnectivityReceiverFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideNotificationManagerFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.melretix.android.presentation.injector.module.ApplicationModule_ProvideTimberTreeFactory;
import com.melretix.android.presentation.injector.module.PresenterModule;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideAgentPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseDetailsPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseListPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseMacroPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseNotePresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseReplyPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseSearchPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCaseViewPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCompanyDetailPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCompanySearchPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCreateCasePresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCreateUpdateCustomerPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCustomerDetailPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideCustomerSearchPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideGroupPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideLabelsPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvidePriorityPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.melretix.android.presentation.injector.module.PresenterModule_ProvideStatusPresenterFactory;
import com.melretix.android.presentation.injector.module.RxModule;
import com.melretix.android.presentation.injector.module.RxModule_ProvideErrorTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllAttachmentTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllCustomFieldTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllFilterTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllGroupTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllLabelTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllMacroTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllMobileDevicesTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllOutboundMailboxTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideGetAllUserTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideIoSchedulerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideMainThreadSchedulerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideRetryTransformerFactory;
import com.melretix.android.presentation.injector.module.RxModule_ProvideSchedulerTransformerFactory;
import com.melretix.android.presentation.injector.module.SessionModule;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideAnalyticsManagerFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideAppEventHandlerFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideAppNavigatorFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideAttachmentManagerFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideBandwidthSamplingInterceptorFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideDeepLinkHelperFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideDeskClientFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideDeskPushManagerFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvidePermissionsHelperFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideRequestInterceptorFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideResponseCacheFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideRxDeskClientFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideViewUtilsFactory;
import com.melretix.android.presentation.injector.module.SessionModule_ProvideVoiceInputDelegateFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateCaseForCustomerFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateCustomerFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateDraftFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateMobileDeviceFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateNoteFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideCreateTwitterUserFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideDeleteMobileDeviceFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetAttachmentsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCaseFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCaseFeedFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCaseFiltersFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCasesFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCurrentUserFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCustomFieldsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCustomerFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetCustomersByCompanyFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetDraftFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetGroupFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetGroupsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetLabelsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetMacrosFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetMobileDeviceSettingsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetMobileDevicesFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetOutboundMailboxesFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetPermissionsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetSiteBillingFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetSiteFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetUserFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetUsersFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideGetUsersOfGroupFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideLockCaseFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideLogoutCurrentUserFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideLogoutFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvidePreviewMacroFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideSearchCasesFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideSearchCompaniesFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideSearchCustomersFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideTwitterAccountsFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideUnlockCaseFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideUpdateCaseDraftFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideUpdateCaseFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideUpdateCustomerFactory;
import com.melretix.android.presentation.injector.module.UseCaseModule_ProvideUpdateMobileDeviceSettingFactory;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.IAgentsPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseDetailsPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseLabelsPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseListPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseMacroPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseNotePresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseReplyPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.ICaseViewPresenter;
import com.melretix.android.presentation.mvp.presenter.ICompanyDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.ICompanySearchPresenter;
import com.melretix.android.presentation.mvp.presenter.ICreateCasePresenter;
import com.melretix.android.presentation.mvp.presenter.ICreateUpdateCustomerPresenter;
import com.melretix.android.presentation.mvp.presenter.ICustomerDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.IGroupsPresenter;
import com.melretix.android.presentation.mvp.presenter.IPriorityPresenter;
import com.melretix.android.presentation.mvp.presenter.ISettingsPresenter;
import com.melretix.android.presentation.mvp.presenter.IStatusPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.push.DeskGcmListenerService;
import com.melretix.android.presentation.push.DeskGcmListenerService_MembersInjector;
import com.melretix.android.presentation.push.DeskInstanceIDListenerService;
import com.melretix.android.presentation.push.DeskInstanceIDListenerService_MembersInjector;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.CaseMacroActivity;
import com.melretix.android.presentation.ui.activities.CaseMacroActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.CaseViewActivity;
import com.melretix.android.presentation.ui.activities.CaseViewActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.EulaActivity;
import com.melretix.android.presentation.ui.activities.EulaActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.HelpArticleActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.HelpArticleSearchActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleSearchActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.HelpArticlesActivity;
import com.melretix.android.presentation.ui.activities.HelpArticlesActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.LoginActivity;
import com.melretix.android.presentation.ui.activities.LoginActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.android.presentation.ui.activities.MainActivity_MembersInjector;
import com.melretix.android.presentation.ui.activities.SearchActivity;
import com.melretix.android.presentation.ui.activities.SearchActivity_MembersInjector;
import com.melretix.android.presentation.ui.container.AgentSelectionContainer;
import com.melretix.android.presentation.ui.container.AgentSelectionContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseLabelSelectionContainer;
import com.melretix.android.presentation.ui.container.CaseLabelSelectionContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseListContainer;
import com.melretix.android.presentation.ui.container.CaseListContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseMacroContainer;
import com.melretix.android.presentation.ui.container.CaseMacroContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseNoteContainer;
import com.melretix.android.presentation.ui.container.CaseNoteContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseReplyContainer;
import com.melretix.android.presentation.ui.container.CaseReplyContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseSearchContainer;
import com.melretix.android.presentation.ui.container.CaseSearchContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CaseViewContainer;
import com.melretix.android.presentation.ui.container.CaseViewContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CompanyDetailContainer;
import com.melretix.android.presentation.ui.container.CompanyDetailContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CompanySearchContainer;
import com.melretix.android.presentation.ui.container.CompanySearchContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CreateCaseContainer;
import com.melretix.android.presentation.ui.container.CreateCaseContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer;
import com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CreateUpdateCustomerContainer;
import com.melretix.android.presentation.ui.container.CreateUpdateCustomerContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CustomerDetailContainer;
import com.melretix.android.presentation.ui.container.CustomerDetailContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.CustomerSearchContainer;
import com.melretix.android.presentation.ui.container.CustomerSearchContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.FiltersContainer;
import com.melretix.android.presentation.ui.container.GroupSelectionContainer;
import com.melretix.android.presentation.ui.container.GroupSelectionContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.HelpArticleListContainer;
import com.melretix.android.presentation.ui.container.HelpArticleListContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.HelpArticleSearchContainer;
import com.melretix.android.presentation.ui.container.HelpArticleSearchContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.HelpTopicListContainer;
import com.melretix.android.presentation.ui.container.HelpTopicListContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.PrioritySelectionContainer;
import com.melretix.android.presentation.ui.container.PrioritySelectionContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.SettingsContainer;
import com.melretix.android.presentation.ui.container.SettingsContainer_MembersInjector;
import com.melretix.android.presentation.ui.container.StatusSelectionContainer;
import com.melretix.android.presentation.ui.container.StatusSelectionContainer_MembersInjector;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;
import com.melretix.android.presentation.ui.fragments.ErrorDialogFragment;
import com.melretix.android.presentation.ui.fragments.ErrorDialogFragment_MembersInjector;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.ui.widget.AvatarView_MembersInjector;
import com.melretix.android.presentation.util.IAvatarViewUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.config.DeskConfig;
import com.melretix.java.apiclient.DeskClient;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.Permission;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.model.User;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.gms.iid.InstanceID;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.Cache;

import org.greenrobot.eventbus.EventBus;

import rx.Scheduler;

import timber.log.Timber;

/**
 * Implements ApplicationComponent by keeping one Provider or MembersInjector per binding in
 * private fields. Every field is assigned exactly once, from the constructor through initialize,
 * and is only read afterwards. Fields that SessionComponentImpl needs stay reachable through
 * DaggerApplicationComponent.this, so a session always shares the outer instances rather than
 * building its own copies of application-level services.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Members injectors for framework-created objects that need no session, such as the
     * application and the sign-in activities. Each one captures the providers it needs when
     * initialize runs. An inject call then pulls from those providers and sets the target's
     * injected members.
     */
    private MembersInjector<DeskApplication> deskApplicationMembersInjector;
    private MembersInjector<DeskAuthenticatorActivity> deskAuthenticatorActivityMembersInjector;
    private MembersInjector<DeskSiteNameActivity> deskSiteNameActivityMembersInjector;
    private MembersInjector<EulaActivity> eulaActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    /**
     * Application-level providers. Most are ScopedProvider wrappers, so the first get() runs the
     * module method and later calls return that same object. The plain factories (schedulers and
     * transformers from RxModule) do not cache.
     */
    private Provider<AccountManager> provideAccountManagerProvider;
    private Provider<Answers> provideAnswersProvider;
    /**
     * Root of the graph: shared preferences, system services, configs and several session bindings
     * all derive from this context. It is therefore assigned before anything else in initialize.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<IAvatarViewUtils> provideAvatarViewUtilsProvider;
    private Provider<ConnectionClassManager> provideConnectionClassManagerProvider;
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;
    private Provider<ContactUsConfig> provideContactUsConfigProvider;
    private Provider<CrashlyticsCore> provideCrashlyticsCoreProvider;
    private Provider<EventBus> provideDefaultEventBusProvider;
    private Provider<DeskConfig> provideDeskConfigProvider;
    private Provider<DeskNotificationManager> provideDeskNotificationManagerProvider;
    /**
     * Also passed into every session's DeskClient, RxDeskClient, push manager, deep link helper
     * and logout use case. All sessions of one application component therefore observe the same
     * session manager object.
     */
    private Provider<DeskSessionManager> provideDeskSessionManagerProvider;
    private Provider<DeviceBandwidthSampler> provideDeviceBandwidthSamplerProvider;
    /**
     * Not scoped. Each get() calls RxModule again, so callers receive whatever scheduler the
     * module method returns on that call rather than a memoized instance.
     */
    private Provider<Scheduler> provideIoSchedulerProvider;
    private Provider<Scheduler> provideMainThreadSchedulerProvider;
    private Provider<NetworkConnectivityReceiver> provideNetworkConnectivityReceiverProvider;
    private Provider<NotificationManager> provideNotificationManagerProvider;
    /**
     * Not scoped. Each get() builds a transformer from fresh get() calls on the IO and main thread
     * scheduler providers. Use cases and the GetAll transformers all draw from here.
     */
    private Provider<SchedulerTransformer> provideSchedulerTransformerProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Depends on the CrashlyticsCore provider, so the crash reporter instance is created first if
     * the tree is requested before it.
     */
    private Provider<Timber.Tree> provideTimberTreeProvider;
    private Provider<DownloadManager> provideDownloadManagerProvider;
    /**
     * Scoped. The same JobManager reaches the case view, note, reply, group, agent, priority,
     * status, label and details presenters of every session.
     */
    private Provider<JobManager> provideJobManagerProvider;
    /**
     * One GetAll transformer provider per entity type, all unscoped. Each get() combines a fresh
     * scheduler transformer and a fresh error transformer through RxModule.
     */
    private Provider<GetAllEntityTransformer<Label>>
            provideGetAllLabelTransformerProvider;
    private Provider<GetAllEntityTransformer<Filter>>
            provideGetAllFilterTransformerProvider;
    private Provider<GetAllEntityTransformer<CustomField>>
            provideGetAllCustomFieldTransformerProvider;
    private Provider<InstanceID> provideInstanceIdProvider;
    private Provider<GetAllEntityTransformer<User>> provideGetAllUserTransformerProvider;
    private Provider<MixpanelAPI> provideMixpanelAPIProvider;
    /**
     * Unscoped error transformer, handed to nearly every use case factory alongside the scheduler
     * transformer.
     */
    private Provider<ErrorTransformer> provideErrorTransformerProvider;
    /**
     * Unscoped. Among the shown code it is read only by the background job member injectors in
     * initialize2. Foreground use cases never receive it.
     */
    private Provider<RetryTransformer> provideRetryTransformerProvider;
    private Provider<GetAllEntityTransformer<Attachment>>
            provideGetAllAttachmentTransformerProvider;
    private Provider<GetAllEntityTransformer<Macro>> provideGetAllMacroTransformerProvider;
    private Provider<GetAllEntityTransformer<OutboundMailbox>>
            provideGetAllOutboundMailboxTransformerProvider;
    private Provider<GetAllEntityTransformer<Group>> provideGetAllGroupTransformerProvider;
    private Provider<GetAllEntityTransformer<MobileDevice>>
            provideGetAllMobileDevicesTransformerProvider;
    /**
     * Lets custom views obtain their avatar helper. It relies only on application-level bindings,
     * so views can be injected before any session exists.
     */
    private MembersInjector<AvatarView> avatarViewMembersInjector;
    private MembersInjector<DeskGcmListenerService> deskGcmListenerServiceMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which guarantees that
     * applicationModule is non-null and that rxModule is filled in before initialize reads them.
     */
    private DaggerApplicationComponent(Builder builder) {
        // Runs only when the JVM has assertions enabled. Otherwise a null builder surfaces as a
        // NullPointerException inside initialize at the first builder.applicationModule read.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for constructing the component. It returns a Builder with both module slots
     * empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every application-level provider and injector. Ordering is the key rule: each
     * factory copies the provider references it is given at creation time. If a dependency field
     * is moved below its first use, the factory receives null and fails later, at get() time. No
     * module methods run here; objects are created lazily on first request.
     */
    private void initialize(final Builder builder) {
        // Wrapped in ScopedProvider, so the context is fetched from ApplicationModule once. For
        // example, sharedPreferences() and accountManager both receive this same object.
        this.provideApplicationContextProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));
        // Scoped on top of the scoped context. The first sharedPreferences() call triggers the
        // context provider once, and the result is reused by avatar utils, the push manager,
        // attachment manager and settings presenter.
        this.provideSharedPreferencesProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideSharedPreferencesFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Must be assigned before the session manager below, which captures this field.
        this.provideAccountManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideAccountManagerFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Traced on first use: deskSessionManager() calls this ScopedProvider's get(), which calls
        // the factory, which pulls the AccountManager (building it from the context if needed) and
        // passes it to the module method. The resulting manager is cached, and every later call or
        // injection gets that object.
        this.provideDeskSessionManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDeskSessionManagerFactory.create(
                                builder.applicationModule, provideAccountManagerProvider));
        // Android NotificationManager from the context. It feeds the DeskNotificationManager
        // wrapper assigned further down.
        this.provideNotificationManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideNotificationManagerFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Scoped. The one bus object is handed to the application, notification manager,
        // presenters, jobs, attachment manager and permissions helper. Events posted by one of
        // them can therefore reach subscribers in the others.
        this.provideDefaultEventBusProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDefaultEventBusFactory.create(
                                builder.applicationModule));
        // Scoped crash reporter core, shared by the Timber tree, the connectivity receiver and the
        // application injector.
        this.provideCrashlyticsCoreProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideCrashlyticsCoreFactory.create(
                                builder.applicationModule));
        // Built from the CrashlyticsCore provider. That provider must already be assigned here or
        // the factory would capture null.
        this.provideTimberTreeProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideTimberTreeFactory.create(
                                builder.applicationModule, provideCrashlyticsCoreProvider));
        // Scoped config obtained from ApplicationModule with no other dependencies.
        this.provideDeskConfigProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDeskConfigFactory.create(
                                builder.applicationModule));
        // Scoped config that the module builds from the application context.
        this.provideContactUsConfigProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideContactUsConfigFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Scoped network quality manager with no graph dependencies. It is injected into the
        // application only.
        this.provideConnectionClassManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideConnectionClassManagerFactory.create(
                                builder.applicationModule));
        // Scoped system ConnectivityManager, needed by the connectivity receiver below.
        this.provideConnectivityManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideConnectivityManagerFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Scoped analytics client, shared by the connectivity receiver and the application
        // injector.
        this.provideAnswersProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideAnswersFactory.create(builder.applicationModule));
        // Needs three providers, so all three are assigned above it. Scoped, so the application,
        // app navigators and detail containers of every session receive one receiver instance.
        this.provideNetworkConnectivityReceiverProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideNetworkConnectivityReceiverFactory.create(
                                builder.applicationModule,
                                provideConnectivityManagerProvider,
                                provideCrashlyticsCoreProvider,
                                provideAnswersProvider));
        // Arguments are positional and must follow the order the injector's create method
        // declares. Swapping two providers of distinct types would not compile, but the current
        // order is what the injector expects.
        this.deskApplicationMembersInjector =
                DeskApplication_MembersInjector.create(
                        provideDefaultEventBusProvider,
                        provideTimberTreeProvider,
                        provideCrashlyticsCoreProvider,
                        provideDeskConfigProvider,
                        provideContactUsConfigProvider,
                        provideConnectionClassManagerProvider,
                        provideNetworkConnectivityReceiverProvider,
                        provideAnswersProvider);
        // The authenticator, site name, EULA and login activities all take only the scoped session
        // manager. They share one manager object and can run before any session component exists.
        this.deskAuthenticatorActivityMembersInjector =
                DeskAuthenticatorActivity_MembersInjector.create(provideDeskSessionManagerProvider);
        this.deskSiteNameActivityMembersInjector =
                DeskSiteNameActivity_MembersInjector.create(provideDeskSessionManagerProvider);
        this.eulaActivityMembersInjector =
                EulaActivity_MembersInjector.create(provideDeskSessionManagerProvider);
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(provideDeskSessionManagerProvider);
        // Scoped, and it depends on preferences and context. Every AvatarView injected from this
        // component reuses one helper instance.
        this.provideAvatarViewUtilsProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideAvatarViewUtilsFactory.create(
                                builder.applicationModule,
                                provideSharedPreferencesProvider,
                                provideApplicationContextProvider));
        // Built after the avatar utils provider so that it captures a non-null reference.
        this.avatarViewMembersInjector =
                AvatarView_MembersInjector.create(provideAvatarViewUtilsProvider);
        // Scoped wrapper that combines context, session manager, system notification manager and
        // event bus. Session presenters and containers also pull this same instance through
        // DaggerApplicationComponent.this.
        this.provideDeskNotificationManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDeskNotificationManagerFactory.create(
                                builder.applicationModule,
                                provideApplicationContextProvider,
                                provideDeskSessionManagerProvider,
                                provideNotificationManagerProvider,
                                provideDefaultEventBusProvider));
        // Lets the push listener service reach the notification wrapper without opening a session.
        this.deskGcmListenerServiceMembersInjector =
                DeskGcmListenerService_MembersInjector.create(provideDeskNotificationManagerProvider);
        // Scoped sampler. It is not consumed by any outer binding; only each session's bandwidth
        // interceptor reads it, so all sessions share one sampler.
        this.provideDeviceBandwidthSamplerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDeviceBandwidthSamplerFactory.create(
                                builder.applicationModule));
        // Plain factory with no ScopedProvider. Every get() calls RxModule's method again.
        this.provideIoSchedulerProvider =
                RxModule_ProvideIoSchedulerFactory.create(builder.rxModule);
        // Also unscoped. Paired with the IO scheduler in the transformer below and in several
        // presenters.
        this.provideMainThreadSchedulerProvider =
                RxModule_ProvideMainThreadSchedulerFactory.create(builder.rxModule);
        // Example: a use case asks for a transformer; the factory calls ioScheduler.get() and
        // mainThreadScheduler.get(), then passes both to the RxModule method. A second request
        // repeats all three calls, producing a separate transformer object.
        this.provideSchedulerTransformerProvider =
                RxModule_ProvideSchedulerTransformerFactory.create(
                        builder.rxModule, provideIoSchedulerProvider, provideMainThreadSchedulerProvider);
        // Unscoped and dependency-free. Each use case or GetAll transformer request yields its own
        // instance.
        this.provideErrorTransformerProvider =
                RxModule_ProvideErrorTransformerFactory.create(builder.rxModule);
        // Scoped analytics client from the context. Only session analytics managers consume it.
        this.provideMixpanelAPIProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideMixpanelAPIFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Scoped instance ID source, read by each session's push manager.
        this.provideInstanceIdProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideInstanceIdFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Label list transformer composed from the scheduler and error transformers. Both are
        // assigned above, which is why this block comes after them.
        this.provideGetAllLabelTransformerProvider =
                RxModule_ProvideGetAllLabelTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Same composition for case filters. The GetCaseFilters use case receives only this
        // transformer, not the separate scheduler and error ones.
        this.provideGetAllFilterTransformerProvider =
                RxModule_ProvideGetAllFilterTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Same composition for custom fields, consumed by the GetCustomFields use case together
        // with the plain transformers.
        this.provideGetAllCustomFieldTransformerProvider =
                RxModule_ProvideGetAllCustomFieldTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Shared by both GetUsers and GetUsersOfGroup in each session.
        this.provideGetAllUserTransformerProvider =
                RxModule_ProvideGetAllUserTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Takes only the module, so its placement among the other RxModule bindings carries no
        // ordering constraint.
        this.provideRetryTransformerProvider =
                RxModule_ProvideRetryTransformerFactory.create(builder.rxModule);
        // Scoped system DownloadManager, used by session attachment managers.
        this.provideDownloadManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideDownloadManagerFactory.create(
                                builder.applicationModule, provideApplicationContextProvider));
        // Scoped job queue built from ApplicationModule alone. Presenters enqueue work through it;
        // the queued job classes are injected through the session's inject overloads.
        this.provideJobManagerProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideJobManagerFactory.create(builder.applicationModule));
        // Group list transformer, consumed by GetGroups, which receives no separate scheduler or
        // error transformer.
        this.provideGetAllGroupTransformerProvider =
                RxModule_ProvideGetAllGroupTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Outbound mailbox list transformer, the only transformer given to GetOutboundMailboxes.
        this.provideGetAllOutboundMailboxTransformerProvider =
                RxModule_ProvideGetAllOutboundMailboxTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Attachment list transformer, the only transformer given to GetAttachments.
        this.provideGetAllAttachmentTransformerProvider =
                RxModule_ProvideGetAllAttachmentTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Macro list transformer, the only transformer given to GetMacros.
        this.provideGetAllMacroTransformerProvider =
                RxModule_ProvideGetAllMacroTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
        // Mobile device list transformer. It is the last outer assignment and is consumed by each
        // session's GetMobileDevices.
        this.provideGetAllMobileDevicesTransformerProvider =
                RxModule_ProvideGetAllMobileDevicesTransformerFactory.create(
                        builder.rxModule, provideSchedulerTransformerProvider, provideErrorTransformerProvider);
    }

    /**
     * Exposes the scoped context, so repeated calls return the object created on the first call.
     */
    @Override
    public Context applicationContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Returns the memoized preferences. The first call also forces creation of the context if
     * nothing has requested it yet.
     */
    @Override
    public SharedPreferences sharedPreferences() {
        return provideSharedPreferencesProvider.get();
    }

    /**
     * Returns the single scoped session manager. It is the same object every session component
     * wires into its clients.
     */
    @Override
    public DeskSessionManager deskSessionManager() {
        return provideDeskSessionManagerProvider.get();
    }

    /**
     * Returns the scoped system notification manager, which is shared with the
     * DeskNotificationManager wrapper.
     */
    @Override
    public NotificationManager notificationManager() {
        return provideNotificationManagerProvider.get();
    }

    /**
     * Returns the shared bus. Subscribers registered on it see events from any component or
     * session.
     */
    @Override
    public EventBus eventBus() {
        return provideDefaultEventBusProvider.get();
    }

    /**
     * Sets the application's injected members from eight providers. Scoped values such as the
     * event bus are created here if nothing requested them earlier.
     */
    @Override
    public void inject(DeskApplication app) {
        deskApplicationMembersInjector.injectMembers(app);
    }

    /**
     * Delegates to the prebuilt injector. Calling it twice on one activity sets the same scoped
     * session manager again.
     */
    @Override
    public void inject(DeskAuthenticatorActivity activity) {
        deskAuthenticatorActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same pattern as the authenticator: only the session manager is injected.
     */
    @Override
    public void inject(DeskSiteNameActivity activity) {
        deskSiteNameActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only the session manager is injected, and no session component is required.
     */
    @Override
    public void inject(EulaActivity activity) {
        eulaActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only the session manager is injected. Login can therefore run before createSession has been
     * called.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills the view's avatar helper from the scoped provider. All views share one helper.
     */
    @Override
    public void inject(AvatarView avatarView) {
        avatarViewMembersInjector.injectMembers(avatarView);
    }

    /**
     * Injects the notification wrapper, which may trigger creation of the context, session
     * manager, system notification manager and bus on first use.
     */
    @Override
    public void inject(DeskGcmListenerService deskGcmListenerService) {
        deskGcmListenerServiceMembersInjector.injectMembers(deskGcmListenerService);
    }

    /**
     * Each call builds a new SessionComponentImpl with its own scoped providers. Two calls give
     * two independent DeskClients, caches and presenters, while outer singletons such as the event
     * bus and session manager stay shared. A null module is rejected by the constructor's
     * checkNotNull.
     */
    @Override
    public SessionComponent createSession(SessionModule sessionModule) {
        return new SessionComponentImpl(sessionModule);
    }

    /**
     * Inner (non-static) class, so every instance holds a reference to the enclosing component and
     * reads its providers through DaggerApplicationComponent.this. Its own ScopedProvider fields
     * memoize per session instance. A new session therefore rebuilds clients, use cases and
     * presenters but never application singletons.
     */
    private final class SessionComponentImpl implements SessionComponent {
        /**
         * Kept non-null by the constructor check. The initialize methods, though, use the
         * parameter passed to them rather than this field.
         */
        private final SessionModule sessionModule;
        /**
         * Scoped per session. One cache object is shared by both the plain and the Rx client of
         * the session.
         */
        private Provider<Cache> provideResponseCacheProvider;
        private Provider<DeskAppHeaderInterceptor> provideRequestInterceptorProvider;
        private Provider<BandwidthSamplingInterceptor> provideBandwidthSamplingInterceptorProvider;
        /**
         * Both clients are scoped and receive identical dependencies, yet they are distinct
         * objects. The attachment manager uses the plain client; every use case uses the Rx
         * client.
         */
        private Provider<DeskClient> provideDeskClientProvider;
        private Provider<RxDeskClient> provideRxDeskClientProvider;
        /**
         * Both modules are created with new in the constructor rather than supplied by callers, so
         * any per-session variation must come from the SessionModule.
         */
        private final UseCaseModule useCaseModule;
        private final PresenterModule presenterModule;
        /**
         * Session providers for use cases, helpers and presenters. Nearly all are ScopedProvider
         * wrappers; the case list presenter is the exception.
         */
        private Provider<IGetEntityList<Permission, EmptyExecutionParameters>>
                provideGetPermissionsProvider;
        private Provider<PermissionsHelper> providePermissionsHelperProvider;
        private Provider<IGetEntity<Site, EmptyExecutionParameters>> provideGetSiteProvider;
        private Provider<IGetEntity<SiteBilling, EmptyExecutionParameters>>
                provideGetSiteBillingProvider;
        private Provider<AnalyticsManager> provideAnalyticsManagerProvider;
        private Provider<AppEventHandler> provideAppEventHandlerProvider;
        private Provider<ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters>>
                provideCreateMobileDeviceProvider;
        private Provider<IDeleteEntity<DeleteMobileDevice.ExecutionParameters>>
                provideDeleteMobileDeviceProvider;
        private Provider<DeskPushManager> provideDeskPushManagerProvider;
        private MembersInjector<DeskInstanceIDListenerService>
                deskInstanceIDListenerServiceMembersInjector;
        private Provider<AppNavigator> provideAppNavigatorProvider;
        private Provider<ILogout> provideLogoutCurrentUserProvider;
        private Provider<ILogout> provideLogoutProvider;
        private MembersInjector<MainActivity> mainActivityMembersInjector;
        private Provider<VoiceInputDelegate> provideVoiceInputDelegateProvider;
        private MembersInjector<HelpArticleSearchActivity> helpArticleSearchActivityMembersInjector;
        private Provider<DeepLinkHelper> provideDeepLinkHelperProvider;
        private MembersInjector<CaseViewActivity> caseViewActivityMembersInjector;
        private MembersInjector<CaseFieldSelectionActivity> caseFieldSelectionActivityMembersInjector;
        private MembersInjector<CaseMacroActivity> caseMacroActivityMembersInjector;
        private MembersInjector<SearchActivity> searchActivityMembersInjector;
        private MembersInjector<HelpArticlesActivity> helpArticlesActivityMembersInjector;
        private MembersInjector<HelpArticleActivity> helpArticleActivityMembersInjector;
        private MembersInjector<ErrorDialogFragment> errorDialogFragmentMembersInjector;
        private Provider<IGetEntityList<Label, EmptyExecutionParameters>> provideGetLabelsProvider;
        private Provider<IGetEntityList<Filter, EmptyExecutionParameters>>
                provideGetCaseFiltersProvider;
        private Provider<IGetPaginatedEntityList<Case, GetCases.ExecutionParameters>>
                provideGetCasesProvider;
        private Provider<IGetEntity<User, EmptyExecutionParameters>> provideGetCurrentUserProvider;
        /**
         * Unscoped presenter provider. Each get() builds a new case list presenter from the
         * session's scoped use cases.
         */
        private Provider<ICaseListPresenter> provideCaseListPresenterProvider;
        private Provider<ViewUtils> provideViewUtilsProvider;
        private MembersInjector<CaseListContainer> caseListContainerMembersInjector;
        private Provider<IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters>>
                provideSearchCasesProvider;
        private Provider<ICaseSearchPresenter> provideCaseSearchPresenterProvider;
        private MembersInjector<CaseSearchContainer> caseSearchContainerMembersInjector;
        private MembersInjector<HelpArticleSearchContainer> helpArticleSearchContainerMembersInjector;
        private MembersInjector<HelpArticleListContainer> helpArticleListContainerMembersInjector;
        private Provider<IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters>>
                provideSearchCompaniesProvider;
        private Provider<ICompanySearchPresenter> provideCompanySearchPresenterProvider;
        private MembersInjector<CompanySearchContainer> companySearchContainerMembersInjector;
        private Provider<IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters>>
                provideGetCustomersByCompanyProvider;
        private Provider<IGetEntityMap<String, CustomField, EmptyExecutionParameters>>
                provideGetCustomFieldsProvider;
        private Provider<ICompanyDetailPresenter> provideCompanyDetailPresenterProvider;
        private MembersInjector<CompanyDetailContainer> companyDetailContainerMembersInjector;
        private MembersInjector<HelpTopicListContainer> helpTopicListContainerMembersInjector;
        private Provider<IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters>>
                provideSearchCustomersProvider;
        private Provider<ICustomerSearchPresenter> provideCustomerSearchPresenterProvider;
        private MembersInjector<CustomerSearchContainer> customerSearchContainerMembersInjector;
        private Provider<IGetEntity<Customer, GetCustomer.ExecutionParameters>> provideGetCustomerProvider;
        private Provider<ICustomerDetailPresenter> provideCustomerDetailPresenterProvider;
        private MembersInjector<CustomerDetailContainer> customerDetailContainerMembersInjector;
        private Provider<IGetEntity<Case, GetCase.ExecutionParameters>> provideGetCaseProvider;
        private Provider<IGetEntityList<User, EmptyExecutionParameters>> provideGetUsersProvider;
        private Provider<IUpdateEntity<Case, LockCase.ExecutionParameters>> provideLockCaseProvider;
        private Provider<IUpdateEntity<Case, UnlockCase.ExecutionParameters>>
                provideUnlockCaseProvider;
        private Provider<IGetEntityList<Attachment, GetAttachments.ExecutionParameters>>
                provideGetAttachmentsProvider;
        private Provider<IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters>>
                provideGetCaseFeedProvider;
        private Provider<AttachmentManager> provideAttachmentManagerProvider;
        private Provider<ICaseViewPresenter> provideCaseViewPresenterProvider;
        private MembersInjector<CaseViewContainer> caseViewContainerMembersInjector;
        private Provider<ICaseNotePresenter> provideCaseNotePresenterProvider;
        private MembersInjector<CaseNoteContainer> caseNoteContainerMembersInjector;
        private Provider<ICreateEntity<Message, CreateDraft.ExecutionParameters>>
                provideCreateDraftProvider;
        private Provider<IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters>>
                provideTwitterAccountsProvider;
        private Provider<IGetEntityList<OutboundMailbox, EmptyExecutionParameters>>
                provideGetOutboundMailboxesProvider;
        private Provider<ICaseReplyPresenter> provideCaseReplyPresenterProvider;
        private MembersInjector<CaseReplyContainer> caseReplyContainerMembersInjector;
        private Provider<IGetEntityList<Group, EmptyExecutionParameters>> provideGetGroupsProvider;
        private Provider<IGetEntityList<User, GetUsersOfGroup.ExecutionParameters>>
                provideGetUsersOfGroupProvider;
        private Provider<IGroupsPresenter> provideGroupPresenterProvider;
        private MembersInjector<GroupSelectionContainer> groupSelectionContainerMembersInjector;
        private Provider<IGetEntity<Message, GetDraft.ExecutionParameters>> provideGetDraftProvider;
        private Provider<IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters>>
                providePreviewMacroProvider;
        private Provider<IGetEntity<User, GetUser.ExecutionParameters>> provideGetUserProvider;
        private Provider<IGetEntity<Group, GetGroup.ExecutionParameters>> provideGetGroupProvider;
        private Provider<ICaseDetailsPresenter> provideCaseDetailsPresenterProvider;
        private MembersInjector<CaseDetailsContainer> caseDetailsContainerMembersInjector;
        private Provider<IAgentsPresenter> provideAgentPresenterProvider;
        private MembersInjector<AgentSelectionContainer> agentSelectionContainerMembersInjector;
        private Provider<IPriorityPresenter> providePriorityPresenterProvider;
        private MembersInjector<PrioritySelectionContainer> prioritySelectionContainerMembersInjector;
        private Provider<IStatusPresenter> provideStatusPresenterProvider;
        private MembersInjector<StatusSelectionContainer> statusSelectionContainerMembersInjector;
        private Provider<ICaseLabelsPresenter> provideLabelsPresenterProvider;
        private MembersInjector<CaseLabelSelectionContainer> caseLabelSelectionContainerMembersInjector;
        private Provider<IGetEntityList<Macro, GetMacros.ExecutionParameters>> provideGetMacrosProvider;
        private Provider<ICaseMacroPresenter> provideCaseMacroPresenterProvider;
        private MembersInjector<CaseMacroContainer> caseMacroContainerMembersInjector;
        private MembersInjector<CreateCaseCustomerSearchContainer>
                createCaseCustomerSearchContainerMembersInjector;
        private Provider<ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters>>
                provideCreateCaseForCustomerProvider;
        private Provider<ICreateCasePresenter> provideCreateCasePresenterProvider;
        private MembersInjector<CreateCaseContainer> createCaseContainerMembersInjector;
        private Provider<ICreateEntity<Customer, CreateCustomer.ExecutionParameters>>
                provideCreateCustomerProvider;
        private Provider<IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters>>
                provideUpdateCustomerProvider;
        private Provider<ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters>>
                provideCreateTwitterUserProvider;
        private Provider<ICreateUpdateCustomerPresenter> provideCreateUpdateCustomerPresenterProvider;
        private MembersInjector<CreateUpdateCustomerContainer>
                createUpdateCustomerContainerMembersInjector;
        private Provider<IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters>>
                provideGetMobileDevicesProvider;
        private Provider<IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters>>
                provideGetMobileDeviceSettingsProvider;
        private Provider<IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters>>
                provideUpdateMobileDeviceSettingProvider;
        private Provider<ISettingsPresenter> provideSettingsPresenterProvider;
        private MembersInjector<SettingsContainer> settingsContainerMembersInjector;
        private Provider<ICreateEntity<Message, CreateNote.ExecutionParameters>> provideCreateNoteProvider;
        /**
         * Job injectors are built in initialize2. They reuse use case providers created earlier in
         * initialize as well as providers created in initialize2.
         */
        private MembersInjector<CreateNoteJob> createNoteJobMembersInjector;
        private Provider<IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters>>
                provideUpdateCaseDraftProvider;
        private Provider<IUpdateEntity<Case, UpdateCase.ExecutionParameters>> provideUpdateCaseProvider;
        private MembersInjector<ApplyMacroWithReplyJob> applyMacroWithReplyJobMembersInjector;
        private MembersInjector<ResolveCaseWithReplyJob> resolveCaseWithReplyJobMembersInjector;
        private MembersInjector<UpdateDraftJob> updateDraftJobMembersInjector;
        private MembersInjector<SendReplyJob> sendReplyJobMembersInjector;
        private MembersInjector<UpdateCaseJob> updateCaseJobMembersInjector;
        private MembersInjector<UpdateMessageJob> updateMessageJobMembersInjector;

        /**
         * Checks the module, creates the two module instances, then runs the two initialize
         * halves. The order matters: the modules must exist before the initialize halves read
         * useCaseModule and presenterModule, or the factories would capture null.
         */
        private SessionComponentImpl(SessionModule sessionModuleParam) {
            // Throws NullPointerException for a null module, so createSession(null) fails before
            // any provider is wired.
            this.sessionModule = Preconditions.checkNotNull(sessionModuleParam);
            // Fresh module objects per session. They have no shown state, and the factories simply
            // call methods on them.
            this.useCaseModule = new UseCaseModule();
            this.presenterModule = new PresenterModule();
            // Must run before initialize2: the job injectors there capture
            // provideRxDeskClientProvider, provideGetCaseProvider and provideCreateDraftProvider.
            // Those are assigned only here, and reversing the calls would hand null references to
            // those factories.
            initialize(sessionModuleParam);
            initialize2(sessionModuleParam);
        }

        /**
         * First half of session wiring. Network plumbing is assigned first (cache, interceptors,
         * clients), then use cases, helpers, presenters and container injectors. Each block is
         * placed after every provider it captures.
         */
        private void initialize(final SessionModule sessionModuleParam) {
            // Response cache built from the outer application context. Being scoped, the cache is
            // shared by both clients below.
            this.provideResponseCacheProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideResponseCacheFactory.create(
                                    sessionModuleParam, DaggerApplicationComponent.this.provideApplicationContextProvider));
            // Scoped header interceptor with no dependencies besides the module.
            this.provideRequestInterceptorProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideRequestInterceptorFactory.create(sessionModuleParam));
            // Wraps the application-wide bandwidth sampler, so every session's interceptor feeds
            // one shared sampler.
            this.provideBandwidthSamplingInterceptorProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideBandwidthSamplingInterceptorFactory.create(
                                    sessionModuleParam, DaggerApplicationComponent.this.provideDeviceBandwidthSamplerProvider));
            // Needs the cache and both interceptors, so all three are assigned above. Traced on
            // first get(): the cache, the outer session manager and both interceptors are resolved
            // and passed to the module, and the resulting client is memoized for this session.
            this.provideDeskClientProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideDeskClientFactory.create(
                                    sessionModuleParam,
                                    provideResponseCacheProvider,
                                    DaggerApplicationComponent.this.provideDeskSessionManagerProvider,
                                    provideRequestInterceptorProvider,
                                    provideBandwidthSamplingInterceptorProvider));
            // Same four dependencies as DeskClient. Because they are scoped, both clients share
            // one cache and one pair of interceptors rather than copies.
            this.provideRxDeskClientProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideRxDeskClientFactory.create(
                                    sessionModuleParam,
                                    provideResponseCacheProvider,
                                    DaggerApplicationComponent.this.provideDeskSessionManagerProvider,
                                    provideRequestInterceptorProvider,
                                    provideBandwidthSamplingInterceptorProvider));
            // Typical use case wiring: scoped per session, built from the Rx client plus the outer
            // scheduler and error transformers. Each get() of the transformer providers made
            // during construction yields fresh transformer objects, but the use case itself is
            // created once.
            this.provideGetPermissionsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetPermissionsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped helper combining the permissions use case with the shared bus. Many
            // presenters and containers of one session receive this same helper.
            this.providePermissionsHelperProvider =
                    ScopedProvider.create(
                            SessionModule_ProvidePermissionsHelperFactory.create(
                                    sessionModuleParam,
                                    provideGetPermissionsProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Scoped site use case. The analytics manager is its only consumer among the shown
            // bindings.
            this.provideGetSiteProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetSiteFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped billing use case, consumed by the analytics manager alongside the site use
            // case.
            this.provideGetSiteBillingProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetSiteBillingFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Needs the outer Mixpanel client plus the site and billing use cases. Within one
            // session, every consumer from MainActivity to containers gets the same analytics
            // manager.
            this.provideAnalyticsManagerProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideAnalyticsManagerFactory.create(
                                    sessionModuleParam,
                                    DaggerApplicationComponent.this.provideMixpanelAPIProvider,
                                    provideGetSiteProvider,
                                    provideGetSiteBillingProvider));
            // Scoped, and reachable only through appEventHandler(). It is built lazily on the
            // first call, using the shared bus, notification wrapper and analytics manager.
            this.provideAppEventHandlerProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideAppEventHandlerFactory.create(
                                    sessionModuleParam,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    DaggerApplicationComponent.this.provideDeskNotificationManagerProvider,
                                    provideAnalyticsManagerProvider));
            // Scoped create-device use case, consumed by the push manager.
            this.provideCreateMobileDeviceProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateMobileDeviceFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped delete-device use case, also consumed only by the push manager.
            this.provideDeleteMobileDeviceProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideDeleteMobileDeviceFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Combines three outer bindings (instance ID, preferences, session manager) with two
            // session use cases. Being scoped, the instance-ID service, MainActivity and logout
            // share one push manager.
            this.provideDeskPushManagerProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideDeskPushManagerFactory.create(
                                    sessionModuleParam,
                                    DaggerApplicationComponent.this.provideInstanceIdProvider,
                                    DaggerApplicationComponent.this.provideSharedPreferencesProvider,
                                    DaggerApplicationComponent.this.provideDeskSessionManagerProvider,
                                    provideCreateMobileDeviceProvider,
                                    provideDeleteMobileDeviceProvider));
            // Built after the push manager provider. The service can only be injected through a
            // session component, unlike the outer GCM listener service.
            this.deskInstanceIDListenerServiceMembersInjector =
                    DeskInstanceIDListenerService_MembersInjector.create(provideDeskPushManagerProvider);
            // Scoped navigator needing the outer context and connectivity receiver plus session
            // analytics. Most presenters and containers below capture it.
            this.provideAppNavigatorProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideAppNavigatorFactory.create(
                                    sessionModuleParam,
                                    DaggerApplicationComponent.this.provideApplicationContextProvider,
                                    provideAnalyticsManagerProvider,
                                    DaggerApplicationComponent.this.provideNetworkConnectivityReceiverProvider));
            // Scoped use case built from the Rx client. Its only consumer is the logout use case
            // below.
            this.provideLogoutCurrentUserProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideLogoutCurrentUserFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // The broadest use case here, drawing from seven providers across both tiers. Every
            // one of them, including the push manager and permissions helper, must be assigned
            // above it.
            this.provideLogoutProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideLogoutFactory.create(
                                    useCaseModule,
                                    DaggerApplicationComponent.this.provideApplicationContextProvider,
                                    provideLogoutCurrentUserProvider,
                                    DaggerApplicationComponent.this.provideDeskSessionManagerProvider,
                                    providePermissionsHelperProvider,
                                    DaggerApplicationComponent.this.provideDeskNotificationManagerProvider,
                                    provideDeskPushManagerProvider,
                                    provideAnalyticsManagerProvider));
            // Mixes session providers (analytics, navigator, push, logout) with outer ones (bus,
            // notification wrapper). Injection pulls all six, creating any that have not been
            // requested yet.
            this.mainActivityMembersInjector =
                    MainActivity_MembersInjector.create(
                            provideAnalyticsManagerProvider,
                            provideAppNavigatorProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                            provideDeskPushManagerProvider,
                            provideLogoutProvider,
                            DaggerApplicationComponent.this.provideDeskNotificationManagerProvider);
            // Scoped delegate built on the navigator. Four activities share one instance per
            // session.
            this.provideVoiceInputDelegateProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideVoiceInputDelegateFactory.create(
                                    sessionModuleParam, provideAppNavigatorProvider));
            // Injects the voice delegate and analytics manager, both scoped to this session.
            this.helpArticleSearchActivityMembersInjector =
                    HelpArticleSearchActivity_MembersInjector.create(
                            provideVoiceInputDelegateProvider, provideAnalyticsManagerProvider);
            // Scoped helper depending only on the outer session manager.
            this.provideDeepLinkHelperProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideDeepLinkHelperFactory.create(
                                    sessionModuleParam, DaggerApplicationComponent.this.provideDeskSessionManagerProvider));
            // The case view activity receives only the deep link helper.
            this.caseViewActivityMembersInjector =
                    CaseViewActivity_MembersInjector.create(provideDeepLinkHelperProvider);
            // The case field selection activity receives only the shared voice delegate.
            this.caseFieldSelectionActivityMembersInjector =
                    CaseFieldSelectionActivity_MembersInjector.create(provideVoiceInputDelegateProvider);
            // The case macro activity receives only the shared voice delegate.
            this.caseMacroActivityMembersInjector =
                    CaseMacroActivity_MembersInjector.create(provideVoiceInputDelegateProvider);
            // The search activity receives only the shared voice delegate.
            this.searchActivityMembersInjector =
                    SearchActivity_MembersInjector.create(provideVoiceInputDelegateProvider);
            // Takes analytics and navigator in that positional order. The help article search
            // container below declares the same pair.
            this.helpArticlesActivityMembersInjector =
                    HelpArticlesActivity_MembersInjector.create(
                            provideAnalyticsManagerProvider, provideAppNavigatorProvider);
            // Only the analytics manager is injected.
            this.helpArticleActivityMembersInjector =
                    HelpArticleActivity_MembersInjector.create(provideAnalyticsManagerProvider);
            // The dialog fragment needs only analytics. It still requires a session component,
            // since that manager is session-scoped.
            this.errorDialogFragmentMembersInjector =
                    ErrorDialogFragment_MembersInjector.create(provideAnalyticsManagerProvider);
            // Takes the label-specific GetAll transformer in addition to the plain scheduler and
            // error transformers. The case list, search, view, labels and macro presenters all
            // share this one use case.
            this.provideGetLabelsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetLabelsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllLabelTransformerProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Unlike most use cases, it receives only the filter GetAll transformer, with no
            // separate scheduler or error transformer.
            this.provideGetCaseFiltersProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCaseFiltersFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllFilterTransformerProvider));
            // Scoped paginated case list use case, consumed by the unscoped case list presenter.
            this.provideGetCasesProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCasesFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Also receives the outer context, unlike other use cases. Scoped, and reused by the
            // users, users-of-group, reply, details, macro, settings and case list bindings.
            this.provideGetCurrentUserProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCurrentUserFactory.create(
                                    useCaseModule,
                                    DaggerApplicationComponent.this.provideApplicationContextProvider,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Not wrapped in ScopedProvider, so every get() builds a new presenter. Example: two
            // CaseListContainer injections in one session produce two presenters, yet both hold
            // the same scoped GetLabels, GetCases and permissions helper objects.
            this.provideCaseListPresenterProvider =
                    PresenterModule_ProvideCaseListPresenterFactory.create(
                            presenterModule,
                            provideGetLabelsProvider,
                            provideGetCaseFiltersProvider,
                            provideGetCasesProvider,
                            provideGetCurrentUserProvider,
                            providePermissionsHelperProvider,
                            provideAnalyticsManagerProvider,
                            provideAppNavigatorProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                            DaggerApplicationComponent.this.provideDeskNotificationManagerProvider);
            // Scoped view helper with no dependencies beyond the module, shared by most containers
            // in the session.
            this.provideViewUtilsProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideViewUtilsFactory.create(sessionModuleParam));
            // Each injection pulls a new case list presenter from the unscoped provider, alongside
            // the shared helper, analytics, navigator and view utils.
            this.caseListContainerMembersInjector =
                    CaseListContainer_MembersInjector.create(
                            provideCaseListPresenterProvider,
                            providePermissionsHelperProvider,
                            provideAnalyticsManagerProvider,
                            provideAppNavigatorProvider,
                            provideViewUtilsProvider);
            // Scoped paginated search use case for cases.
            this.provideSearchCasesProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideSearchCasesFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped, unlike the case list presenter. Every CaseSearchContainer injected from one
            // session receives the same presenter object and therefore shares its state.
            this.provideCaseSearchPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseSearchPresenterFactory.create(
                                    presenterModule,
                                    provideSearchCasesProvider,
                                    providePermissionsHelperProvider,
                                    provideGetLabelsProvider,
                                    provideAppNavigatorProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    DaggerApplicationComponent.this.provideDeskNotificationManagerProvider));
            // Argument order is view utils, presenter, analytics, which differs from the case list
            // injector; it must match this injector's create signature.
            this.caseSearchContainerMembersInjector =
                    CaseSearchContainer_MembersInjector.create(
                            provideViewUtilsProvider,
                            provideCaseSearchPresenterProvider,
                            provideAnalyticsManagerProvider);
            // Needs analytics and navigator only.
            this.helpArticleSearchContainerMembersInjector =
                    HelpArticleSearchContainer_MembersInjector.create(
                            provideAnalyticsManagerProvider, provideAppNavigatorProvider);
            // Same two dependencies as the help article search container.
            this.helpArticleListContainerMembersInjector =
                    HelpArticleListContainer_MembersInjector.create(
                            provideAnalyticsManagerProvider, provideAppNavigatorProvider);
            // Scoped paginated company search use case.
            this.provideSearchCompaniesProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideSearchCompaniesFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped presenter built from the company search use case, permissions and navigator.
            this.provideCompanySearchPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCompanySearchPresenterFactory.create(
                                    presenterModule,
                                    provideSearchCompaniesProvider,
                                    providePermissionsHelperProvider,
                                    provideAppNavigatorProvider));
            // Shares the session's view utils and analytics with the other search containers.
            this.companySearchContainerMembersInjector =
                    CompanySearchContainer_MembersInjector.create(
                            provideViewUtilsProvider,
                            provideCompanySearchPresenterProvider,
                            provideAnalyticsManagerProvider);
            // Scoped paginated customers-by-company use case, used by the company detail
            // presenter.
            this.provideGetCustomersByCompanyProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCustomersByCompanyFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped map use case. It receives the custom-field GetAll transformer plus plain
            // transformers and is shared by the company detail, customer detail, case view and
            // macro presenters.
            this.provideGetCustomFieldsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCustomFieldsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllCustomFieldTransformerProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Receives raw schedulers from the outer component instead of a scheduler transformer,
            // and gets fresh ones through the unscoped providers when it is first built.
            this.provideCompanyDetailPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCompanyDetailPresenterFactory.create(
                                    presenterModule,
                                    provideGetCustomersByCompanyProvider,
                                    provideGetCustomFieldsProvider,
                                    providePermissionsHelperProvider,
                                    DaggerApplicationComponent.this.provideMainThreadSchedulerProvider,
                                    DaggerApplicationComponent.this.provideIoSchedulerProvider));
            // Also injects the outer connectivity receiver, so the container sees the same
            // receiver as the application.
            this.companyDetailContainerMembersInjector =
                    CompanyDetailContainer_MembersInjector.create(
                            provideCompanyDetailPresenterProvider,
                            provideAnalyticsManagerProvider,
                            DaggerApplicationComponent.this.provideNetworkConnectivityReceiverProvider,
                            provideViewUtilsProvider);
            // Argument order is navigator then analytics, the reverse of the help article
            // injectors.
            this.helpTopicListContainerMembersInjector =
                    HelpTopicListContainer_MembersInjector.create(
                            provideAppNavigatorProvider, provideAnalyticsManagerProvider);
            // Scoped paginated customer search use case.
            this.provideSearchCustomersProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideSearchCustomersFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped. Both CustomerSearchContainer and CreateCaseCustomerSearchContainer receive
            // this same presenter within a session.
            this.provideCustomerSearchPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCustomerSearchPresenterFactory.create(
                                    presenterModule,
                                    provideSearchCustomersProvider,
                                    providePermissionsHelperProvider,
                                    provideAppNavigatorProvider));
            // Injects view utils, the shared customer search presenter and analytics.
            this.customerSearchContainerMembersInjector =
                    CustomerSearchContainer_MembersInjector.create(
                            provideViewUtilsProvider,
                            provideCustomerSearchPresenterProvider,
                            provideAnalyticsManagerProvider);
            // Scoped single-customer use case, used by the customer detail and case reply
            // presenters.
            this.provideGetCustomerProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCustomerFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Like the company detail presenter, it receives both raw schedulers from the outer
            // unscoped providers.
            this.provideCustomerDetailPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCustomerDetailPresenterFactory.create(
                                    presenterModule,
                                    provideGetCustomFieldsProvider,
                                    provideGetCustomerProvider,
                                    providePermissionsHelperProvider,
                                    DaggerApplicationComponent.this.provideMainThreadSchedulerProvider,
                                    DaggerApplicationComponent.this.provideIoSchedulerProvider));
            // Same four-provider shape as the company detail container.
            this.customerDetailContainerMembersInjector =
                    CustomerDetailContainer_MembersInjector.create(
                            provideCustomerDetailPresenterProvider,
                            provideAnalyticsManagerProvider,
                            DaggerApplicationComponent.this.provideNetworkConnectivityReceiverProvider,
                            provideViewUtilsProvider);
            // Scoped single-case use case. It is shared by the case view presenter, the create
            // case presenter and the job injectors wired in initialize2.
            this.provideGetCaseProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCaseFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Depends on the current-user use case, so that use case must be assigned first, as it
            // is above.
            this.provideGetUsersProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetUsersFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllUserTransformerProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider,
                                    provideGetCurrentUserProvider));
            // Scoped update-style use case for locking a case.
            this.provideLockCaseProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideLockCaseFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped update-style use case for unlocking a case, paired with the lock use case in
            // the case view presenter.
            this.provideUnlockCaseProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideUnlockCaseFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Receives only the attachment GetAll transformer, with no plain scheduler or error
            // transformer.
            this.provideGetAttachmentsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetAttachmentsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllAttachmentTransformerProvider));
            // Scoped paginated message feed use case.
            this.provideGetCaseFeedProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetCaseFeedFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Uses the plain DeskClient rather than the Rx client, plus four outer bindings.
            // Scoped, so the case view and details presenters share one manager.
            this.provideAttachmentManagerProvider =
                    ScopedProvider.create(
                            SessionModule_ProvideAttachmentManagerFactory.create(
                                    sessionModuleParam,
                                    DaggerApplicationComponent.this.provideApplicationContextProvider,
                                    DaggerApplicationComponent.this.provideDownloadManagerProvider,
                                    provideDeskClientProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    DaggerApplicationComponent.this.provideSharedPreferencesProvider));
            // Needs sixteen providers from both tiers, so every one of them is assigned above this
            // point. Arguments are positional; adding a dependency means keeping this list in step
            // with the factory's create method.
            this.provideCaseViewPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseViewPresenterFactory.create(
                                    presenterModule,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    provideGetCaseProvider,
                                    provideGetUsersProvider,
                                    provideGetLabelsProvider,
                                    provideLockCaseProvider,
                                    provideUnlockCaseProvider,
                                    provideGetAttachmentsProvider,
                                    provideGetCaseFeedProvider,
                                    provideGetCurrentUserProvider,
                                    providePermissionsHelperProvider,
                                    DaggerApplicationComponent.this.provideDeskNotificationManagerProvider,
                                    provideGetCustomFieldsProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    provideAppNavigatorProvider,
                                    provideAttachmentManagerProvider,
                                    DaggerApplicationComponent.this.provideMainThreadSchedulerProvider));
            // Injects the shared case view presenter, the outer bus and view utils.
            this.caseViewContainerMembersInjector =
                    CaseViewContainer_MembersInjector.create(
                            provideCaseViewPresenterProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                            provideViewUtilsProvider);
            // Scoped presenter needing only the outer job manager.
            this.provideCaseNotePresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseNotePresenterFactory.create(
                                    presenterModule, DaggerApplicationComponent.this.provideJobManagerProvider));
            // Injects only the case note presenter.
            this.caseNoteContainerMembersInjector =
                    CaseNoteContainer_MembersInjector.create(provideCaseNotePresenterProvider);
            // Scoped draft creation use case. It is also captured by the apply-macro job injector
            // in initialize2.
            this.provideCreateDraftProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateDraftFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped use case listing accounts, shared by the reply and create case presenters.
            this.provideTwitterAccountsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideTwitterAccountsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Receives only the mailbox GetAll transformer.
            this.provideGetOutboundMailboxesProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetOutboundMailboxesFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllOutboundMailboxTransformerProvider));
            // Combines the bus, job manager and five session use cases.
            this.provideCaseReplyPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseReplyPresenterFactory.create(
                                    presenterModule,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    provideCreateDraftProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    provideTwitterAccountsProvider,
                                    provideGetOutboundMailboxesProvider,
                                    provideGetCustomerProvider,
                                    provideGetCurrentUserProvider));
            // Injects only the case reply presenter.
            this.caseReplyContainerMembersInjector =
                    CaseReplyContainer_MembersInjector.create(provideCaseReplyPresenterProvider);
            // Receives only the group GetAll transformer.
            this.provideGetGroupsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetGroupsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllGroupTransformerProvider));
            // Uses the user GetAll transformer and the current-user use case, but no plain
            // scheduler or error transformer.
            this.provideGetUsersOfGroupProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetUsersOfGroupFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllUserTransformerProvider,
                                    provideGetCurrentUserProvider));
            // Scoped group presenter combining two use cases with the outer job manager and bus.
            this.provideGroupPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideGroupPresenterFactory.create(
                                    presenterModule,
                                    provideGetGroupsProvider,
                                    provideGetUsersOfGroupProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Injects the group presenter and view utils.
            this.groupSelectionContainerMembersInjector =
                    GroupSelectionContainer_MembersInjector.create(
                            provideGroupPresenterProvider, provideViewUtilsProvider);
            // Scoped draft lookup use case, used only by the case details presenter.
            this.provideGetDraftProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetDraftFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped macro preview use case, used only by the case details presenter.
            this.providePreviewMacroProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvidePreviewMacroFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped single-user use case.
            this.provideGetUserProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetUserFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped single-group use case.
            this.provideGetGroupProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetGroupFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Shares the attachment manager and navigator with the case view presenter. Both are
            // scoped, so they are the same objects.
            this.provideCaseDetailsPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseDetailsPresenterFactory.create(
                                    presenterModule,
                                    provideAppNavigatorProvider,
                                    provideAttachmentManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    provideGetDraftProvider,
                                    providePreviewMacroProvider,
                                    provideGetUserProvider,
                                    provideGetGroupProvider,
                                    provideGetCurrentUserProvider));
            // Injects the outer notification wrapper, the details presenter and view utils.
            this.caseDetailsContainerMembersInjector =
                    CaseDetailsContainer_MembersInjector.create(
                            DaggerApplicationComponent.this.provideDeskNotificationManagerProvider,
                            provideCaseDetailsPresenterProvider,
                            provideViewUtilsProvider);
            // Reuses the users and users-of-group use cases, so the agent and group presenters
            // query through shared instances.
            this.provideAgentPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideAgentPresenterFactory.create(
                                    presenterModule,
                                    provideGetUsersProvider,
                                    provideGetUsersOfGroupProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Injects the agent presenter and view utils.
            this.agentSelectionContainerMembersInjector =
                    AgentSelectionContainer_MembersInjector.create(
                            provideAgentPresenterProvider, provideViewUtilsProvider);
            // Needs only the outer job manager and bus.
            this.providePriorityPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvidePriorityPresenterFactory.create(
                                    presenterModule,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Injects the priority presenter and view utils.
            this.prioritySelectionContainerMembersInjector =
                    PrioritySelectionContainer_MembersInjector.create(
                            providePriorityPresenterProvider, provideViewUtilsProvider);
            // Same two outer dependencies as the priority presenter.
            this.provideStatusPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideStatusPresenterFactory.create(
                                    presenterModule,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Injects the status presenter and view utils.
            this.statusSelectionContainerMembersInjector =
                    StatusSelectionContainer_MembersInjector.create(
                            provideStatusPresenterProvider, provideViewUtilsProvider);
            // Shares the GetLabels use case with the case list and search presenters.
            this.provideLabelsPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideLabelsPresenterFactory.create(
                                    presenterModule,
                                    provideGetLabelsProvider,
                                    DaggerApplicationComponent.this.provideJobManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider));
            // Injects the labels presenter and view utils.
            this.caseLabelSelectionContainerMembersInjector =
                    CaseLabelSelectionContainer_MembersInjector.create(
                            provideLabelsPresenterProvider, provideViewUtilsProvider);
            // Receives only the macro GetAll transformer.
            this.provideGetMacrosProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetMacrosFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllMacroTransformerProvider));
            // Combines five session bindings with the navigator.
            this.provideCaseMacroPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCaseMacroPresenterFactory.create(
                                    presenterModule,
                                    provideGetCurrentUserProvider,
                                    provideGetMacrosProvider,
                                    providePermissionsHelperProvider,
                                    provideGetCustomFieldsProvider,
                                    provideGetLabelsProvider,
                                    provideAppNavigatorProvider));
            // Injects the macro presenter, navigator and view utils.
            this.caseMacroContainerMembersInjector =
                    CaseMacroContainer_MembersInjector.create(
                            provideCaseMacroPresenterProvider, provideAppNavigatorProvider, provideViewUtilsProvider);
            // Reuses the customer search presenter provider instead of a dedicated one. Within a
            // session, both search containers share one presenter and its state.
            this.createCaseCustomerSearchContainerMembersInjector =
                    CreateCaseCustomerSearchContainer_MembersInjector.create(
                            provideCustomerSearchPresenterProvider);
            // Scoped case creation use case.
            this.provideCreateCaseForCustomerProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateCaseForCustomerFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Takes the IO scheduler before the main thread scheduler, the reverse of the detail
            // presenters. The order must follow the factory's parameters.
            this.provideCreateCasePresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCreateCasePresenterFactory.create(
                                    presenterModule,
                                    providePermissionsHelperProvider,
                                    provideTwitterAccountsProvider,
                                    provideCreateCaseForCustomerProvider,
                                    provideGetCaseProvider,
                                    provideAppNavigatorProvider,
                                    provideAnalyticsManagerProvider,
                                    DaggerApplicationComponent.this.provideIoSchedulerProvider,
                                    DaggerApplicationComponent.this.provideMainThreadSchedulerProvider));
            // Injects only the create case presenter.
            this.createCaseContainerMembersInjector =
                    CreateCaseContainer_MembersInjector.create(provideCreateCasePresenterProvider);
            // Scoped customer creation use case.
            this.provideCreateCustomerProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateCustomerFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped customer update use case.
            this.provideUpdateCustomerProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideUpdateCustomerFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped use case creating a Twitter user.
            this.provideCreateTwitterUserProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateTwitterUserFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Combines three use cases with both raw schedulers, IO first.
            this.provideCreateUpdateCustomerPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideCreateUpdateCustomerPresenterFactory.create(
                                    presenterModule,
                                    provideCreateCustomerProvider,
                                    provideUpdateCustomerProvider,
                                    provideCreateTwitterUserProvider,
                                    DaggerApplicationComponent.this.provideIoSchedulerProvider,
                                    DaggerApplicationComponent.this.provideMainThreadSchedulerProvider));
            // Injects only the create/update customer presenter.
            this.createUpdateCustomerContainerMembersInjector =
                    CreateUpdateCustomerContainer_MembersInjector.create(
                            provideCreateUpdateCustomerPresenterProvider);
            // Receives the device GetAll transformer as well as the plain scheduler and error
            // transformers.
            this.provideGetMobileDevicesProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetMobileDevicesFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideGetAllMobileDevicesTransformerProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped use case listing device settings.
            this.provideGetMobileDeviceSettingsProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideGetMobileDeviceSettingsFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Scoped use case updating a device setting.
            this.provideUpdateMobileDeviceSettingProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideUpdateMobileDeviceSettingFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Mixes outer preferences and bus with session analytics and four use cases. It is the
            // last presenter wired in initialize.
            this.provideSettingsPresenterProvider =
                    ScopedProvider.create(
                            PresenterModule_ProvideSettingsPresenterFactory.create(
                                    presenterModule,
                                    DaggerApplicationComponent.this.provideSharedPreferencesProvider,
                                    provideAnalyticsManagerProvider,
                                    DaggerApplicationComponent.this.provideDefaultEventBusProvider,
                                    provideGetCurrentUserProvider,
                                    provideGetMobileDevicesProvider,
                                    provideGetMobileDeviceSettingsProvider,
                                    provideUpdateMobileDeviceSettingProvider));
            // Last assignment of the first half, injecting the settings presenter and view utils.
            this.settingsContainerMembersInjector =
                    SettingsContainer_MembersInjector.create(
                            provideSettingsPresenterProvider, provideViewUtilsProvider);
        }

        /**
         * Second half of session wiring, for the create-note use case, the update use cases and
         * background job injectors. It reads providers set in initialize, so the constructor must
         * call it second. Every job injector here adds the outer retry transformer and event bus.
         */
        private void initialize2(final SessionModule sessionModuleParam) {
            // Scoped note creation use case. Its only consumer is the note job injector.
            this.provideCreateNoteProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideCreateNoteFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Note jobs receive the use case, the retry transformer and the bus. The retry
            // transformer is unscoped, so each injection gets a fresh one.
            this.createNoteJobMembersInjector =
                    CreateNoteJob_MembersInjector.create(
                            provideCreateNoteProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Scoped draft update use case. Five job injectors share it.
            this.provideUpdateCaseDraftProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideUpdateCaseDraftFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Must follow the draft update provider above, which it captures.
            this.updateDraftJobMembersInjector =
                    UpdateDraftJob_MembersInjector.create(
                            provideUpdateCaseDraftProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Also captures the GetCase provider from initialize. This is one reason initialize2
            // must not run first.
            this.sendReplyJobMembersInjector =
                    SendReplyJob_MembersInjector.create(
                            provideUpdateCaseDraftProvider,
                            provideGetCaseProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Scoped case update use case, shared by the apply-macro, resolve-case and update-case
            // jobs.
            this.provideUpdateCaseProvider =
                    ScopedProvider.create(
                            UseCaseModule_ProvideUpdateCaseFactory.create(
                                    useCaseModule,
                                    provideRxDeskClientProvider,
                                    DaggerApplicationComponent.this.provideSchedulerTransformerProvider,
                                    DaggerApplicationComponent.this.provideErrorTransformerProvider));
            // Captures the create-draft and GetCase providers from initialize plus the two update
            // providers from this method.
            this.applyMacroWithReplyJobMembersInjector =
                    ApplyMacroWithReplyJob_MembersInjector.create(
                            provideUpdateCaseProvider,
                            provideUpdateCaseDraftProvider,
                            provideCreateDraftProvider,
                            provideGetCaseProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Argument order is draft update then case update, the reverse of the apply-macro
            // injector.
            this.resolveCaseWithReplyJobMembersInjector =
                    ResolveCaseWithReplyJob_MembersInjector.create(
                            provideUpdateCaseDraftProvider,
                            provideUpdateCaseProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Injects only the case update use case plus retry transformer and bus.
            this.updateCaseJobMembersInjector =
                    UpdateCaseJob_MembersInjector.create(
                            provideUpdateCaseProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
            // Shares the draft update use case with the other message-related jobs.
            this.updateMessageJobMembersInjector =
                    UpdateMessageJob_MembersInjector.create(
                            provideUpdateCaseDraftProvider,
                            DaggerApplicationComponent.this.provideRetryTransformerProvider,
                            DaggerApplicationComponent.this.provideDefaultEventBusProvider);
        }

        /**
         * Returns this session's memoized plain client. Different sessions return different
         * clients.
         */
        @Override
        public DeskClient deskClient() {
            return provideDeskClientProvider.get();
        }

        /**
         * Returns the scoped helper; the first call also builds the permissions use case and the
         * Rx client if needed.
         */
        @Override
        public PermissionsHelper permissionsHelper() {
            return providePermissionsHelperProvider.get();
        }

        /**
         * Returns the session's single analytics manager, building the site and billing use cases
         * on first call.
         */
        @Override
        public AnalyticsManager analyticsManager() {
            return provideAnalyticsManagerProvider.get();
        }

        /**
         * Returns the scoped handler, which is otherwise never requested inside this component.
         */
        @Override
        public AppEventHandler appEventHandler() {
            return provideAppEventHandlerProvider.get();
        }

        /**
         * Injects the push manager, which may create the Rx client and the device use cases on
         * first use.
         */
        @Override
        public void inject(DeskInstanceIDListenerService deskInstanceIDListenerService) {
            deskInstanceIDListenerServiceMembersInjector.injectMembers(deskInstanceIDListenerService);
        }

        /**
         * Delegates to the injector built in initialize, which pulls six providers.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            mainActivityMembersInjector.injectMembers(mainActivity);
        }

        /**
         * Injects the voice delegate and analytics manager.
         */
        @Override
        public void inject(HelpArticleSearchActivity helpArticleSearchActivity) {
            helpArticleSearchActivityMembersInjector.injectMembers(helpArticleSearchActivity);
        }

        /**
         * Injects the deep link helper.
         */
        @Override
        public void inject(CaseViewActivity caseViewActivity) {
            caseViewActivityMembersInjector.injectMembers(caseViewActivity);
        }

        /**
         * Injects the shared voice delegate.
         */
        @Override
        public void inject(CaseFieldSelectionActivity caseFieldSelectionActivity) {
            caseFieldSelectionActivityMembersInjector.injectMembers(caseFieldSelectionActivity);
        }

        /**
         * Injects the shared voice delegate.
         */
        @Override
        public void inject(CaseMacroActivity caseMacroActivity) {
            caseMacroActivityMembersInjector.injectMembers(caseMacroActivity);
        }

        /**
         * Injects the shared voice delegate.
         */
        @Override
        public void inject(SearchActivity searchActivity) {
            searchActivityMembersInjector.injectMembers(searchActivity);
        }

        /**
         * Injects the analytics manager and navigator.
         */
        @Override
        public void inject(HelpArticlesActivity helpArticlesActivity) {
            helpArticlesActivityMembersInjector.injectMembers(helpArticlesActivity);
        }

        /**
         * Injects the analytics manager.
         */
        @Override
        public void inject(HelpArticleActivity helpArticleActivity) {
            helpArticleActivityMembersInjector.injectMembers(helpArticleActivity);
        }

        /**
         * Injects the analytics manager.
         */
        @Override
        public void inject(ErrorDialogFragment errorDialogFragment) {
            errorDialogFragmentMembersInjector.injectMembers(errorDialogFragment);
        }

        /**
         * Each call yields a new case list presenter because its provider is unscoped.
         */
        @Override
        public void inject(CaseListContainer caseListContainer) {
            caseListContainerMembersInjector.injectMembers(caseListContainer);
        }

        /**
         * Uses Dagger's no-op injector, so nothing on the container is set. The overload exists to
         * satisfy SessionComponent and does no work.
         */
        @Override
        public void inject(FiltersContainer filtersContainer) {
            MembersInjectors.<FiltersContainer>noOp().injectMembers(filtersContainer);
        }

        /**
         * Injects the scoped case search presenter, so repeated calls reuse one presenter.
         */
        @Override
        public void inject(CaseSearchContainer caseSearchContainer) {
            caseSearchContainerMembersInjector.injectMembers(caseSearchContainer);
        }

        /**
         * Injects analytics and navigator.
         */
        @Override
        public void inject(HelpArticleSearchContainer helpArticleSearchContainer) {
            helpArticleSearchContainerMembersInjector.injectMembers(helpArticleSearchContainer);
        }

        /**
         * Injects analytics and navigator.
         */
        @Override
        public void inject(HelpArticleListContainer helpArticleListContainer) {
            helpArticleListContainerMembersInjector.injectMembers(helpArticleListContainer);
        }

        /**
         * Injects the scoped company search presenter with view utils and analytics.
         */
        @Override
        public void inject(CompanySearchContainer companySearchContainer) {
            companySearchContainerMembersInjector.injectMembers(companySearchContainer);
        }

        /**
         * Injects the company detail presenter, analytics, connectivity receiver and view utils.
         */
        @Override
        public void inject(CompanyDetailContainer companyDetailContainer) {
            companyDetailContainerMembersInjector.injectMembers(companyDetailContainer);
        }

        /**
         * Injects the navigator and analytics manager.
         */
        @Override
        public void inject(HelpTopicListContainer helpTopicListContainer) {
            helpTopicListContainerMembersInjector.injectMembers(helpTopicListContainer);
        }

        /**
         * Injects the shared customer search presenter.
         */
        @Override
        public void inject(CustomerSearchContainer customerSearchContainer) {
            customerSearchContainerMembersInjector.injectMembers(customerSearchContainer);
        }

        /**
         * Injects the customer detail presenter, analytics, connectivity receiver and view utils.
         */
        @Override
        public void inject(CustomerDetailContainer customerDetailContainer) {
            customerDetailContainerMembersInjector.injectMembers(customerDetailContainer);
        }

        /**
         * The first call builds the case view presenter and its many dependencies.
         */
        @Override
        public void inject(CaseViewContainer caseViewContainer) {
            caseViewContainerMembersInjector.injectMembers(caseViewContainer);
        }

        /**
         * Injects the case note presenter.
         */
        @Override
        public void inject(CaseNoteContainer caseNoteContainer) {
            caseNoteContainerMembersInjector.injectMembers(caseNoteContainer);
        }

        /**
         * Injects the case reply presenter.
         */
        @Override
        public void inject(CaseReplyContainer caseReplyContainer) {
            caseReplyContainerMembersInjector.injectMembers(caseReplyContainer);
        }

        /**
         * Injects the group presenter and view utils.
         */
        @Override
        public void inject(GroupSelectionContainer groupSelectionContainer) {
            groupSelectionContainerMembersInjector.injectMembers(groupSelectionContainer);
        }

        /**
         * Injects the notification wrapper, details presenter and view utils.
         */
        @Override
        public void inject(CaseDetailsContainer caseDetailsContainer) {
            caseDetailsContainerMembersInjector.injectMembers(caseDetailsContainer);
        }

        /**
         * Injects the agent presenter and view utils.
         */
        @Override
        public void inject(AgentSelectionContainer agentSelectionContainer) {
            agentSelectionContainerMembersInjector.injectMembers(agentSelectionContainer);
        }

        /**
         * Injects the priority presenter and view utils.
         */
        @Override
        public void inject(PrioritySelectionContainer prioritySelectionContainer) {
            prioritySelectionContainerMembersInjector.injectMembers(prioritySelectionContainer);
        }

        /**
         * Injects the status presenter and view utils.
         */
        @Override
        public void inject(StatusSelectionContainer statusSelectionContainer) {
            statusSelectionContainerMembersInjector.injectMembers(statusSelectionContainer);
        }

        /**
         * Injects the labels presenter and view utils.
         */
        @Override
        public void inject(CaseLabelSelectionContainer caseLabelSelectionContainer) {
            caseLabelSelectionContainerMembersInjector.injectMembers(caseLabelSelectionContainer);
        }

        /**
         * Injects the macro presenter, navigator and view utils.
         */
        @Override
        public void inject(CaseMacroContainer caseMacroContainer) {
            caseMacroContainerMembersInjector.injectMembers(caseMacroContainer);
        }

        /**
         * Receives the same customer search presenter object as CustomerSearchContainer within
         * this session.
         */
        @Override
        public void inject(CreateCaseCustomerSearchContainer createCaseCustomerSearchContainer) {
            createCaseCustomerSearchContainerMembersInjector.injectMembers(
                    createCaseCustomerSearchContainer);
        }

        /**
         * Injects the create case presenter.
         */
        @Override
        public void inject(CreateCaseContainer createCaseContainer) {
            createCaseContainerMembersInjector.injectMembers(createCaseContainer);
        }

        /**
         * Injects the create/update customer presenter.
         */
        @Override
        public void inject(CreateUpdateCustomerContainer createUpdateCustomerContainer) {
            createUpdateCustomerContainerMembersInjector.injectMembers(createUpdateCustomerContainer);
        }

        /**
         * Injects the settings presenter and view utils.
         */
        @Override
        public void inject(SettingsContainer settingsContainer) {
            settingsContainerMembersInjector.injectMembers(settingsContainer);
        }

        /**
         * Sets the note job's use case, a fresh retry transformer and the shared bus.
         */
        @Override
        public void inject(CreateNoteJob createNoteJob) {
            createNoteJobMembersInjector.injectMembers(createNoteJob);
        }

        /**
         * Sets four use cases plus retry transformer and bus on the job.
         */
        @Override
        public void inject(ApplyMacroWithReplyJob applyMacroWithReplyJob) {
            applyMacroWithReplyJobMembersInjector.injectMembers(applyMacroWithReplyJob);
        }

        /**
         * Sets the draft and case update use cases plus retry transformer and bus.
         */
        @Override
        public void inject(ResolveCaseWithReplyJob resolveCaseWithReplyJob) {
            resolveCaseWithReplyJobMembersInjector.injectMembers(resolveCaseWithReplyJob);
        }

        /**
         * Sets the draft update use case plus retry transformer and bus.
         */
        @Override
        public void inject(UpdateDraftJob updateDraftJob) {
            updateDraftJobMembersInjector.injectMembers(updateDraftJob);
        }

        /**
         * Sets the draft update and GetCase use cases plus retry transformer and bus.
         */
        @Override
        public void inject(SendReplyJob sendReplyJob) {
            sendReplyJobMembersInjector.injectMembers(sendReplyJob);
        }

        /**
         * Sets the case update use case plus retry transformer and bus.
         */
        @Override
        public void inject(UpdateCaseJob updateCaseJob) {
            updateCaseJobMembersInjector.injectMembers(updateCaseJob);
        }

        /**
         * Sets the draft update use case plus retry transformer and bus.
         */
        @Override
        public void inject(UpdateMessageJob updateMessageJob) {
            updateMessageJobMembersInjector.injectMembers(updateMessageJob);
        }
    }

    /**
     * Collects module instances before construction. Only applicationModule is mandatory. Each
     * build call constructs a separate component, so two builds from one builder share module
     * objects but not scoped singletons.
     */
    public static final class Builder {
        /**
         * Required. build throws if it was never set.
         */
        private ApplicationModule applicationModule;
        /**
         * Optional. When unset, build creates a default RxModule and stores it on the builder, so
         * later builds from the same builder reuse it.
         */
        private RxModule rxModule;

        /**
         * Private so that instances come only from DaggerApplicationComponent.builder().
         */
        private Builder() {}

        /**
         * Validates and then constructs. Example: builder().build() with no modules throws
         * IllegalStateException naming ApplicationModule. builder().applicationModule(m).build()
         * succeeds with a default RxModule.
         */
        public ApplicationComponent build() {
            // The message uses the module's canonical class name followed by "must be set".
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // Defaulting happens here instead of in the field declaration, so an explicitly
            // supplied module is never replaced.
            if (rxModule == null) {
                this.rxModule = new RxModule();
            }
            // Passes the builder itself, and initialize reads both module fields from it.
            return new DaggerApplicationComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build only has to handle the
         * never-set case.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Rejects null at once. Leaving it unset is how callers get the default module.
         */
        public Builder rxModule(RxModule rxModule) {
            this.rxModule = Preconditions.checkNotNull(rxModule);
            return this;
        }
    }
}
