/*
 * Exercises the macro list, the macro preview and the case field selection screens by starting
 * them through DefaultAppNavigator from a signed-in MainActivity. Each test checks both the rows
 * on screen and the case data in the SiteData returned by sign-in. Each later screen is built with
 * Robolectric from the intent that the previous one recorded as its next started activity. Every
 * controller is kept so tearDown can destroy them in reverse order. ScreenWait's waitFor and idle
 * let asynchronous loads and queued jobs finish. CaseFieldEvent deliveries are captured by
 * registering the test itself on the app's event bus.
 */
package com.melretix.android.presentation.ui.activities;

import static com.melretix.android.ScreenWait.idle;
import static com.melretix.android.ScreenWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.ScreenWait;
import com.melretix.android.Screens;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.navigation.impl.DefaultAppNavigator;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity.Type;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.server.SiteData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The macro and case field screens against the stand-in site, opened through the navigator as the
 * case view and the case details open them.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseMacroAndFieldsTest {

    /**
     * The "Refund approved" macro's reply text; both the preview and the sent message must carry
     * it exactly.
     */
    private static final String REFUND_REPLY = "Your refund has been approved and will reach you within five working days.";

    /**
     * Read after each action to see what the app saved: status, labels, group, agent, feed.
     */
    private SiteData site;
    private MainActivity main;
    private DefaultAppNavigator navigator;
    /**
     * Filled by onEvent only while the test is registered on the bus.
     */
    private final List<CaseFieldEvent> events = new ArrayList<>();
    /**
     * Every controller that start builds, so tearDown can destroy them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Sign-in comes first; MainActivity and the session component used below are created after
        // it.
        site = Screens.signIn();
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        navigator = new DefaultAppNavigator(RuntimeEnvironment.getApplication(),
                DeskApplication.sessionComponent().analyticsManager(), null);
    }

    /** The screens leave the app-wide event bus, which outlives the test, as do the macro job's sticky events. */
    @After
    public void tearDown() {
        // Newest first, so each screen is destroyed before the screen that started it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).destroy();
        }
        DeskApplication.applicationComponent().eventBus().removeAllStickyEvents();
    }

    @Test
    public void macroIsPreviewedThenAppliedWithItsReply() throws Exception {
        // Case 1 is open, labelled Urgent and has no draft.
        navigator.navigateToMacro(main, caseOf(1));
        Activity macros = open(CaseMacroActivity.class, main);
        // Dana's enabled macros by folder: General (two macros), Billing, Feedback, and
        // "Refund approved", which only Billing's members get.
        assertEquals(Arrays.asList("General", "Billing", "Feedback", "Refund approved"), rowNames(macros));
        // A macro row, unlike a folder row, starts the preview; its intent is picked up on the
        // next line.
        row(macros, "Refund approved").performClick();

        Activity preview = start(CaseMacroPreviewActivity.class, shadowOf(macros).getNextStartedActivity());
        CaseDetailsContainer details = preview.findViewById(R.id.case_details_container);
        // The preview shows the macro applied to the case (status Pending, the refund reply),
        // while the site's case stays OPEN until send.
        waitFor(() -> details.findViewById(R.id.status_value) != null && "Pending".contentEquals(text(details, R.id.status_value)));
        assertEquals(REFUND_REPLY, text(details, R.id.reply_value).toString());
        assertEquals(CaseStatus.OPEN, site.getCase(1, null, null).getStatus());

        // Send starts the case view and applies the macro on the site. The case becomes PENDING,
        // its labels are replaced by Billing alone, and the last feed message is the macro reply
        // with status SENT.
        assertTrue(details.getToolbar().getMenu().performIdentifierAction(R.id.action_send, 0));
        assertEquals(CaseViewActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> site.getCase(1, null, null).getStatus() == CaseStatus.PENDING && lastMessage(1).getStatus() == MessageStatus.SENT);
        assertArrayEquals(new String[]{"Billing"}, site.getCase(1, null, null).getLabels());
        assertEquals(REFUND_REPLY, lastMessage(1).getBody());
    }

    @Test
    public void aResolvingMacroLeavesTheCaseViewForTheList() throws Exception {
        navigator.navigateToCaseView(main, caseOf(1));
        // Built here, not through start, because the test later delivers a new intent to this
        // controller; it is still added to screens for tearDown.
        ActivityController<CaseViewActivity> caseView =
                Robolectric.buildActivity(CaseViewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        screens.add(caseView);
        View caseDetails = caseView.get().findViewById(R.id.case_details_container);
        waitFor(() -> caseDetails.findViewById(R.id.status_value) != null);

        navigator.navigateToMacro(caseView.get(), caseOf(1));
        Activity macros = open(CaseMacroActivity.class, caseView.get());
        // Clicking a folder row expands it, so its macros appear as rows, which the wait checks
        // for.
        row(macros, "General").performClick();
        waitFor(() -> rowNames(macros).contains("Resolve with thanks"));
        row(macros, "Resolve with thanks").performClick();
        Activity preview = start(CaseMacroPreviewActivity.class, shadowOf(macros).getNextStartedActivity());
        CaseDetailsContainer details = preview.findViewById(R.id.case_details_container);
        waitFor(() -> details.findViewById(R.id.status_value) != null && "Resolved".contentEquals(text(details, R.id.status_value)));
        assertEquals("Review macro", details.getToolbar().getTitle().toString());

        // The preview returns to the case view before the job reports that it resolves the case.
        assertTrue(details.getToolbar().getMenu().performIdentifierAction(R.id.action_send, 0));
        // The preview's next intent goes to the existing case view through newIntent rather than
        // to a new activity.
        caseView.newIntent(shadowOf(preview).getNextStartedActivity());
        // Both conditions are polled because the case view finishes before the job has resolved
        // the case on the site.
        waitFor(() -> caseView.get().isFinishing() && site.getCase(1, null, null).getStatus() == CaseStatus.RESOLVED);

        // The list reports the result once: a list opened afterwards does not report it again.
        String resolved = RuntimeEnvironment.getApplication().getString(R.string.snack_case_macro_applied_resolved);
        // The snackbar text shows in the first list's view tree once the result is reported.
        waitFor(() -> ScreenWait.shows(main.getWindow().getDecorView(), resolved));
        MainActivity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The second list gets time to post any message before the check that the resolved text is
        // absent.
        idle(20);
        assertFalse(ScreenWait.shows(again.getWindow().getDecorView(), resolved));
    }

    @Test
    public void aFolderThatASearchLeavesOneMacroOfCollapsesToItself() throws Exception {
        navigator.navigateToMacro(main, caseOf(1));
        Activity macros = open(CaseMacroActivity.class, main);
        // The search action reveals the input; typing "resolve" leaves only the General folder and
        // its one matching macro.
        assertTrue(((Toolbar) macros.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0));
        ((TextView) macros.findViewById(R.id.input)).setText("resolve");
        waitFor(() -> rowNames(macros).equals(Arrays.asList("General", "Resolve with thanks")));
        // Clicking the folder that holds a single search match collapses it, leaving only the
        // folder row.
        row(macros, "General").performClick();
        waitFor(() -> rowNames(macros).equals(Arrays.asList("General")));
    }

    @Test
    public void theCurrentGroupAndAgentAreTickedAndPickingThemAgainSavesNothing() throws Exception {
        // Case 3 is Sam's in Support.
        Date updatedAt = site.getCase(3, null, null).getUpdatedAt();
        // The agent list ticks the case's current agent; the group list ticks only its current
        // group.
        navigator.navigateToCaseFieldSelection(main, caseOf(3), Type.AGENT);
        assertTrue(((CheckedTextView) row(open(CaseFieldSelectionActivity.class, main), "Sam Rivera")).isChecked());
        navigator.navigateToCaseFieldSelection(main, caseOf(3), Type.GROUP);
        Activity groups = open(CaseFieldSelectionActivity.class, main);
        assertTrue(((CheckedTextView) row(groups, "Support")).isChecked());
        assertFalse(((CheckedTextView) row(groups, "Billing")).isChecked());

        // Picking the already ticked group closes the screen at once. updatedAt is unchanged after
        // idle, so no save reached the site.
        row(groups, "Support").performClick();
        assertTrue(groups.isFinishing());
        idle(20);
        assertEquals(updatedAt, site.getCase(3, null, null).getUpdatedAt());
    }

    @Test
    public void statusPickedFromTheCaseViewIsSavedAndShown() throws Exception {
        navigator.navigateToCaseView(main, caseOf(3));
        Activity caseView = start(CaseViewActivity.class, shadowOf(main).getNextStartedActivity());
        View details = caseView.findViewById(R.id.case_details_container);
        waitFor(() -> details.findViewById(R.id.status_value) != null && "Pending".contentEquals(text(details, R.id.status_value)));
        // Tapping the status frame starts the status selection screen.
        details.findViewById(R.id.status_frame).performClick();

        Activity statuses = open(CaseFieldSelectionActivity.class, caseView);
        // Loaded before the list's fade-out ran: once the fades are over, the list is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, list(statuses).getVisibility());
        assertEquals(1f, list(statuses).getAlpha(), 0f);
        // All four statuses in this fixed order.
        assertEquals(Arrays.asList("Open", "Pending", "Resolved", "Closed"), rowNames(statuses));
        row(statuses, "Resolved").performClick();
        assertTrue(statuses.isFinishing());
        // The save lands on the site first; the case view's status text follows.
        waitFor(() -> site.getCase(3, null, null).getStatus() == CaseStatus.RESOLVED);
        waitFor(() -> "Resolved".contentEquals(text(details, R.id.status_value)));
    }

    @Test
    public void newGroupKeepsOnlyAnAgentOfItsOwn() throws Exception {
        // Case 3 is Sam's in Support, case 1 Dana's in Support; Billing has Dana and Lee.
        // For the macro preview the rule travels with the picked group and nothing is saved.
        EventBus eventBus = DeskApplication.applicationComponent().eventBus();
        // The bus from the application component, not EventBus.getDefault(), so onEvent receives
        // the CaseFieldEvent that the selection screen posts.
        eventBus.register(this);
        // The for-result variant posts the pick as an event instead of saving it, so the group id
        // on the site stays 10.
        navigator.navigateToCaseFieldSelectionForResult(main, caseOf(3), Type.GROUP);
        Activity forPreview = open(CaseFieldSelectionActivity.class, main);
        // Group rows start with Unassigned, then the groups.
        assertEquals(Arrays.asList("Unassigned", "Support", "Billing"), rowNames(forPreview));
        row(forPreview, "Billing").performClick();
        waitFor(() -> events.size() == 1);
        eventBus.unregister(this);
        assertEquals("Billing", events.get(0).group.getName());
        // agentBelongs is false because case 3's current agent is not a member of Billing.
        assertFalse(events.get(0).agentBelongs);
        assertEquals(10, site.getCase(3, null, null).getAssignedGroupId());

        navigator.navigateToCaseFieldSelection(main, caseOf(3), Type.GROUP);
        row(open(CaseFieldSelectionActivity.class, main), "Billing").performClick();
        navigator.navigateToCaseFieldSelection(main, caseOf(1), Type.GROUP);
        row(open(CaseFieldSelectionActivity.class, main), "Billing").performClick();
        // Both cases move to group 11. Case 3's agent is not in Billing, so its user id becomes 0;
        // case 1's agent is in Billing, so user id 1 stays.
        waitFor(() -> site.getCase(3, null, null).getAssignedGroupId() == 11 && site.getCase(1, null, null).getAssignedGroupId() == 11);
        assertEquals(0, site.getCase(3, null, null).getAssignedUserId());
        assertEquals(1, site.getCase(1, null, null).getAssignedUserId());

        // The agent screen then offers Billing's agents, the signed-in one first.
        navigator.navigateToCaseFieldSelection(main, caseOf(3), Type.AGENT);
        Activity agents = open(CaseFieldSelectionActivity.class, main);
        // The title names the case's group in parentheses, here Billing after the move.
        assertEquals("Agent (Billing)", ((Toolbar) agents.findViewById(R.id.toolbar)).getTitle().toString());
        // Unassigned first, then the signed-in agent with a "(me)" prefix, then the group's other
        // members.
        assertEquals(Arrays.asList("Unassigned", "(me) Dana Brooks", "Lee Chen"), rowNames(agents));
        row(agents, "Lee Chen").performClick();
        // Picking the last row assigns user id 3 on the site.
        waitFor(() -> site.getCase(3, null, null).getAssignedUserId() == 3);
    }

    @Subscribe
    public void onEvent(CaseFieldEvent event) {
        // Each event is added here; the test waits on the list size.
        events.add(event);
    }

    @Test
    public void checkedLabelsReplaceTheCaseLabels() throws Exception {
        navigator.navigateToCaseFieldSelection(main, caseOf(3), Type.LABEL);
        Activity labels = open(CaseFieldSelectionActivity.class, main);
        // Enabled case labels only.
        assertEquals(Arrays.asList("Urgent", "Billing", "Feedback", "VIP"), rowNames(labels));
        row(labels, "Billing").performClick();
        row(labels, "VIP").performClick();
        row(labels, "Urgent").performClick();
        // Accept saves the checked set as the case's whole label list, stored in list order rather
        // than tap order, so the site ends with exactly Urgent then VIP.
        assertTrue(((Toolbar) labels.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_accept, 0));
        assertTrue(labels.isFinishing());
        // The save is asynchronous, so the test waits for the new length before comparing.
        waitFor(() -> site.getCase(3, null, null).getLabels().length == 2);
        assertArrayEquals(new String[]{"Urgent", "VIP"}, site.getCase(3, null, null).getLabels());
    }

    private <T extends Activity> T start(Class<T> screenClass, Intent intent) {
        // setup() takes the activity through create, start and resume. Tracking the controller
        // lets tearDown destroy the activity.
        ActivityController<T> screen = Robolectric.buildActivity(screenClass, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Case caseOf(long id) {
        // Fetched with the embed and query fields from Constants, the form the navigator is
        // handed.
        return site.getCase(id, Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS);
    }

    private Message lastMessage(long caseId) {
        // Reads up to 100 entries from page 1 and takes the last as the newest; an empty feed
        // makes get(-1) throw.
        List<Message> feed = site.caseFeed(caseId, 100, 1, null).getEntriesAsList();
        return feed.get(feed.size() - 1);
    }

    /**
     * Builds the list screen the given activity started and waits for its rows.
     */
    private Activity open(Class<? extends Activity> screenClass, Activity from) throws Exception {
        // Takes the intent that from recorded as its next started activity, so each started screen
        // can be opened only once.
        Activity screen = start(screenClass, shadowOf(from).getNextStartedActivity());
        // The rows load asynchronously; any attached child means the list has loaded.
        waitFor(() -> list(screen).getChildCount() > 0);
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static List<String> rowNames(Activity screen) {
        List<String> names = new ArrayList<>();
        // Only rows laid out in the recycler are counted, not rows scrolled out of view.
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            names.add(name(list(screen).getChildAt(i)).toString());
        }
        return names;
    }

    private static View row(Activity screen, String name) {
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            // Matches the row's whole text, so names with a prefix such as "(me)" must be given in
            // full.
            if (name.contentEquals(name(list(screen).getChildAt(i)))) {
                return list(screen).getChildAt(i);
            }
        }
        // Naming the missing row makes the failure readable.
        throw new AssertionError("No row " + name);
    }

    /**
     * Single choice rows are the text itself; macro and label rows start with it.
     */
    private static CharSequence name(View row) {
        return ((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText();
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}
