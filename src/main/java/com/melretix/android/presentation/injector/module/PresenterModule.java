/*
 * Declares the Dagger bindings that build each presentation-layer presenter from use cases,
 * helpers and framework objects already present in the object graph. Each provider method receives
 * its dependencies as parameters, which Dagger matches by full generic type plus any qualifier
 * annotation. It passes them straight into the matching presenter constructor and keeps no state
 * of its own. Every presenter binding except the case list one is marked @PerSession, so within a
 * component of that scope one instance is built and then handed to every injection site. The case
 * list presenter is unscoped and is built anew on each request.
 */
package com.melretix.android.presentation.injector.module;

import android.content.SharedPreferences;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateCaseForCustomer;
import com.melretix.android.domain.usecase.impl.CreateCustomer;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.CreateTwitterUser;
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
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.qualifier.CaseFilter;
import com.melretix.android.presentation.injector.annotation.qualifier.IoThread;
import com.melretix.android.presentation.injector.annotation.qualifier.MainThread;
import com.melretix.android.presentation.injector.annotation.scope.PerSession;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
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
import com.melretix.android.presentation.mvp.presenter.impl.AgentsPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseDetailsPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseLabelsPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseListPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseMacroPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseNotePresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseReplyPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CaseViewPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CompanyDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CompanySearchPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CreateCasePresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CreateUpdateCustomerPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CustomerDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.CustomerSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.GroupsPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.PriorityPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.SettingsPresenter;
import com.melretix.android.presentation.mvp.presenter.impl.StatusPresenter;
import com.melretix.android.presentation.navigation.AppNavigator;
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
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import rx.Scheduler;

/**
 * The module has no fields, so every provider method depends only on its parameters. Dagger calls
 * these methods through per-binding factories, such as
 * PresenterModule_ProvideAgentPresenterFactory, which resolve the arguments first.
 */
@dagger.Module
public class PresenterModule {

    @Provides
    ICaseListPresenter provideCaseListPresenter(IGetEntityList<Label, EmptyExecutionParameters> getLabels,
                                                @CaseFilter IGetEntityList<Filter,
                                                        EmptyExecutionParameters> getCaseFilters,
                                                IGetPaginatedEntityList<Case,
                                                        GetCases.ExecutionParameters> getCases,
                                                IGetEntity<User, EmptyExecutionParameters>
                                                        getCurrentUser, PermissionsHelper permissionsHelper,
                                                AnalyticsManager analyticsManager, AppNavigator appNavigator,
                                                EventBus eventBus, DeskNotificationManager notificationManager) {
        // All nine arguments are forwarded unchanged, and no null check or transformation happens
        // in between.
        return new CaseListPresenter(getLabels, getCaseFilters, getCases, getCurrentUser, permissionsHelper,
                                     analyticsManager, appNavigator, eventBus, notificationManager);
    }

    @Provides
    @PerSession
    ICompanyDetailPresenter provideCompanyDetailPresenter(IGetPaginatedEntityList<Customer,
                                                                  GetCustomersByCompany.ExecutionParameters> getCustomersByCompany,
                                                          IGetEntityMap<String, CustomField,
                                                                  EmptyExecutionParameters> getCustomFields,
                                                          PermissionsHelper permissionsHelper,
                                                          @MainThread Scheduler mainThreadScheduler,
                                                          @IoThread Scheduler ioThreadScheduler) {
        // The main-thread scheduler is passed before the I/O one. Both are plain Scheduler, so
        // swapping them would still compile and would silently move work to the wrong thread. The
        // order has to be kept in line with the constructor by hand. CreateCasePresenter below
        // takes them the other way round.
        return new CompanyDetailPresenter(getCustomersByCompany, getCustomFields,permissionsHelper,
                                          mainThreadScheduler,
                                          ioThreadScheduler);
    }

    /**
     * The custom-field getter typed IGetEntityMap<String, CustomField, EmptyExecutionParameters>
     * is the same binding the company detail and case view presenters receive. The customer getter
     * is keyed by GetCustomer.ExecutionParameters, which the reply presenter also uses.
     */
    @Provides
    @PerSession
    ICustomerDetailPresenter provideCustomerDetailPresenter(IGetEntityMap<String, CustomField,
                                                                    EmptyExecutionParameters> getCustomFields,
                                                            IGetEntity<Customer,
                                                                    GetCustomer.ExecutionParameters> getCustomer,
                                                            PermissionsHelper permissionsHelper,
                                                            @MainThread Scheduler mainThreadScheduler,
                                                            @IoThread Scheduler ioThreadScheduler) {
        // Uses the same main-then-I/O scheduler order as the company detail presenter.
        return new CustomerDetailPresenter(getCustomFields, getCustomer, permissionsHelper, mainThreadScheduler,
                                           ioThreadScheduler);

    }

    /**
     * No schedulers are injected here, unlike the detail presenters. Searching goes through
     * IGetPaginatedSearchEntityList with PaginatedSearchExecutionParameters, the same parameter
     * type the company search uses. The entity type argument, Case versus Company, is what keeps
     * the two bindings apart.
     */
    @Provides
    @PerSession
    ICaseSearchPresenter provideCaseSearchPresenter(IGetPaginatedSearchEntityList<Case,
                                                            PaginatedSearchExecutionParameters> searchCases,
                                                    PermissionsHelper permissionsHelper,
                                                    IGetEntityList<Label, EmptyExecutionParameters> getCaseLabels,
                                                    AppNavigator appNavigator, EventBus eventBus,
                                                    DeskNotificationManager notificationManager) {
        return new CaseSearchPresenter(searchCases, permissionsHelper, getCaseLabels, appNavigator,
                                       eventBus, notificationManager);
    }

    /**
     * Takes only three dependencies. The search use case differs from the case search one solely
     * in its first type argument, Company.
     */
    @Provides
    @PerSession
    ICompanySearchPresenter provideCompanySearchPresenter(IGetPaginatedSearchEntityList<Company,
                                                                  PaginatedSearchExecutionParameters> searchCompanies,
                                                          PermissionsHelper permissionsHelper,
                                                          AppNavigator appNavigator) {
        return new CompanySearchPresenter(searchCompanies, permissionsHelper, appNavigator);
    }

    /**
     * Customer search is keyed on SearchCustomers.ExecutionParameters rather than the shared
     * PaginatedSearchExecutionParameters. A binding for that exact generic type must exist, or the
     * graph will not build.
     */
    @Provides
    @PerSession
    ICustomerSearchPresenter provideCustomerSearchPresenter(IGetPaginatedSearchEntityList<Customer,
                                                                    SearchCustomers.ExecutionParameters> searchCustomers,
                                                            PermissionsHelper permissionsHelper, AppNavigator appNavigator) {
        return new CustomerSearchPresenter(searchCustomers, permissionsHelper, appNavigator);
    }

    /**
     * This is the largest binding, with sixteen dependencies. Lock and unlock are both
     * IUpdateEntity<Case, ...>, and only their execution parameter classes tell Dagger which is
     * which. Only the main-thread scheduler is injected, not the I/O one.
     */
    @Provides
    @PerSession
    ICaseViewPresenter provideCaseViewPresenter(EventBus eventBus, IGetEntity<Case, GetCase.ExecutionParameters> getCase,
                                                IGetEntityList<User,
                                                        EmptyExecutionParameters> getUsers,
                                                IGetEntityList<Label,
                                                        EmptyExecutionParameters> getLabels,
                                                IUpdateEntity<Case,
                                                        LockCase.ExecutionParameters> lockCase,
                                                IUpdateEntity<Case,
                                                        UnlockCase.ExecutionParameters> unlockCase,
                                                IGetEntityList<Attachment,
                                                        GetAttachments.ExecutionParameters> getAttachments,
                                                IGetPaginatedEntityList<Message,
                                                        GetCaseFeed.ExecutionParameters> getCaseFeed,
                                                IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                                                PermissionsHelper permissionsHelper,
                                                DeskNotificationManager notificationManager,
                                                IGetEntityMap<String, CustomField,
                                                        EmptyExecutionParameters> getCustomFields,
                                                JobManager jobManager, AppNavigator appNavigator,
                                                AttachmentManager attachmentManager,
                                                @MainThread Scheduler mainScheduler) {
        // The arguments are forwarded in the exact order of the parameter list, with lockCase
        // before unlockCase and mainScheduler last.
        return new CaseViewPresenter(eventBus, getCase, getUsers, getLabels, lockCase, unlockCase,
                                     getAttachments, getCaseFeed, getCurrentUser, permissionsHelper,
                                     notificationManager, getCustomFields, jobManager, appNavigator,
                                     attachmentManager, mainScheduler);
    }

    /**
     * Drafts are created through ICreateEntity<Message, CreateDraft.ExecutionParameters>, and the
     * presenter also receives the JobManager. The User getter keyed by EmptyExecutionParameters is
     * the same binding given to the list, view, details, macro and settings presenters.
     */
    @Provides
    @PerSession
    ICaseReplyPresenter provideCaseReplyPresenter(EventBus eventBus, ICreateEntity<Message,
                                                          CreateDraft.ExecutionParameters> createDraft,
                                                  JobManager jobManager,
                                                  IGetEntityList<TwitterAccount,
                                                          GetTwitterAccounts.ExecutionParameters> getTwitterAccounts,
                                                  IGetEntityList<OutboundMailbox,
                                                          EmptyExecutionParameters> getOutboundMailboxes,
                                                  IGetEntity<Customer,
                                                          GetCustomer.ExecutionParameters> getCustomer,
                                                  IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        // Seven arguments are passed through in their declared order.
        return new CaseReplyPresenter(eventBus, createDraft, jobManager, getTwitterAccounts, getOutboundMailboxes,
                getCustomer, getCurrentUser);
    }

    @Provides
    @PerSession
    IGroupsPresenter provideGroupPresenter(IGetEntityList<Group, EmptyExecutionParameters> getGroups,
                                           IGetEntityList<User,
                                                   GetUsersOfGroup.ExecutionParameters> getUsersOfGroup,
                                           JobManager jobManager, EventBus eventBus) {
        return new GroupsPresenter(getGroups, getUsersOfGroup, jobManager, eventBus);
    }

    /**
     * Holds two User list getters that Dagger separates only by their second type argument:
     * EmptyExecutionParameters versus GetUsersOfGroup.ExecutionParameters. If one of those
     * bindings were missing, the other would not be substituted.
     */
    @Provides
    @PerSession
    IAgentsPresenter provideAgentPresenter(IGetEntityList<User, EmptyExecutionParameters> getUsers,
            IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup,
            JobManager jobManager, EventBus eventBus) {
        // The argument order matches the four Provider fields read by
        // PresenterModule_ProvideAgentPresenterFactory.get.
        return new AgentsPresenter(getUsers, getUsersOfGroup, jobManager, eventBus);
    }

    /**
     * The priority and status presenters take no use cases, only the job queue and the event bus.
     */
    @Provides
    @PerSession
    IPriorityPresenter providePriorityPresenter(JobManager jobManager, EventBus eventBus) {
        return new PriorityPresenter(jobManager, eventBus);
    }

    /**
     * Same two dependencies as the priority presenter; the bindings differ only in the presenter
     * type returned.
     */
    @Provides
    @PerSession
    IStatusPresenter provideStatusPresenter(JobManager jobManager, EventBus eventBus) {
        return new StatusPresenter(jobManager, eventBus);
    }

    /**
     * Receives the same Label list binding used by the case list, search, view and macro
     * presenters.
     */
    @Provides
    @PerSession
    ICaseLabelsPresenter provideLabelsPresenter(IGetEntityList<Label,
                                                        EmptyExecutionParameters> getLabels,
                                                JobManager jobManager, EventBus eventBus) {
        return new CaseLabelsPresenter(getLabels, jobManager, eventBus);
    }

    /**
     * Has two IGetEntity<User, ...> dependencies: getUser with GetUser.ExecutionParameters and
     * getCurrentUser with EmptyExecutionParameters. The differing parameter class is all that
     * keeps these bindings distinct.
     */
    @Provides
    @PerSession
    ICaseDetailsPresenter provideCaseDetailsPresenter(AppNavigator appNavigator, AttachmentManager attachmentManager,
                                                      EventBus eventBus, JobManager jobManager,
                                                      IGetEntity<Message, GetDraft.ExecutionParameters> getDraft,
                                                      IGetEntity<MacroResponse,
                                                              PreviewMacro.ExecutionParameters> previewMacro,
                                                      IGetEntity<User, GetUser.ExecutionParameters> getUser,
                                                      IGetEntity<Group, GetGroup.ExecutionParameters> getGroup,
                                                      IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        // The nine arguments follow the parameter order one for one.
        return new CaseDetailsPresenter(appNavigator, attachmentManager, eventBus, jobManager, getDraft,
                                        previewMacro, getUser, getGroup, getCurrentUser);
    }

    /**
     * The smallest binding here, depending on a single JobManager.
     */
    @Provides
    @PerSession
    ICaseNotePresenter provideCaseNotePresenter(JobManager jobManager) {
        return new CaseNotePresenter(jobManager);
    }

    /**
     * Gets no scheduler, EventBus or JobManager. Macros are fetched with
     * GetMacros.ExecutionParameters, alongside the shared custom-field map and label list.
     */
    @Provides
    @PerSession
    ICaseMacroPresenter provideCaseMacroPresenter(IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                                                  IGetEntityList<Macro, GetMacros.ExecutionParameters> getMacros,
                                                  PermissionsHelper permissionsHelper,
                                                  IGetEntityMap<String, CustomField, EmptyExecutionParameters> getCustomFields,
                                                  IGetEntityList<Label, EmptyExecutionParameters> getLabels,
                                                  AppNavigator appNavigator) {
        return new CaseMacroPresenter(getCurrentUser, getMacros, permissionsHelper, getCustomFields, getLabels,
                                      appNavigator);
    }

    /**
     * Uses the same pair of qualified Scheduler parameters as the detail presenters, but lists the
     * I/O one first.
     */
    @Provides
    @PerSession
    ICreateCasePresenter provideCreateCasePresenter(PermissionsHelper permissionsHelper,
                                                    IGetEntityList<TwitterAccount,
                                                            GetTwitterAccounts.ExecutionParameters> getTwitterAccounts,
                                                    ICreateEntity<Case,
                                                            CreateCaseForCustomer.ExecutionParameters> createCase,
                                                    IGetEntity<Case, GetCase.ExecutionParameters> getCase,
                                                    AppNavigator appNavigator, AnalyticsManager analyticsManager,
                                                    @IoThread Scheduler ioScheduler,
                                                    @MainThread Scheduler mainScheduler) {
        // The I/O scheduler is passed before the main one, the opposite of CompanyDetailPresenter
        // and CustomerDetailPresenter. Since both are Scheduler, any mix-up here would compile and
        // run.
        return new CreateCasePresenter(permissionsHelper, getTwitterAccounts, createCase, getCase, appNavigator,
                                       analyticsManager, ioScheduler, mainScheduler);
    }

    /**
     * Customer creation and update are separate use cases, one ICreateEntity and one
     * IUpdateEntity, plus a third for creating a TwitterUser. As in the create-case binding, the
     * I/O scheduler comes before the main one.
     */
    @Provides
    @PerSession
    ICreateUpdateCustomerPresenter provideCreateUpdateCustomerPresenter(ICreateEntity<Customer,
                                                                                CreateCustomer.ExecutionParameters> createCustomer,
                                                                        IUpdateEntity<Customer,
                                                                                UpdateCustomer.ExecutionParameters> updateCustomer,
                                                                        ICreateEntity<TwitterUser,
                                                                                CreateTwitterUser.ExecutionParameters> createTwitterUser,
                                                                        @IoThread Scheduler ioScheduler,
                                                                        @MainThread Scheduler mainScheduler) {
        // Forwards the I/O scheduler and then the main one, matching this method's parameter
        // order.
        return new CreateUpdateCustomerPresenter(createCustomer, updateCustomer, createTwitterUser, ioScheduler,
                                                 mainScheduler);

    }

    /**
     * This is the only binding here that takes SharedPreferences, which has to be bound elsewhere
     * in the graph. Device settings are read with GetMobileDeviceSettings.ExecutionParameters and
     * written with UpdateMobileDeviceSetting.ExecutionParameters over the same Setting type.
     */
    @Provides
    @PerSession
    ISettingsPresenter provideSettingsPresenter(SharedPreferences sharedPreferences, AnalyticsManager analyticsManager,
                                                EventBus eventBus, IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                                                IGetEntityList<MobileDevice,
                                                        GetMobileDevices.ExecutionParameters> getMobileDevices,
                                                IGetEntityList<Setting,
                                                        GetMobileDeviceSettings.ExecutionParameters> getDeviceSettings,
                                                IUpdateEntity<Setting,
                                                        UpdateMobileDeviceSetting.ExecutionParameters> updateDeviceSettings) {
        // Seven arguments are forwarded unchanged.
        return new SettingsPresenter(sharedPreferences, analyticsManager, eventBus, getCurrentUser, getMobileDevices,
                                     getDeviceSettings, updateDeviceSettings);
    }
}
