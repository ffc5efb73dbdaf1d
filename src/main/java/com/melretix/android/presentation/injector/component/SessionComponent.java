/*
 * Declares the graph that exists only while an agent is signed in. It is created through
 * ApplicationComponent.createSession and sees every app-wide binding, while its own per-session
 * bindings are built once per component instance. The four no-argument methods expose session
 * objects to code that holds the component. The inject methods fill the injected members of
 * screens, views, dialogs and queued jobs, so every class listed here depends on a session graph
 * being available when it is injected.
 */
package com.melretix.android.presentation.injector.component;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.jobQueue.UpdateMessageJob;
import com.melretix.android.presentation.event.AppEventHandler;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.scope.PerSession;
import com.melretix.android.presentation.injector.module.PresenterModule;
import com.melretix.android.presentation.injector.module.SessionModule;
import com.melretix.android.presentation.injector.module.UseCaseModule;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.push.DeskInstanceIDListenerService;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.activities.CaseMacroActivity;
import com.melretix.android.presentation.ui.activities.CaseViewActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleActivity;
import com.melretix.android.presentation.ui.activities.HelpArticleSearchActivity;
import com.melretix.android.presentation.ui.activities.HelpArticlesActivity;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.android.presentation.ui.activities.SearchActivity;
import com.melretix.android.presentation.ui.container.AgentSelectionContainer;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.android.presentation.ui.container.CaseLabelSelectionContainer;
import com.melretix.android.presentation.ui.container.CaseListContainer;
import com.melretix.android.presentation.ui.container.CaseMacroContainer;
import com.melretix.android.presentation.ui.container.CaseNoteContainer;
import com.melretix.android.presentation.ui.container.CaseReplyContainer;
import com.melretix.android.presentation.ui.container.CaseSearchContainer;
import com.melretix.android.presentation.ui.container.CaseViewContainer;
import com.melretix.android.presentation.ui.container.CompanyDetailContainer;
import com.melretix.android.presentation.ui.container.CompanySearchContainer;
import com.melretix.android.presentation.ui.container.CreateCaseContainer;
import com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer;
import com.melretix.android.presentation.ui.container.CreateUpdateCustomerContainer;
import com.melretix.android.presentation.ui.container.CustomerDetailContainer;
import com.melretix.android.presentation.ui.container.CustomerSearchContainer;
import com.melretix.android.presentation.ui.container.FiltersContainer;
import com.melretix.android.presentation.ui.container.GroupSelectionContainer;
import com.melretix.android.presentation.ui.container.HelpArticleListContainer;
import com.melretix.android.presentation.ui.container.HelpArticleSearchContainer;
import com.melretix.android.presentation.ui.container.HelpTopicListContainer;
import com.melretix.android.presentation.ui.container.PrioritySelectionContainer;
import com.melretix.android.presentation.ui.container.SettingsContainer;
import com.melretix.android.presentation.ui.container.StatusSelectionContainer;
import com.melretix.android.presentation.ui.fragments.ErrorDialogFragment;
import com.melretix.java.apiclient.DeskClient;

import dagger.Subcomponent;

/**
 * The graph of one signed in session: the API clients, use cases and presenters live as long as
 * it does.
 */
@PerSession
@Subcomponent(modules = {SessionModule.class, UseCaseModule.class, PresenterModule.class})
public interface SessionComponent {

    // Exposes the session's API client to callers that hold the component, without their needing
    // an inject target.
    DeskClient deskClient();

    // Like deskClient, these expose session bindings directly to code that is not itself injected.
    PermissionsHelper permissionsHelper();

    AnalyticsManager analyticsManager();

    AppEventHandler appEventHandler();

    // The token listener is injected from the session graph, while the message listener is
    // injected from the application graph. The token listener therefore needs a signed-in session
    // to get its members.
    void inject(DeskInstanceIDListenerService deskInstanceIDListenerService);

    // Dagger fills members only for the declared parameter type and its supertypes. A subclass
    // passed here gets none of its own injected fields, so each new screen type needs its own
    // method.
    void inject(MainActivity mainActivity);

    void inject(HelpArticleSearchActivity helpArticleSearchActivity);

    void inject(CaseViewActivity caseViewActivity);

    void inject(CaseFieldSelectionActivity caseFieldSelectionActivity);

    void inject(CaseMacroActivity caseMacroActivity);

    void inject(SearchActivity searchActivity);

    void inject(HelpArticlesActivity helpArticlesActivity);

    void inject(HelpArticleActivity helpArticleActivity);

    // The error dialog is injected here, so it can only get its members while a session graph
    // exists.
    void inject(ErrorDialogFragment errorDialogFragment);

    // Each container type has its own method. A new container class needs a matching method here
    // before its injected fields can be filled.
    void inject(CaseListContainer caseListContainer);

    void inject(FiltersContainer filtersContainer);

    void inject(CaseSearchContainer caseSearchContainer);

    void inject(HelpArticleSearchContainer helpArticleSearchContainer);

    void inject(HelpArticleListContainer helpArticleListContainer);

    void inject(CompanySearchContainer companySearchContainer);

    void inject(CompanyDetailContainer companyDetailContainer);

    void inject(HelpTopicListContainer helpTopicListContainer);

    void inject(CustomerSearchContainer customerSearchContainer);

    void inject(CustomerDetailContainer customerDetailContainer);

    void inject(CaseViewContainer caseViewContainer);

    void inject(CaseNoteContainer caseNoteContainer);

    void inject(CaseReplyContainer caseReplyContainer);

    void inject(GroupSelectionContainer groupSelectionContainer);

    void inject(CaseDetailsContainer caseDetailsContainer);

    void inject(AgentSelectionContainer agentSelectionContainer);

    void inject(PrioritySelectionContainer prioritySelectionContainer);

    void inject(StatusSelectionContainer statusSelectionContainer);

    void inject(CaseLabelSelectionContainer caseLabelSelectionContainer);

    void inject(CaseMacroContainer caseMacroContainer);

    void inject(CreateCaseCustomerSearchContainer createCaseCustomerSearchContainer);

    void inject(CreateCaseContainer createCaseContainer);

    void inject(CreateUpdateCustomerContainer createUpdateCustomerContainer);

    void inject(SettingsContainer settingsContainer);

    // The job queue is app-wide, but jobs take their members from here. A job can therefore only
    // be injected while a session graph exists, and what it receives belongs to that session.
    void inject(CreateNoteJob createNoteJob);

    void inject(ApplyMacroWithReplyJob applyMacroWithReplyJob);

    void inject(ResolveCaseWithReplyJob resolveCaseWithReplyJob);

    void inject(UpdateDraftJob updateDraftJob);

    void inject(SendReplyJob sendReplyJob);

    void inject(UpdateCaseJob updateCaseJob);

    void inject(UpdateMessageJob updateMessageJob);
}
