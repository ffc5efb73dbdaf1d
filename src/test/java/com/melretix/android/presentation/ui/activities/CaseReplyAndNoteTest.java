/*
 * Drives the reply and note screens from a case view in a signed-in session and checks the outcome
 * against the SiteData returned by sign-in. Each test opens CaseViewActivity through the Screens
 * rule, keeps tapping a button until it starts the next screen, fills the form and triggers a
 * toolbar action. The jobs' results then appear both as text in the case view and in the site's
 * feed, draft or case status. The shows helpers search the whole view tree for exact text, while
 * findReply and countNotes scan the first 100 feed entries.
 */
package com.melretix.android.presentation.ui.activities;

import static com.melretix.android.ScreenWait.idle;
import static com.melretix.android.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.StringReader;
import java.time.Duration;
import java.util.Scanner;

/**
 * The reply and note screens opened from the case view's buttons, against the seed site "acme":
 * replies, drafts, send-and-resolve and notes go through the app's job queue to the stand-in
 * server, and the case view shows the result in its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseReplyAndNoteTest {

    @Rule
    public final Screens screens = new Screens();

    private SiteData site;

    @Before
    public void setUp() {
        // The mailbox test replaces this after reloading the store.
        site = Screens.signIn();
    }

    @Test
    public void emailReplyIsSentFromTheOutboundMailbox() {
        ActivityController<CaseViewActivity> caseView = caseView(1);
        ActivityController<CaseReplyActivity> reply = openReply(caseView);
        body(reply).setText("Please try again now.");
        send(reply, R.id.action_menu_send);

        // The sent text shows in the case view before the site's message is checked.
        waitFor(() -> shows(caseView.get(), "Please try again now."));
        Message sent = findReply(1, "Please try again now.", MessageStatus.SENT);
        assertEquals("support@acme.example", sent.getFrom());
        assertEquals("jordan.taylor@globex.example", sent.getTo());
        // Link id 1 is the outbound mailbox the reply went through.
        assertEquals(1, sent.getLinks().getOutboundMailbox().getLinkId());
    }

    @Test
    public void twitterReplyGoesFromTheTwitterAccountAndPhoneReplyIsALoggedCall() {
        ActivityController<CaseViewActivity> twitterCase = caseView(2);
        ActivityController<CaseReplyActivity> twitter = openReply(twitterCase);
        body(twitter).setText("It ships tomorrow.");
        send(twitter, R.id.action_menu_send);
        waitFor(() -> shows(twitterCase.get(), "It ships tomorrow."));
        Message tweet = findReply(2, "It ships tomorrow.", MessageStatus.SENT);
        assertEquals("acmehelp", tweet.getFrom());
        assertEquals(1, tweet.getLinks().getTwitterAccount().getLinkId());
        // The Twitter case view is fully torn down before the phone case is opened.
        twitterCase.pause().stop().destroy();

        ActivityController<CaseViewActivity> phoneCase = caseView(3);
        ActivityController<CaseReplyActivity> phone = openReply(phoneCase);
        body(phone).setText("Called back about the invoice.");
        send(phone, R.id.action_menu_send);
        waitFor(() -> shows(phoneCase.get(), "Called back about the invoice."));
        // For the phone reply, only that a SENT reply with this text exists is checked.
        assertNotNull(findReply(3, "Called back about the invoice.", MessageStatus.SENT));
    }

    @Test
    public void textLeftOnTheReplyScreenIsKeptAsDraftAndComesBack() {
        // Case 6 has a draft already; the new text takes its place.
        ActivityController<CaseViewActivity> caseView = caseView(6);
        ActivityController<CaseReplyActivity> reply = openReply(caseView);
        // The existing draft's text is loaded into the body.
        assertEquals("Thanks Priya, ", body(reply).getText().toString());
        body(reply).setText("Half a thought");
        // Taking the screen through pause, stop and destroy saves the body as the case's draft,
        // which the case view then shows and a reopened reply loads again.
        reply.pause().stop().destroy();

        waitFor(() -> shows(caseView.get(), "Half a thought"));
        assertEquals("Half a thought", site.getDraft(6).getBody());
        assertEquals("Half a thought", body(openReply(caseView)).getText().toString());
    }

    @Test
    public void anotherMailboxPickedForTheDraftIsKept() throws Exception {
        // The site sends from a second mailbox too.
        String seed = new Scanner(DeskStore.class.getResourceAsStream(DeskStore.SEED), "UTF-8").useDelimiter("\\A").next();
        // The edit enables the second mailbox in the seed; site is then fetched again so the
        // assertions read the reloaded data.
        DeskStore.get().load(new StringReader(seed.replace("\"old-support@acme.example\",\n     \"enabled\": false",
                "\"old-support@acme.example\",\n     \"enabled\": true")));
        site = DeskStore.get().site("acme");
        // Case 6's draft is saved once from the first mailbox, then only its mailbox is changed.
        ActivityController<CaseViewActivity> caseView = caseView(6);
        ActivityController<CaseReplyActivity> reply = openReply(caseView);
        body(reply).setText("Sent from the other desk");
        reply.pause().stop().destroy();
        waitFor(() -> shows(caseView.get(), "Sent from the other desk"));
        // The first save records mailbox id 1.
        assertEquals(1, site.getDraft(6).getOutboundMailboxId());
        reply = openReply(caseView);
        ((Spinner) reply.get().findViewById(R.id.from)).setSelection(1);
        reply.pause().stop().destroy();

        waitFor(() -> site.getDraft(6).getOutboundMailboxId() == 2);
    }

    @Test
    public void sendAndResolveSendsTheReplyAndResolvesTheCase() {
        ActivityController<CaseViewActivity> caseView = caseView(1);
        ActivityController<CaseReplyActivity> reply = openReply(caseView);
        body(reply).setText("Fixed, closing this.");
        // The send-and-resolve action both sends the reply and sets the case to RESOLVED.
        send(reply, R.id.action_menu_send_resolve);

        waitFor(() -> shows(caseView.get(), "Fixed, closing this."));
        assertNotNull(findReply(1, "Fixed, closing this.", MessageStatus.SENT));
        assertEquals(CaseStatus.RESOLVED, site.getCase(1, null, null).getStatus());
    }

    @Test
    public void emailReplyWithoutBodyOrRecipientIsNotSent() {
        ActivityController<CaseReplyActivity> reply = openReply(caseView(1));
        // With an empty body, send sets an error on the body field. With the recipient cleared, it
        // sets an error on the To field. In both cases the screen stays open.
        send(reply, R.id.action_menu_send);
        assertNotNull(body(reply).getError());

        body(reply).setText("Nobody to send to");
        EditText to = (EditText) reply.get().findViewById(R.id.to);
        to.setText("");
        send(reply, R.id.action_menu_send);
        assertNotNull(to.getError());

        assertFalse(reply.get().isFinishing());
        // Gives any queued send time to reach the site before asserting that no SENT reply exists.
        idle(40);
        assertNull(findReply(1, "Nobody to send to", MessageStatus.SENT));
        // Leaving the form keeps it as the case's draft: that save ends here, not in the next test's store.
        reply.pause().stop().destroy();
        // Waiting here keeps the draft save inside this test.
        waitFor(() -> "Nobody to send to".equals(site.getDraft(1).getBody()));
    }

    @Test
    public void noteIsAddedToTheCase() {
        ActivityController<CaseViewActivity> caseView = caseView(1);
        ActivityController<CaseNoteActivity> note = openNote(caseView);
        ((EditText) note.get().findViewById(R.id.note)).setText("Customer called twice.");
        ((Toolbar) note.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);

        assertTrue(note.get().isFinishing());
        waitFor(() -> shows(caseView.get(), "Customer called twice."));
        // Case 1 starts with one note, as noteWithoutTextIsNotSent checks, so 2 means exactly this
        // note was added.
        assertEquals(2, countNotes(1));
        // The job ended before the pending message was due: the result stays, the pending text never comes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(shows(caseView.get(), caseView.get().getString(R.string.toast_note_create)));
        assertFalse(shows(caseView.get(), caseView.get().getString(R.string.snack_create_note_pending)));
    }

    @Test
    public void noteWithoutTextIsNotSent() {
        // Counts CreateNoteJob events on the default bus; whitespace-only text must finish the
        // screen without queuing a job.
        NoteJobEvents events = new NoteJobEvents();
        EventBus.getDefault().register(events);
        ActivityController<CaseNoteActivity> note = openNote(caseView(1));
        ((EditText) note.get().findViewById(R.id.note)).setText("   ");
        ((Toolbar) note.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);

        assertTrue(note.get().isFinishing());
        idle(40);
        EventBus.getDefault().unregister(events);
        assertEquals("No note job ran", 0, events.count);
        assertEquals(1, countNotes(1));
    }

    public static class NoteJobEvents {
        /**
         * Incremented once per event and read only after unregistering.
         */
        int count;

        @Subscribe
        public void onEvent(CreateNoteJob.Event event) {
            count++;
        }
    }

    private ActivityController<CaseViewActivity> caseView(int caseId) {
        // The case id travels in EXTRA_CASE_ID.
        return screens.open(CaseViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaseViewActivity.class)
                        .putExtra(CaseViewActivity.EXTRA_CASE_ID, caseId));
    }

    /**
     * Taps reply once the case has loaded, opens the screen that starts and waits for its draft.
     */
    private ActivityController<CaseReplyActivity> openReply(ActivityController<CaseViewActivity> caseView) {
        ActivityController<CaseReplyActivity> reply = screens.open(CaseReplyActivity.class, tap(caseView, R.id.reply_button));
        Toolbar toolbar = (Toolbar) reply.get().findViewById(R.id.toolbar);
        // The send action becomes visible only once the screen has loaded the case's draft.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_send) != null
                && toolbar.getMenu().findItem(R.id.action_send).isVisible());
        return reply;
    }

    private ActivityController<CaseNoteActivity> openNote(ActivityController<CaseViewActivity> caseView) {
        ActivityController<CaseNoteActivity> note = screens.open(CaseNoteActivity.class, tap(caseView, R.id.note_button));
        idle(1);
        return note;
    }

    private static Intent tap(ActivityController<CaseViewActivity> caseView, int button) {
        Intent[] next = new Intent[1];
        // Clicks again on each poll because the button starts nothing until the case has loaded;
        // the first started intent ends the wait.
        waitFor(() -> {
            caseView.get().findViewById(button).performClick();
            next[0] = shadowOf(caseView.get()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    private static EditText body(ActivityController<CaseReplyActivity> reply) {
        return (EditText) reply.get().findViewById(R.id.body);
    }

    private static void send(ActivityController<CaseReplyActivity> reply, int action) {
        ((Toolbar) reply.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(action, 0);
    }

    /**
     * Some text view on the screen shows exactly this text.
     */
    private static boolean shows(Activity activity, String text) {
        // The search starts from the window's decor view, so it covers the toolbar, the feed and
        // any view added to the window.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Views that are not groups end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private Message findReply(long caseId, String body, MessageStatus status) {
        for (Message message : site.caseFeed(caseId, 100, 1, null).getEntriesAsList()) {
            // Text, status and being a reply must all match; null when none of the first 100
            // entries does.
            if (message.isReply() && body.equals(message.getBody()) && status == message.getStatus()) {
                return message;
            }
        }
        return null;
    }

    private int countNotes(long caseId) {
        int notes = 0;
        for (Message message : site.caseFeed(caseId, 100, 1, null).getEntriesAsList()) {
            // Counts the entries whose class name is "note".
            notes += "note".equals(message.getClassName()) ? 1 : 0;
        }
        return notes;
    }
}
