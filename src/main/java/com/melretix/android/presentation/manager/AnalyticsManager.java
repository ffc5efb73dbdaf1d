/*
 * Sends the app's usage analytics to Mixpanel and writes a matching debug line through Timber for
 * each event. On construction it fetches the current site and then its billing record, and
 * registers their details as Mixpanel super properties, which Mixpanel attaches to every event
 * tracked after registration. Each public tagEvent method then builds an optional property map
 * from the constants below and passes it to trackMap. The many per-screen wrappers only fix a
 * search type, dismissal method or filter type and share a private helper per event. State is
 * limited to the injected Mixpanel instance and the two fetch use cases.
 */
package com.melretix.android.presentation.manager;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.melretix.java.apiclient.model.Topic;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * This class manages analytics tracking throughout the life of the application.
 */
public class AnalyticsManager {

    /**
     * Event names sent to Mixpanel. Reports group data by these string values, so changing a value
     * starts a new event series rather than renaming the old one. Package-private visibility lets
     * tests assert the exact names passed to trackMap.
     */
    @VisibleForTesting static final String EVENT_AGENT_CLIENT_LOGIN = "Agent Client Login";
    @VisibleForTesting static final String EVENT_APP_LAUNCHED = "App Launched";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_FILTER = "Agent Viewed Filter";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_INBOX = "Agent Viewed Inbox";
    @VisibleForTesting static final String EVENT_AGENT_APPLIED_MACRO = "Agent Applied a Macro";
    @VisibleForTesting static final String EVENT_AGENT_RESOLVED_CASE = "Agent Resolved Case";
    @VisibleForTesting static final String EVENT_AGENT_UPDATED_A_CASE_STATUS = "Agent Updated a Case Status";
    @VisibleForTesting static final String EVENT_AGENT_RESPONDED_TO_CASE = "Agent Responded to Case";
    @VisibleForTesting static final String EVENT_AGENT_APPLIED_A_LABEL = "Agent Applied a Label";
    @VisibleForTesting static final String EVENT_AGENT_ADDED_NOTE = "Agent Added Note";
    @VisibleForTesting static final String EVENT_AGENT_OPENED_CASE = "Agent Opened Case";
    @VisibleForTesting static final String EVENT_AGENT_LOADED_SEARCH = "Agent Loaded Search";
    /**
     * Several constant names differ from the strings they hold: this one, the two that follow, the
     * company and customer detail events, and the contact-us event. The recorded event is always
     * the string value, not the constant name.
     */
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_HELP = "Left Nav Help";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_CASES = "Left Nav Cases";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_SETTINGS = "Left Nav Settings";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_COMPANY_DETAILS = "Agent Opened Company";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_CUSTOMER_DETAILS = "Agent Opened Customer";
    @VisibleForTesting static final String EVENT_AGENT_OPENED_FILTERS = "Agent Opened Filters";
    @VisibleForTesting static final String EVENT_AGENT_TAPPED_CREATE_CASE = "Agent Tapped Create Case";
    @VisibleForTesting static final String EVENT_AGENT_CREATED_CASE = "Agent Created Case";
    @VisibleForTesting static final String EVENT_AGENT_CLIENT_LOGOUT = "Agent Client Logout";
    @VisibleForTesting static final String EVENT_SDK_FETCHED_ARTICLES = "SDK Fetched Articles";
    @VisibleForTesting static final String EVENT_SDK_VIEW_ARTICLE = "SDK Viewed Article";
    @VisibleForTesting static final String EVENT_AGENT_OPENED_HELP_SEARCH = "Agent Opened Help Search";
    @VisibleForTesting static final String EVENT_AGENT_VIEWED_CONTACT_US = "SDK Contact Us";
    @VisibleForTesting static final String EVENT_LEFT_NAV_LOGOUT = "Left Nav Logout";
    @VisibleForTesting static final String EVENT_AGENT_DISMISSED_SEARCH = "Agent Dismissed Search";
    @VisibleForTesting static final String EVENT_AGENT_CLEARED_SEARCH = "Agent Cleared Search";
    @VisibleForTesting static final String EVENT_AGENT_EXECUTED_SEARCH = "Agent Executed Search";
    @VisibleForTesting static final String EVENT_AGENT_REQUESTED_VOICE_INPUT = "Agent Requested Voice Input";
    @VisibleForTesting static final String EVENT_AGENT_SUBMITTED_VOICE_INPUT = "Agent Submitted Voice Input";
    @VisibleForTesting static final String EVENT_SDK_SENT_EMAIL = "SDK Sent Email";
    @VisibleForTesting static final String EVENT_SDK_FETCHED_TOPICS = "SDK Fetched Topics";
    @VisibleForTesting static final String EVENT_SETTINGS_CHANGED_NOTIFICATIONS = "Settings Changed Notifications";
    /**
     * Used by tagEventError for any error message passed in.
     */
    @VisibleForTesting static final String EVENT_ERROR = "ERROR";

    /**
     * Keys for event-specific properties placed in the maps passed to trackMap.
     */
    @VisibleForTesting static final String PROPERTY_DISMISSED_VIA = "dismissed_via";
    @VisibleForTesting static final String PROPERTY_IS_LOGGED_IN = "is_logged_in";
    @VisibleForTesting static final String PROPERTY_FILTER_VALUE = "filter_value";
    @VisibleForTesting static final String PROPERTY_FILTER_TYPE = "filter_type";
    @VisibleForTesting static final String PROPERTY_EVENT_VALUE = "event_value";
    @VisibleForTesting static final String PROPERTY_ARTICLE_ID = "article_id";
    @VisibleForTesting static final String PROPERTY_TOPIC_ID = "topic_id";
    @VisibleForTesting static final String PROPERTY_TOPIC_NAME = "topic_name";
    @VisibleForTesting static final String PROPERTY_CHANGED_FROM = "changed_from";
    @VisibleForTesting static final String PROPERTY_CHANGED_TO = "changed_to";
    @VisibleForTesting static final String PROPERTY_SEARCH_TYPE = "search_type";
    @VisibleForTesting static final String PROPERTY_QUERY = "query";

    /**
     * Allowed values for the filter-type, dismissal and search-type keys. The filter-type and
     * search-type sets reuse the same strings ("case", "customer", "company"), so a report can
     * match the two keys with the same value.
     */
    @VisibleForTesting static final String PROPERTY_VALUE_FILTER_TYPE_COMPANY = "company";
    @VisibleForTesting static final String PROPERTY_VALUE_FILTER_TYPE_CUSTOMER = "customer";
    @VisibleForTesting static final String PROPERTY_VALUE_FILTER_TYPE_OPPORTUNITY = "opportunity";
    @VisibleForTesting static final String PROPERTY_VALUE_FILTER_TYPE_CASE = "case";
    @VisibleForTesting static final String PROPERTY_VALUE_DISMISSED_VIA_OVERLAY = "overlay";
    @VisibleForTesting static final String PROPERTY_VALUE_DISMISSED_VIA_BACK_ARROW = "back_arrow";
    @VisibleForTesting static final String PROPERTY_VALUE_DISMISSED_VIA_BACK_BUTTON = "back_button";
    @VisibleForTesting static final String PROPERTY_VALUE_SEARCH_TYPE_CASES = "case";
    @VisibleForTesting static final String PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS = "customer";
    @VisibleForTesting static final String PROPERTY_VALUE_SEARCH_TYPE_COMPANIES = "company";
    @VisibleForTesting static final String PROPERTY_VALUE_SEARCH_TYPE_HELP = "help";

    /**
     * Not marked for tests, unlike the keys above; used for the per-macro name and the error
     * message.
     */
    private static final String PROPERTY_MACRO_NAME = "macro_name";
    private static final String PROPERTY_MESSAGE = "message";

    /**
     * Compared case-insensitively in tagEventAgentViewedCaseFilter to decide whether a filter is
     * the inbox.
     */
    private static final String INBOX = "inbox";

    // Super properties.
    private static final String SUPER_PROP_CLIENT_APP = "client_app";
    /**
     * Super property keys, registered once per fetch in registerSiteSuperProperties and
     * registerBillingSuperProperties.
     */
    private static final String SUPER_PROP_SITE_ID = "site_id";
    private static final String SUPER_PROP_SITE_HOST = "site_host";
    private static final String SUPER_PROP_SITE_GROUP = "site_group";
    private static final String SUPER_PROP_VERSION_CODE = "version_code";
    private static final String SUPER_PROP_LANGUAGE = "language";
    private static final String SUPER_PROP_SITE_STATUS = "site_status";

    /**
     * Fixed values for the client app, the parity group of the site id, and the trial or paying
     * billing status.
     */
    private static final String SUPER_VALUE_CLIENT_APP = "Android";
    private static final String SUPER_VALUE_SITE_GROUP_EVEN = "Even";
    private static final String SUPER_VALUE_SITE_GROUP_ODD = "Odd";
    private static final String SUPER_VALUE_SITE_STATUS_PAYING = "Paying";
    private static final String SUPER_VALUE_SITE_STATUS_TRIAL = "Trial";

    /**
     * Shared by initialization, which registers super properties on it, and by every tagEvent
     * method, which tracks through it.
     */
    private MixpanelAPI mixpanelAPI;

    // UseCases.
    private IGetEntity<Site, EmptyExecutionParameters> getSite;
    /**
     * The site and billing use cases are only read during initialization. Both are called with the
     * empty parameter object, so they take no inputs from this class.
     */
    private IGetEntity<SiteBilling, EmptyExecutionParameters> getSiteBilling;

    /**
     * The fields must be assigned before initializeSuperProperties runs, because that method reads
     * getSite, getSiteBilling and mixpanelAPI.
     */
    public AnalyticsManager(MixpanelAPI mixpanelAPI,
                            IGetEntity<Site, EmptyExecutionParameters> getSite,
                            IGetEntity<SiteBilling, EmptyExecutionParameters> getSiteBilling) {
        this.mixpanelAPI = mixpanelAPI;
        this.getSite = getSite;
        this.getSiteBilling = getSiteBilling;

        // Registration starts here but completes only when the site and billing emissions arrive.
        // Events tracked before then carry none of the site or billing super properties.
        initializeSuperProperties();
    }

    /**
     * Chains the two fetches so billing is requested only after a site has been emitted and its
     * properties registered. If the site fetch fails, billing is never requested. Any error in the
     * chain is only logged and not retried. The subscription result is not kept, so nothing here
     * cancels it.
     */
    private void initializeSuperProperties() {
        // doOnNext runs the site registration as a side effect, then flatMap swaps the site for
        // the billing stream. Only billing values reach the subscriber. If the site stream emits
        // more than once, each site is registered again and triggers another billing fetch.
        getSite.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
            .doOnNext(site -> registerSiteSuperProperties(site))
            .flatMap(site -> getSiteBilling.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
            .subscribe(billing -> onBillingLoaded(billing),
                throwable -> Timber.e(throwable, "An error occurred while initializing."));
    }

    /**
     * Builds one map of site-level super properties and registers it in a single call.
     * Package-private so tests can check the map without running the fetch chain.
     */
    @VisibleForTesting void registerSiteSuperProperties(Site site) {
        Map<String, Object> props = new HashMap<>();
        props.put(SUPER_PROP_CLIENT_APP, SUPER_VALUE_CLIENT_APP);
        props.put(SUPER_PROP_SITE_ID, site.getId());
        props.put(SUPER_PROP_SITE_HOST, site.getSubdomain());
        // Splits sites into two groups by id parity. For example, id 42 gives 42 % 2 == 0 and
        // "Even", while 7 gives 1 and "Odd". A negative odd id gives -1, which is not 0, so it is
        // also "Odd".
        props.put(SUPER_PROP_SITE_GROUP,
            site.getId() % 2L == 0 ? SUPER_VALUE_SITE_GROUP_EVEN : SUPER_VALUE_SITE_GROUP_ODD);
        // The installed package's version code, as Mixpanel reads it from the package manager.
        props.put(SUPER_PROP_VERSION_CODE,
            Integer.valueOf(mixpanelAPI.getDeviceInfo().get("$android_app_version_code")));
        // Combines the default locale's language and country codes with a hyphen, e.g. language
        // "en" and country "US" give "en-US". The locale is read at registration time, so a later
        // locale change is not reflected until this runs again.
        props.put(SUPER_PROP_LANGUAGE, String.format("%s-%s",
            Locale.getDefault().getLanguage(),
            Locale.getDefault().getCountry()));

        // Registering adds these keys to Mixpanel's super properties, so the billing registration
        // that follows adds site_status alongside them.
        mixpanelAPI.registerSuperPropertiesMap(props);

        Timber.d("Registered site super properties.");
    }

    /**
     * Entry point for the billing emission. Package-private so tests can feed a billing record
     * directly.
     */
    @VisibleForTesting void onBillingLoaded(SiteBilling billing) {
        registerBillingSuperProperties(billing);
    }

    /**
     * Registers only the billing status, in a separate call from the site properties, because
     * billing arrives later in the chain.
     */
    private void registerBillingSuperProperties(SiteBilling billing) {
        Map<String, Object> props = new HashMap<>();
        // isInTrial true gives "Trial". Any other billing record is reported as "Paying".
        props.put(SUPER_PROP_SITE_STATUS, billing.isInTrial() ?
            SUPER_VALUE_SITE_STATUS_TRIAL : SUPER_VALUE_SITE_STATUS_PAYING);

        // Adds to the already registered site properties through the same super property
        // registration.
        mixpanelAPI.registerSuperPropertiesMap(props);

        Timber.d("Registered billing super properties.");
    }

    /**
     * Events without their own properties pass a null map, so they carry only the registered super
     * properties. Each tagEvent method tracks first and logs second.
     */
    public void tagEventAgentClientLogin() {
        mixpanelAPI.trackMap(EVENT_AGENT_CLIENT_LOGIN, null);
        logEvent(EVENT_AGENT_CLIENT_LOGIN);
    }

    public void tagEventAppLaunched() {
        mixpanelAPI.trackMap(EVENT_APP_LAUNCHED, null);
        logEvent(EVENT_APP_LAUNCHED);
    }

    /**
     * Routes a case filter name to one of two events. "Inbox", "INBOX" or "inbox" all send the
     * inbox event with no properties. Any other name, e.g. "Urgent", sends the viewed-filter event
     * with filter_value "Urgent" and filter_type "case". INBOX is the receiver, so a null filter
     * takes the else branch and is recorded as a null filter_value.
     */
    public void tagEventAgentViewedCaseFilter(String filter) {
        if (INBOX.equalsIgnoreCase(filter)) {
            tagEventAgentViewedInbox();
        } else {
            tagEventAgentViewedFilter(filter, PROPERTY_VALUE_FILTER_TYPE_CASE);
        }
    }

    /**
     * Shared by case filters only in this class, with filterType fixed to "case" by the caller.
     */
    private void tagEventAgentViewedFilter(String filter, String filterType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_FILTER_VALUE, filter);
        props.put(PROPERTY_FILTER_TYPE, filterType);
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_FILTER, props);
        logEvent(EVENT_AGENT_VIEWED_FILTER);
    }

    public void tagEventAgentViewedInbox() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_INBOX, null);
        logEvent(EVENT_AGENT_VIEWED_INBOX);
    }

    /**
     * Sends one event per macro name rather than one event listing them all, so applying two
     * macros records two events. Calling with no arguments tracks nothing.
     */
    public void tagEventAgentAppliedMacros(String... macros) {
        // A new map is built on each pass, so no map is shared between trackMap calls.
        for (String macro : macros) {
            Map<String, Object> props = new HashMap<>();
            props.put(PROPERTY_MACRO_NAME, macro);
            mixpanelAPI.trackMap(EVENT_AGENT_APPLIED_MACRO, props);
            logEvent(EVENT_AGENT_APPLIED_MACRO);
        }
    }

    public void tagEventAgentResolvedCase() {
        mixpanelAPI.trackMap(EVENT_AGENT_RESOLVED_CASE, null);
        logEvent(EVENT_AGENT_RESOLVED_CASE);
    }

    /**
     * The status string is stored under the generic event_value key, not a status-specific key.
     */
    public void tagEventAgentUpdatedCaseStatus(String caseStatus) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_EVENT_VALUE, caseStatus);
        mixpanelAPI.trackMap(EVENT_AGENT_UPDATED_A_CASE_STATUS, props);
        logEvent(EVENT_AGENT_UPDATED_A_CASE_STATUS);
    }

    public void tagEventAgentRespondedToCase() {
        mixpanelAPI.trackMap(EVENT_AGENT_RESPONDED_TO_CASE, null);
        logEvent(EVENT_AGENT_RESPONDED_TO_CASE);
    }

    public void tagEventAgentAppliedLabel() {
        mixpanelAPI.trackMap(EVENT_AGENT_APPLIED_A_LABEL, null);
        logEvent(EVENT_AGENT_APPLIED_A_LABEL);
    }

    public void tagEventAgentAddedNote() {
        mixpanelAPI.trackMap(EVENT_AGENT_ADDED_NOTE, null);
        logEvent(EVENT_AGENT_ADDED_NOTE);
    }

    public void tagEventAgentOpenedCase() {
        mixpanelAPI.trackMap(EVENT_AGENT_OPENED_CASE, null);
        logEvent(EVENT_AGENT_OPENED_CASE);
    }

    /**
     * Shared by the three public open-search wrappers below, which differ only in the search type
     * they pass.
     */
    private void tagEventAgentLoadedSearch(String searchType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, searchType);
        mixpanelAPI.trackMap(EVENT_AGENT_LOADED_SEARCH, props);
        logEvent(EVENT_AGENT_LOADED_SEARCH);
    }

    /**
     * Records the loaded-search event with search_type "case".
     */
    public void tagEventAgentOpenedCaseSearch() {
        tagEventAgentLoadedSearch(PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentOpenedCompanySearch() {
        tagEventAgentLoadedSearch(PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentOpenedCustomerSearch() {
        tagEventAgentLoadedSearch(PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentViewedHelp() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_HELP, null);
        logEvent(EVENT_AGENT_VIEWED_HELP);
    }

    public void tagEventAgentViewedSettings() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_SETTINGS, null);
        logEvent(EVENT_AGENT_VIEWED_SETTINGS);
    }

    public void tagEventAgentViewedCases() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_CASES, null);
        logEvent(EVENT_AGENT_VIEWED_CASES);
    }

    public void tagEventAgentViewedCompanyDetails() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_COMPANY_DETAILS, null);
        logEvent(EVENT_AGENT_VIEWED_COMPANY_DETAILS);
    }

    public void tagEventAgentViewedCustomerDetails() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_CUSTOMER_DETAILS, null);
        logEvent(EVENT_AGENT_VIEWED_CUSTOMER_DETAILS);
    }

    /**
     * Public so callers can pass any filter type. tagEventAgentOpenedCaseFilters is the fixed-case
     * shortcut.
     */
    public void tagEventAgentOpenedFilters(String filterType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_FILTER_TYPE, filterType);
        mixpanelAPI.trackMap(EVENT_AGENT_OPENED_FILTERS, props);
        logEvent(EVENT_AGENT_OPENED_FILTERS);
    }

    /**
     * Same as calling tagEventAgentOpenedFilters("case").
     */
    public void tagEventAgentOpenedCaseFilters() {
        tagEventAgentOpenedFilters(PROPERTY_VALUE_FILTER_TYPE_CASE);
    }

    public void tagEventAgentTappedCreateCase() {
        mixpanelAPI.trackMap(EVENT_AGENT_TAPPED_CREATE_CASE, null);
        logEvent(EVENT_AGENT_TAPPED_CREATE_CASE);
    }

    public void tagEventAgentCreatedCase() {
        mixpanelAPI.trackMap(EVENT_AGENT_CREATED_CASE, null);
        logEvent(EVENT_AGENT_CREATED_CASE);
    }

    public void tagEventSdkFetchedArticles() {
        mixpanelAPI.trackMap(EVENT_SDK_FETCHED_ARTICLES, null);
        logEvent(EVENT_SDK_FETCHED_ARTICLES);
    }

    /**
     * The article id is autoboxed to a Long in the property map.
     */
    public void tagEventSdkViewedArticle(long articleId) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_ARTICLE_ID, articleId);
        mixpanelAPI.trackMap(EVENT_SDK_VIEW_ARTICLE, props);
        logEvent(EVENT_SDK_VIEW_ARTICLE);
    }

    public void tagEventSdkSentEmail() {
        mixpanelAPI.trackMap(EVENT_SDK_SENT_EMAIL, null);
        logEvent(EVENT_SDK_SENT_EMAIL);
    }

    public void tagEventSdkFetchedTopics() {
        mixpanelAPI.trackMap(EVENT_SDK_FETCHED_TOPICS, null);
        logEvent(EVENT_SDK_FETCHED_TOPICS);
    }

    /**
     * Records both the old and the new notification setting, e.g. from "all" to "none", in one
     * event.
     */
    public void tagEventSettingsChangedNotifications(String from, String to) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_CHANGED_FROM, from);
        props.put(PROPERTY_CHANGED_TO, to);
        mixpanelAPI.trackMap(EVENT_SETTINGS_CHANGED_NOTIFICATIONS, props);
        logEvent(EVENT_SETTINGS_CHANGED_NOTIFICATIONS);
    }

    /**
     * Distinct from tagEventAgentLoggedOut below. The two send different event names ("Agent
     * Client Logout" and "Left Nav Logout"), and calling one does not send the other.
     */
    public void tagEventAgentClientLogout() {
        mixpanelAPI.trackMap(EVENT_AGENT_CLIENT_LOGOUT, null);
        logEvent(EVENT_AGENT_CLIENT_LOGOUT);
    }

    public void tagEventAgentOpenedHelpSearch() {
        mixpanelAPI.trackMap(EVENT_AGENT_OPENED_HELP_SEARCH, null);
        logEvent(EVENT_AGENT_OPENED_HELP_SEARCH);
    }

    public void tagEventAgentViewedContactUs() {
        mixpanelAPI.trackMap(EVENT_AGENT_VIEWED_CONTACT_US, null);
        logEvent(EVENT_AGENT_VIEWED_CONTACT_US);
    }

    /**
     * Sends the left-navigation logout event name, despite the method name.
     */
    public void tagEventAgentLoggedOut() {
        mixpanelAPI.trackMap(EVENT_LEFT_NAV_LOGOUT, null);
        logEvent(EVENT_LEFT_NAV_LOGOUT);
    }

    /**
     * The twelve dismissal wrappers cover every pair of dismissal method (overlay, back arrow,
     * back button) and search type (case, company, customer, help). All of them record one event
     * name and differ only in its two properties.
     */
    public void tagEventAgentDismissedCaseSearchViaOverlay() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_OVERLAY, PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentDismissedCaseSearchViaBackArrow() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_ARROW, PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentDismissedCaseSearchViaBackButton() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_BUTTON, PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentDismissedCompanySearchViaOverlay() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_OVERLAY, PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentDismissedCompanySearchViaBackArrow() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_ARROW, PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentDismissedCompanySearchViaBackButton() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_BUTTON, PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentDismissedCustomerSearchViaOverlay() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_OVERLAY, PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentDismissedCustomerSearchViaBackArrow() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_ARROW, PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentDismissedCustomerSearchViaBackButton() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_BUTTON, PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentDismissedHelpSearchViaOverlay() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_OVERLAY, PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    public void tagEventAgentDismissedHelpSearchViaBackArrow() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_ARROW, PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    public void tagEventAgentDismissedHelpSearchViaBackButton() {
        tagEventAgentDismissedSearch(PROPERTY_VALUE_DISMISSED_VIA_BACK_BUTTON, PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    /**
     * For example, dismissing company search via the back button records dismissed_via
     * "back_button" and search_type "company".
     */
    private void tagEventAgentDismissedSearch(String dismissedViaProperty, String searchType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_DISMISSED_VIA, dismissedViaProperty);
        props.put(PROPERTY_SEARCH_TYPE, searchType);
        mixpanelAPI.trackMap(EVENT_AGENT_DISMISSED_SEARCH, props);
        logEvent(EVENT_AGENT_DISMISSED_SEARCH);
    }

    public void tagEventAgentClearedCaseSearch() {
        tagEventAgentClearedSearch(PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentClearedCompanySearch() {
        tagEventAgentClearedSearch(PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentClearedCustomerSearch() {
        tagEventAgentClearedSearch(PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentClearedHelpSearch() {
        tagEventAgentClearedSearch(PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    /**
     * Shared by the four cleared-search wrappers above, one per search type.
     */
    private void tagEventAgentClearedSearch(String searchType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, searchType);
        mixpanelAPI.trackMap(EVENT_AGENT_CLEARED_SEARCH, props);
        logEvent(EVENT_AGENT_CLEARED_SEARCH);
    }

    /**
     * The three entity search methods differ only in the fixed search_type value. Each sends the
     * raw query text under the query key.
     */
    public void tagEventAgentSearchedCases(String query) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, PROPERTY_VALUE_SEARCH_TYPE_CASES);
        props.put(PROPERTY_QUERY, query);
        mixpanelAPI.trackMap(EVENT_AGENT_EXECUTED_SEARCH, props);
        logEvent(EVENT_AGENT_EXECUTED_SEARCH);
    }

    public void tagEventAgentSearchedCompanies(String query) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
        props.put(PROPERTY_QUERY, query);
        mixpanelAPI.trackMap(EVENT_AGENT_EXECUTED_SEARCH, props);
        logEvent(EVENT_AGENT_EXECUTED_SEARCH);
    }

    public void tagEventAgentSearchedCustomers(String query) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
        props.put(PROPERTY_QUERY, query);
        mixpanelAPI.trackMap(EVENT_AGENT_EXECUTED_SEARCH, props);
        logEvent(EVENT_AGENT_EXECUTED_SEARCH);
    }

    /**
     * Help searches may be scoped to a topic. With a topic, its id and name are added as two extra
     * properties.
     */
    public void tagEventAgentSearchedHelp(String query, @Nullable Topic topic) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, PROPERTY_VALUE_SEARCH_TYPE_HELP);
        props.put(PROPERTY_QUERY, query);
        // When topic is null the topic keys are left out entirely rather than stored as null
        // values, so such events have only search_type and query.
        if (topic != null) {
            props.put(PROPERTY_TOPIC_ID, topic.getId());
            props.put(PROPERTY_TOPIC_NAME, topic.getName());
        }
        mixpanelAPI.trackMap(EVENT_AGENT_EXECUTED_SEARCH, props);
        logEvent(EVENT_AGENT_EXECUTED_SEARCH);
    }

    public void tagEventAgentRequestedVoiceInputForCaseSearch() {
        tagEventAgentRequestedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentRequestedVoiceInputForCompanySearch() {
        tagEventAgentRequestedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentRequestedVoiceInputForCustomerSearch() {
        tagEventAgentRequestedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentRequestedVoiceInputForHelpSearch() {
        tagEventAgentRequestedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    /**
     * Shared by the four requested-voice-input wrappers, one per search type.
     */
    private void tagEventAgentRequestedVoiceInput(String searchType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, searchType);
        mixpanelAPI.trackMap(EVENT_AGENT_REQUESTED_VOICE_INPUT, props);
        logEvent(EVENT_AGENT_REQUESTED_VOICE_INPUT);
    }

    public void tagEventAgentSubmittedVoiceInputForCaseSearch() {
        tagEventAgentSubmittedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_CASES);
    }

    public void tagEventAgentSubmittedVoiceInputForCompanySearch() {
        tagEventAgentSubmittedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_COMPANIES);
    }

    public void tagEventAgentSubmittedVoiceInputForCustomerSearch() {
        tagEventAgentSubmittedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_CUSTOMERS);
    }

    public void tagEventAgentSubmittedVoiceInputForHelpSearch() {
        tagEventAgentSubmittedVoiceInput(PROPERTY_VALUE_SEARCH_TYPE_HELP);
    }

    /**
     * Mirrors the requested-voice-input helper but sends the submitted event name, so a request
     * and its submission can be counted separately per search type.
     */
    private void tagEventAgentSubmittedVoiceInput(String searchType) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_SEARCH_TYPE, searchType);
        mixpanelAPI.trackMap(EVENT_AGENT_SUBMITTED_VOICE_INPUT, props);
        logEvent(EVENT_AGENT_SUBMITTED_VOICE_INPUT);
    }

    /**
     * Every error is recorded under the single ERROR event name, with the caller's text as the
     * only distinguishing property.
     */
    public void tagEventError(String errorMessage) {
        Map<String, Object> props = new HashMap<>();
        props.put(PROPERTY_MESSAGE, errorMessage);
        mixpanelAPI.trackMap(EVENT_ERROR, props);
        logEvent(EVENT_ERROR);
    }

    /**
     * Debug log only. It repeats the event name and omits the properties, so the log alone does
     * not show what was sent.
     */
    private void logEvent(String event) {
        Timber.d("Tagged " + event + " event.");
    }
}
