/*
 * Builds the use-case objects that presenters receive through Dagger. Each one is assembled from a
 * single per-resource accessor on the shared RxDeskClient, such as casesRx(), usersRx() or
 * customersRx(). Every provider passes that accessor to a concrete use case together with a
 * SchedulerTransformer and ErrorTransformer, a GetAllEntityTransformer, or both, and returns the
 * result typed as a generic interface keyed by entity type and parameter type. Dagger resolves
 * bindings by that returned type plus any qualifier, so the method names mean nothing to the
 * graph. A few providers consume bindings made in this module: the app-level logout wraps the API
 * logout, and both user-list use cases take the current-user getter. Because every provider is
 * @PerSession, those dependencies are built first and the same instances are shared.
 */
package com.melretix.android.presentation.injector.module;

import android.content.Context;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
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
import com.melretix.android.domain.usecase.impl.CheckCompanyEnhancementsEnabled;
import com.melretix.android.domain.usecase.impl.CheckCustomerEnhancementsEnabled;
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
import com.melretix.android.domain.usecase.impl.GetCaseFilters;
import com.melretix.android.domain.usecase.impl.GetCases;
import com.melretix.android.domain.usecase.impl.GetCompany;
import com.melretix.android.domain.usecase.impl.GetCurrentUser;
import com.melretix.android.domain.usecase.impl.GetCustomFields;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.android.domain.usecase.impl.GetDraft;
import com.melretix.android.domain.usecase.impl.GetGroup;
import com.melretix.android.domain.usecase.impl.GetGroups;
import com.melretix.android.domain.usecase.impl.GetLabels;
import com.melretix.android.domain.usecase.impl.GetMacros;
import com.melretix.android.domain.usecase.impl.GetMobileDeviceSettings;
import com.melretix.android.domain.usecase.impl.GetMobileDevices;
import com.melretix.android.domain.usecase.impl.GetOutboundMailboxes;
import com.melretix.android.domain.usecase.impl.GetPermissions;
import com.melretix.android.domain.usecase.impl.GetSite;
import com.melretix.android.domain.usecase.impl.GetSiteBilling;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.domain.usecase.impl.GetUser;
import com.melretix.android.domain.usecase.impl.GetUsers;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.domain.usecase.impl.LockCase;
import com.melretix.android.domain.usecase.impl.Logout;
import com.melretix.android.domain.usecase.impl.LogoutCurrentUser;
import com.melretix.android.domain.usecase.impl.PreviewMacro;
import com.melretix.android.domain.usecase.impl.SearchCases;
import com.melretix.android.domain.usecase.impl.SearchCompanies;
import com.melretix.android.domain.usecase.impl.SearchCustomers;
import com.melretix.android.domain.usecase.impl.UnlockCase;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.android.domain.usecase.impl.UpdateMobileDeviceSetting;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.qualifier.ApiLogout;
import com.melretix.android.presentation.injector.annotation.qualifier.AppLogout;
import com.melretix.android.presentation.injector.annotation.qualifier.CaseFilter;
import com.melretix.android.presentation.injector.annotation.qualifier.Companies;
import com.melretix.android.presentation.injector.annotation.qualifier.Customers;
import com.melretix.android.presentation.injector.annotation.scope.PerSession;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.FeatureCheck;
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

import dagger.Provides;

/**
 * Contributes bindings to whichever component includes this module and holds no state of its own,
 * so everything it hands out comes from injected parameters. Each parameter type (RxDeskClient,
 * Context, the transformers and the managers) must be bound elsewhere in the same graph, or the
 * component fails to compile.
 */
@dagger.Module
public class UseCaseModule {

    @Provides
    @PerSession
    public IGetEntityList<Label, EmptyExecutionParameters> provideGetLabels(RxDeskClient rxDeskClient,
                                                                            GetAllEntityTransformer<Label> getAllEntityTransformer,
                                                                            SchedulerTransformer schedulerTransformer,
                                                                            ErrorTransformer errorTransformer) {
        // Labels receive both the Label list transformer and the scheduler and error transformers.
        // GetAllEntityTransformer<Label> needs its own binding because Dagger keys generic types
        // by their full type arguments; nine element types are requested this way in this module.
        return new GetLabels(rxDeskClient.labelsRx(), getAllEntityTransformer, schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    @CaseFilter
    public IGetEntityList<Filter, EmptyExecutionParameters> provideGetCaseFilters(RxDeskClient rxDeskClient,
                                                                                  GetAllEntityTransformer<Filter> getAllEntityTransformer) {
        // Receives the users accessor and the Filter list transformer but no scheduler or error
        // transformer, so any threading or error mapping for this use case is whatever
        // GetCaseFilters does internally.
        return new GetCaseFilters(rxDeskClient.usersRx(), getAllEntityTransformer);
    }

    /**
     * Case paging is typed with GetCases' own ExecutionParameters. That keeps it a distinct key
     * from the case search binding below, even though both are built from casesRx().
     */
    @Provides
    @PerSession
    public IGetPaginatedEntityList<Case, GetCases.ExecutionParameters> provideGetCases(RxDeskClient rxDeskClient,
                                                                                       SchedulerTransformer schedulerTransformer,
                                                                                       ErrorTransformer errorTransformer) {
        return new GetCases(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * This unqualified IGetEntity<User, EmptyExecutionParameters> is the current-user getter that
     * provideGetUsers and provideGetUsersOfGroup receive. Because it is scoped, all three share
     * one GetCurrentUser instance.
     */
    @Provides
    @PerSession
    public IGetEntity<User, EmptyExecutionParameters> provideGetCurrentUser(Context context,
                                                                            RxDeskClient rxDeskClient,
                                                                            SchedulerTransformer schedulerTransformer,
                                                                            ErrorTransformer errorTransformer) {
        // Apart from Logout, this is the only use case here that is given the Android Context, so
        // a Context binding must exist in the graph.
        return new GetCurrentUser(context, rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> provideGetCustomersByCompany(RxDeskClient rxDeskClient,
                                                                                                                    SchedulerTransformer schedulerTransformer,
                                                                                                                    ErrorTransformer errorTransformer) {
        return new GetCustomersByCompany(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    @ApiLogout
    public ILogout provideLogoutCurrentUser(RxDeskClient rxDeskClient,
                                            SchedulerTransformer schedulerTransformer,
                                            ErrorTransformer errorTransformer) {
        // The API-level logout, built from the users accessor with the usual transformers. It is
        // the inner ILogout that provideLogout receives and wraps.
        return new LogoutCurrentUser(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    @AppLogout
    public ILogout provideLogout(Context context,
                                 @ApiLogout ILogout logout,
                                 DeskSessionManager deskSessionManager,
                                 PermissionsHelper permissionsHelper,
                                 DeskNotificationManager deskNotificationManager,
                                 DeskPushManager deskPushManager,
                                 AnalyticsManager analyticsManager) {
        // Combines the Context, the API logout and five managers (session, permissions,
        // notification, push and analytics). None of them is created here, so each needs a binding
        // elsewhere, and the argument order must match Logout's constructor.
        return new Logout(context, logout, deskSessionManager, permissionsHelper, deskNotificationManager,
                deskPushManager, analyticsManager);
    }

    /**
     * Case search is built from casesRx() and uses the shared PaginatedSearchExecutionParameters,
     * which company search also uses. Only the entity type argument, Case versus Company, keeps
     * the two keys apart.
     */
    @Provides
    @PerSession
    public IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters> provideSearchCases(RxDeskClient rxDeskClient,
                                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                                      ErrorTransformer errorTransformer) {
        return new SearchCases(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters> provideSearchCompanies(RxDeskClient rxDeskClient,
                                                                                                             SchedulerTransformer schedulerTransformer,
                                                                                                             ErrorTransformer errorTransformer) {
        // Company search reads companiesRx() with the same scheduler and error transformers as
        // every other searchable resource here.
        return new SearchCompanies(rxDeskClient.companiesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * Site and site billing both read sitesRx() but return different entity types. They are
     * therefore separate keys and need no qualifier.
     */
    @Provides
    @PerSession
    public IGetEntity<Site, EmptyExecutionParameters> provideGetSite(RxDeskClient rxDeskClient,
                                                                     SchedulerTransformer schedulerTransformer,
                                                                     ErrorTransformer errorTransformer) {
        return new GetSite(rxDeskClient.sitesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<SiteBilling, EmptyExecutionParameters> provideGetSiteBilling(RxDeskClient rxDeskClient,
                                                                                   SchedulerTransformer schedulerTransformer,
                                                                                   ErrorTransformer errorTransformer) {
        return new GetSiteBilling(rxDeskClient.sitesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * The mobile-device create, delete, list and settings providers all draw on usersRx(), so
     * device management is grouped under the users accessor.
     */
    @Provides
    @PerSession
    public ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters> provideCreateMobileDevice(RxDeskClient rxDeskClient,
                                                                                                         SchedulerTransformer schedulerTransformer,
                                                                                                         ErrorTransformer errorTransformer) {
        return new CreateMobileDevice(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * IDeleteEntity has only a parameter type argument, so DeleteMobileDevice.ExecutionParameters
     * alone identifies this binding. Adding a second delete use case with the same parameter type
     * would collide.
     */
    @Provides
    @PerSession
    public IDeleteEntity<DeleteMobileDevice.ExecutionParameters> provideDeleteMobileDevice(RxDeskClient rxDeskClient,
                                                                                           SchedulerTransformer schedulerTransformer,
                                                                                           ErrorTransformer errorTransformer) {
        return new DeleteMobileDevice(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * The permissions list receives scheduler and error transformers but no
     * GetAllEntityTransformer, unlike the label and user lists.
     */
    @Provides
    @PerSession
    public IGetEntityList<Permission, EmptyExecutionParameters> provideGetPermissions(RxDeskClient rxDeskClient,
                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                      ErrorTransformer errorTransformer) {
        return new GetPermissions(rxDeskClient.permissionsRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * The only provider here that returns a map interface, keyed by String with CustomField
     * values. It receives the CustomField list transformer as well as the scheduler and error
     * transformers.
     */
    @Provides
    @PerSession
    public IGetEntityMap<String, CustomField, EmptyExecutionParameters> provideGetCustomFields(RxDeskClient rxDeskClient,
                                                                                               GetAllEntityTransformer<CustomField> transformer,
                                                                                               SchedulerTransformer schedulerTransformer,
                                                                                               ErrorTransformer errorTransformer) {
        return new GetCustomFields(rxDeskClient.customFieldsRx(), transformer, schedulerTransformer, errorTransformer);
    }

    /**
     * Customer search uses SearchCustomers' own parameter type, not the shared
     * PaginatedSearchExecutionParameters used by case and company search.
     */
    @Provides
    @PerSession
    public IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> provideSearchCustomers(RxDeskClient rxDeskClient,
                                                                                                              SchedulerTransformer schedulerTransformer,
                                                                                                              ErrorTransformer errorTransformer) {
        return new SearchCustomers(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntityList<OutboundMailbox, EmptyExecutionParameters> provideGetOutboundMailboxes(RxDeskClient rxDeskClient,
                                                                                                 GetAllEntityTransformer<OutboundMailbox> transformer) {
        // Outbound mailboxes receive only their accessor and the OutboundMailbox list transformer,
        // with no scheduler or error transformer.
        return new GetOutboundMailboxes(rxDeskClient.outboundMailboxesRx(), transformer);
    }

    /**
     * Fetches a single case from casesRx(), parameterised by GetCase.ExecutionParameters.
     */
    @Provides
    @PerSession
    public IGetEntity<Case, GetCase.ExecutionParameters> provideGetCase(RxDeskClient rxDeskClient,
                                                                        SchedulerTransformer schedulerTransformer,
                                                                        ErrorTransformer errorTransformer) {
        return new GetCase(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * UpdateCase, LockCase and UnlockCase all bind IUpdateEntity<Case, ...> and differ only in
     * their parameter type, which is what lets Dagger tell the three apart. Giving two of them the
     * same parameter type would create a duplicate binding.
     */
    @Provides
    @PerSession
    public IUpdateEntity<Case, UpdateCase.ExecutionParameters> provideUpdateCase(RxDeskClient rxDeskClient,
                                                                                 SchedulerTransformer schedulerTransformer,
                                                                                 ErrorTransformer errorTransformer) {
        return new UpdateCase(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IUpdateEntity<Case, LockCase.ExecutionParameters> provideLockCase(RxDeskClient rxDeskClient,
                                                                             SchedulerTransformer schedulerTransformer,
                                                                             ErrorTransformer errorTransformer) {
        // Locking a case is modelled as an update of Case through casesRx(), returning the same
        // entity type as a normal update.
        return new LockCase(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IUpdateEntity<Case, UnlockCase.ExecutionParameters> provideUnlockCase(RxDeskClient rxDeskClient,
                                                                                 SchedulerTransformer schedulerTransformer,
                                                                                 ErrorTransformer errorTransformer) {
        // Unlocking mirrors LockCase: same accessor and transformers, distinguished only by
        // UnlockCase.ExecutionParameters.
        return new UnlockCase(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * Fetching a user by parameters is a different key from the current-user getter, because its
     * parameter type is GetUser.ExecutionParameters rather than EmptyExecutionParameters.
     */
    @Provides
    @PerSession
    public IGetEntity<User, GetUser.ExecutionParameters> provideGetUser(RxDeskClient rxDeskClient,
                                                                        SchedulerTransformer schedulerTransformer,
                                                                        ErrorTransformer errorTransformer) {
        return new GetUser(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * Requests the unqualified current-user getter as its last parameter, in addition to the User
     * list transformer and the scheduler and error transformers.
     */
    @Provides
    @PerSession
    public IGetEntityList<User, EmptyExecutionParameters> provideGetUsers(RxDeskClient rxDeskClient,
                                                                          GetAllEntityTransformer<User> transformer,
                                                                          SchedulerTransformer schedulerTransformer,
                                                                          ErrorTransformer errorTransformer,
                                                                          IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        // The current-user getter is passed last, matching GetUsers' constructor order. It is the
        // same scoped instance that provideGetCurrentUser returns.
        return new GetUsers(rxDeskClient.usersRx(), transformer, schedulerTransformer, errorTransformer, getCurrentUser);
    }

    /**
     * Updates a case message through the cases endpoint.
     */
    @Provides
    @PerSession
    public IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> provideUpdateCaseDraft(RxDeskClient rxDeskClient,
                                                                                                SchedulerTransformer schedulerTransformer,
                                                                                                ErrorTransformer errorTransformer) {
        // Dagger ignores the method name; the binding key is IUpdateEntity<Message,
        // UpdateCaseMessage.ExecutionParameters>, and that is the type an injection site must
        // request.
        return new UpdateCaseMessage(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * Attachments are listed through casesRx() with the Attachment list transformer only, and are
     * parameterised by GetAttachments.ExecutionParameters.
     */
    @Provides
    @PerSession
    public IGetEntityList<Attachment, GetAttachments.ExecutionParameters> provideGetAttachments(RxDeskClient rxDeskClient,
                                                                                               GetAllEntityTransformer<Attachment> transformer) {
        return new GetAttachments(rxDeskClient.casesRx(), transformer);
    }

    /**
     * Notes and drafts both bind ICreateEntity<Message, ...>. Their separate ExecutionParameters
     * types keep the two bindings distinct.
     */
    @Provides
    @PerSession
    public ICreateEntity<Message, CreateNote.ExecutionParameters> provideCreateNote(RxDeskClient rxDeskClient,
                                                                                    SchedulerTransformer schedulerTransformer,
                                                                                    ErrorTransformer errorTransformer) {
        return new CreateNote(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public ICreateEntity<Message, CreateDraft.ExecutionParameters> provideCreateDraft(RxDeskClient rxDeskClient,
                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                      ErrorTransformer errorTransformer) {
        // Creates a draft message through casesRx() with the scheduler and error transformers,
        // just as note creation does.
        return new CreateDraft(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    /**
     * The case feed is a paginated list of Message read from casesRx(), separate from the
     * single-draft getter below.
     */
    @Provides
    @PerSession
    public IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters> provideGetCaseFeed(RxDeskClient rxDeskClient,
                                                                                                SchedulerTransformer schedulerTransformer,
                                                                                                ErrorTransformer errorTransformer) {
        return new GetCaseFeed(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<Message, GetDraft.ExecutionParameters> provideGetDraft(RxDeskClient rxDeskClient,
                                                                             SchedulerTransformer schedulerTransformer,
                                                                             ErrorTransformer errorTransformer) {
        // Returns one Message rather than a list, keyed by GetDraft.ExecutionParameters.
        return new GetDraft(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters> providePreviewMacro(RxDeskClient rxDeskClient,
                                                                                           SchedulerTransformer schedulerTransformer,
                                                                                           ErrorTransformer errorTransformer) {
        // Macro preview yields a MacroResponse and is built from casesRx(), whereas the macro list
        // below comes from macrosRx().
        return new PreviewMacro(rxDeskClient.casesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<Group, GetGroup.ExecutionParameters> provideGetGroup(RxDeskClient rxDeskClient,
                                                                           SchedulerTransformer schedulerTransformer,
                                                                           ErrorTransformer errorTransformer) {
        // A single group is read from groupsRx(), the same accessor that the group list and
        // group-members providers use.
        return new GetGroup(rxDeskClient.groupsRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntityList<Macro, GetMacros.ExecutionParameters> provideGetMacros(RxDeskClient rxDeskClient,
                                                                                 GetAllEntityTransformer<Macro> transformer) {
        // The macro list receives only the Macro list transformer, with no scheduler or error
        // transformer.
        return new GetMacros(rxDeskClient.macrosRx(), transformer);
    }

    /**
     * Group members reuse the scoped current-user getter, as provideGetUsers does. Their
     * GetUsersOfGroup.ExecutionParameters type keeps this binding separate from the
     * unparameterised user list.
     */
    @Provides
    @PerSession
    public IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> provideGetUsersOfGroup(RxDeskClient rxDeskClient,
                                                                                            GetAllEntityTransformer<User> transformer,
                                                                                            IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        // No scheduler or error transformer is passed here, unlike provideGetUsers, which receives
        // the same current-user getter.
        return new GetUsersOfGroup(rxDeskClient.groupsRx(), transformer, getCurrentUser);
    }

    @Provides
    @PerSession
    public IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters> provideGetMobileDevices(RxDeskClient rxDeskClient,
                                                                                                      GetAllEntityTransformer<MobileDevice> transformer,
                                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                                      ErrorTransformer errorTransformer) {
        // The arguments follow GetMobileDevices' constructor order, with the list transformer last
        // rather than second as in GetLabels or GetUsers. Reordering them must follow that
        // constructor.
        return new GetMobileDevices(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer, transformer);
    }

    @Provides
    @PerSession
    public IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters> provideGetMobileDeviceSettings(RxDeskClient rxDeskClient,
                                                                                                               SchedulerTransformer schedulerTransformer,
                                                                                                               ErrorTransformer errorTransformer) {
        // Device settings are listed from usersRx() with the scheduler and error transformers but
        // without a GetAllEntityTransformer.
        return new GetMobileDeviceSettings(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters> provideUpdateMobileDeviceSetting(RxDeskClient rxDeskClient,
                                                                                                                  SchedulerTransformer schedulerTransformer,
                                                                                                                  ErrorTransformer errorTransformer) {
        // Updating one device setting pairs with the settings list above; both are built from the
        // users accessor.
        return new UpdateMobileDeviceSetting(rxDeskClient.usersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<Company, GetCompany.ExecutionParameters> provideGetCompany(RxDeskClient rxDeskClient,
                                                                                 SchedulerTransformer schedulerTransformer,
                                                                                 ErrorTransformer errorTransformer) {
        // A single company is fetched from companiesRx(), the same accessor used for company
        // search and the company feature check.
        return new GetCompany(rxDeskClient.companiesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntity<Customer, GetCustomer.ExecutionParameters> provideGetCustomer(RxDeskClient rxDeskClient,
                                                                                 SchedulerTransformer schedulerTransformer,
                                                                                 ErrorTransformer errorTransformer) {
        // A single customer is fetched from customersRx(), keyed by
        // GetCustomer.ExecutionParameters.
        return new GetCustomer(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntityList<Group, EmptyExecutionParameters> provideGetGroups(RxDeskClient rxDeskClient,
                                                                            GetAllEntityTransformer<Group> transformer) {
        // The group list receives only the Group list transformer and uses
        // EmptyExecutionParameters, so it takes no per-call input.
        return new GetGroups(rxDeskClient.groupsRx(), transformer);
    }

    @Provides
    @PerSession
    public ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters> provideCreateCaseForCustomer(RxDeskClient rxDeskClient,
                                                                                                       SchedulerTransformer schedulerTransformer,
                                                                                                       ErrorTransformer errorTransformer) {
        // Creating a case for a customer goes through customersRx(), not casesRx(). The result is
        // typed ICreateEntity<Case, ...>.
        return new CreateCaseForCustomer(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters> provideUpdateCustomer(RxDeskClient rxDeskClient,
                                                                                             SchedulerTransformer schedulerTransformer,
                                                                                             ErrorTransformer errorTransformer) {
        // Customer update and customer creation below both use customersRx() and are distinguished
        // by interface and parameter type.
        return new UpdateCustomer(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public ICreateEntity<Customer, CreateCustomer.ExecutionParameters> provideCreateCustomer(RxDeskClient rxDeskClient,
                                                                                             SchedulerTransformer schedulerTransformer,
                                                                                             ErrorTransformer errorTransformer) {
        // Customer creation is keyed by CreateCustomer.ExecutionParameters under
        // ICreateEntity<Customer, ...>.
        return new CreateCustomer(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters> provideCreateTwitterUser(RxDeskClient rxDeskClient,
                                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                                      ErrorTransformer errorTransformer) {
        // The only provider built from twitterUsersRx().
        return new CreateTwitterUser(rxDeskClient.twitterUsersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    @Customers
    public IGetEntity<FeatureCheck, EmptyExecutionParameters> provideCheckCustomerEnhancementsEnabled(RxDeskClient rxDeskClient,
                                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                                      ErrorTransformer errorTransformer) {
        // The customer feature check reads customersRx().
        return new CheckCustomerEnhancementsEnabled(rxDeskClient.customersRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    @Companies
    public IGetEntity<FeatureCheck, EmptyExecutionParameters> provideCheckCompanyEnhancementsEnabled(RxDeskClient rxDeskClient,
                                                                                      SchedulerTransformer schedulerTransformer,
                                                                                      ErrorTransformer errorTransformer) {
        // The company feature check reads companiesRx(), with the same transformers as the
        // customer check.
        return new CheckCompanyEnhancementsEnabled(rxDeskClient.companiesRx(), schedulerTransformer, errorTransformer);
    }

    @Provides
    @PerSession
    public IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> provideTwitterAccounts(RxDeskClient rxDeskClient,
                                                                                                         SchedulerTransformer schedulerTransformer,
                                                                                                         ErrorTransformer errorTransformer) {
        // Returns a list interface but receives no GetAllEntityTransformer, only the scheduler and
        // error transformers, and it is the only provider built from twitterAccountsRx().
        return new GetTwitterAccounts(rxDeskClient.twitterAccountsRx(), schedulerTransformer, errorTransformer);
    }
}
