/*
 * Exercises the case view on a tall screen so every details row is laid out: opening from the
 * list, expanding the feed, rendering details and custom fields, locking the case across
 * background and foreground, refreshing after a change made on the site, case links and attachment
 * downloads. Site state is set up and read through SiteData while the screens are driven through
 * the Screens rule, RecyclerView children and Robolectric shadows. Loads are asynchronous, so
 * views are read only after a waitFor, and lock timing is checked by advancing the main looper's
 * clock.
 */
package com.melretix.android.presentation.ui.activities;

import static com.melretix.android.ScreenWait.idle;
import static com.melretix.android.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The case view against the stand-in site "acme": its case 1 has four messages, the label
 * Urgent, two custom field values and an attachment; case 2 has an attachment and no custom field
 * values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for every row of the details
public class CaseViewActivityTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Application context used for intents, link resolution, the download service and the cache
     * directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private SiteData site;

    @Before
    public void setUp() {
        site = Screens.signIn();
    }

    @Test
    public void aCaseOpenedFromTheListShowsItsFeedAndDetailsAndIsLockedUntilLeft() throws Exception {
        // Give case 1 a value of each custom field type.
        Case values = new Case();
        // The Case holds just a fresh custom field map keyed by field id, with string values for a
        // boolean, a date and a list choice.
        values.setCustomFields(new HashMap<>());
        values.getCustomFields().put("refund_approved", "true");
        values.getCustomFields().put("follow_up", "2017-04-15");
        values.getCustomFields().put("channel_source", "Store");
        // Done before the main screen opens so the first load already carries these values.
        site.updateCase(1, values, null, null);

        MainActivity main = screens.open(MainActivity.class, new Intent(app, MainActivity.class)).get();
        RecyclerView cases = (RecyclerView) main.findViewById(R.id.recycler_view);
        // The list loads asynchronously; its first row is expected to be case 1, which the details
        // checks below confirm.
        waitFor(() -> cases.getChildCount() > 0);
        cases.getChildAt(0).performClick();
        ActivityController<CaseViewActivity> controller =
                screens.open(CaseViewActivity.class, shadowOf(main).getNextStartedActivity());
        CaseViewActivity activity = controller.get();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.message_recycler);
        waitFor(() -> feed.getChildCount() > 0);

        // The newest message shows; the others come on tapping the count, newest first.
        assertEquals("3 messages", text(activity, R.id.message_count));
        activity.findViewById(R.id.message_count_container).performClick();
        // Lets the RecyclerView lay out the expanded rows before its children are counted.
        idle(10);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            // The first word of each collapsed body is enough to tell the four messages apart.
            messages.add(text(feed.getChildAt(i), R.id.message_body_collapsed).split(" ")[0]);
        }
        assertEquals(Arrays.asList("Still", "Hi", "Checked", "Since"), messages);

        View details = activity.findViewById(R.id.entity_details_list_recycler);
        assertEquals("Open", text(details, R.id.status_value));
        assertEquals("7", text(details, R.id.priority_value));
        assertEquals("Support", text(details, R.id.group_value));
        // The assigned agent is marked as the signed-in user with a "(me)" prefix.
        assertEquals("(me) Dana Brooks", text(details, R.id.agent_value));
        assertEquals("Urgent", ((TextView) ((ViewGroup) details.findViewById(R.id.labels_layout)).getChildAt(0)).getText());
        ViewGroup fields = (ViewGroup) details.findViewById(R.id.custom_fields_container);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            shown.add(text(fields.getChildAt(i), R.id.custom_field_label) + "=" + text(fields.getChildAt(i), R.id.custom_field_value));
        }
        // Rows follow the site's field order, not the order the values were put: the boolean
        // "true" shows as Yes, the date is reformatted for display, and Order number and Units are
        // values the site already had.
        assertEquals(Arrays.asList("Source=Store", "Follow up on=Apr 15, 2017", "Order number=A-1001",
                "Refund approved=Yes", "Units=3"), shown);
        assertEquals("login-error.png", text(details, R.id.attachment_name));

        // Opening locks the case for the signed-in agent; leaving unlocks it.
        waitFor(() -> site.getCase(1, null, null).getLockedUntil() != null);
        Case locked = site.getCase(1, null, null);
        assertTrue(locked.getLockedUntil().getTime() > System.currentTimeMillis());
        // The lock holder is agent link 1, the same agent as in the lock expiry check above.
        assertEquals(1, locked.getLinks().getLockedBy().getLinkId());
        // In the background the lock is given back and not renewed; back in front it is taken again.
        controller.pause().stop();
        // The release is awaited only after the application gets TRIM_MEMORY_UI_HIDDEN, the
        // callback Android sends once all of an app's UI is hidden.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        waitFor(() -> site.getCase(1, null, null).getLockedUntil() == null);
        // Three minutes of main-looper time would fire any scheduled renewal, so a still-null lock
        // shows none is kept running in the background.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        idle(10);
        assertNull(site.getCase(1, null, null).getLockedUntil());
        // Coming back to the front takes the lock again without reopening the screen.
        controller.start().resume();
        waitFor(() -> site.getCase(1, null, null).getLockedUntil() != null);
        controller.pause().stop().destroy();
        waitFor(() -> site.getCase(1, null, null).getLockedUntil() == null);
        // Unlocking clears both the expiry and the lockedBy link.
        assertNull(site.getCase(1, null, null).getLinks().getLockedBy());
    }

    @Test
    public void aDraftSentOnTheSiteIsGoneOnRefreshAndTheAvatarOpensTheCustomer() throws Exception {
        // Case 6 has a draft and one message: both show, and nothing is hidden.
        CaseViewActivity activity = screens.open(CaseViewActivity.class,
                new Intent(app, CaseViewActivity.class).putExtra(CaseViewActivity.EXTRA_CASE_ID, 6)).get();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.message_recycler);
        // Two rows are the draft and the one message.
        waitFor(() -> feed.getChildCount() == 2);

        Message send = new Message();
        send.setStatus(MessageStatus.PENDING);
        // Marks reply 15, case 6's draft, as pending on the site, as if it had been sent from
        // elsewhere.
        site.updateReply(6, 15, send);
        // Only the foreground event triggers the reload here; no view is touched.
        DeskApplication.applicationComponent().eventBus().post(new AppLifecycleEvent(AppLifecycleEvent.State.ENTERED_FOREGROUND));
        // The sent reply is the newest message, the other one hidden; no draft is left.
        waitFor(() -> feed.getChildCount() == 1 && "1 message".equals(text(activity, R.id.message_count)));

        activity.findViewById(R.id.avatar).performClick();
        assertEquals(CustomerDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCaseLinkOpensTheCaseOnlyForTheSignedInSite() throws Exception {
        // Both the http "/agent/case" and https "/web/agent/case" forms resolve to the case view
        // whatever the host, so the site check must happen inside the screen.
        for (String link : new String[]{"http://acme/agent/case/1", "https://other/web/agent/case/1"}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            assertEquals(CaseViewActivity.class.getName(),
                    app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }

        // The host matches the signed-in site, so case 3 loads.
        CaseViewActivity own = screens.open(CaseViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme/web/agent/case/3"))).get();
        waitFor(() -> "Invoice question".equals(text(own, R.id.case_subject)));
        assertEquals("Invoice question", text(own, R.id.case_subject));

        CaseViewActivity other = screens.open(CaseViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://other/agent/case/3"))).get();
        // A link for another host loads nothing to wait for, so a fixed idle is used before
        // checking the error title and empty subject.
        idle(10);
        assertEquals("Something went wrong", text(other, R.id.title));
        assertEquals("", text(other, R.id.case_subject));
    }

    @Test
    @Config(shadows = HostDownloadManager.class)
    public void anAttachmentDownloadsFromItsSignedUrlAndOpensOnceDone() throws Exception {
        CaseViewActivity activity = screens.open(CaseViewActivity.class,
                new Intent(app, CaseViewActivity.class).putExtra(CaseViewActivity.EXTRA_CASE_ID, 2)).get();
        RecyclerView details = (RecyclerView) activity.findViewById(R.id.entity_details_list_recycler);
        waitFor(() -> details.findViewById(R.id.attachment_name) != null);
        // The attachment is the last row of the details list.
        View attachment = details.getChildAt(details.getChildCount() - 1);
        attachment.performClick();

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A query with no filter returns every enqueued download; the click should have enqueued
        // exactly this one.
        Cursor row = downloads.query(new DownloadManager.Query());
        assertTrue(row.moveToFirst());
        long id = row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        Uri url = shadowOf(request).getUri();
        // The download points at the site's attachment endpoint with OAuth parameters on the
        // query, so the service can fetch it without the app's headers.
        assertEquals("/sites/acme/api/v2/cases/2/attachments/3/download", url.getPath());
        assertEquals("token", url.getQueryParameter("oauth_token"));
        // The signature changes from request to request, so only its presence is checked.
        assertTrue(url.getQueryParameter("oauth_signature").length() > 0);

        // The host saves the file and reports the download complete.
        Uri file = Uri.fromFile(new File(app.getCacheDir(), "order-receipt.pdf"));
        // Plays the host's part: record where the file went, mark it successful, then broadcast
        // completion carrying the same download id the app enqueued.
        request.setDestinationUri(file);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(10);
        // The same row now shows its downloaded marker.
        assertEquals(View.VISIBLE, attachment.findViewById(R.id.attachment_downloaded).getVisibility());

        attachment.performClick();
        // The second click opens the saved file instead of downloading again; it is started from
        // the application context, so the application's shadow records it, not the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // openFile
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file, open.getData());
        // The type comes from HostDownloadManager, not from the file name.
        assertEquals("application/pdf", open.getType());
    }

    /**
     * The host's download service also tells the type of a file it saved, which Robolectric's
     * shadow leaves out: the stand-in site serves case 2's attachment as application/pdf.
     */
    @Implements(DownloadManager.class)
    public static class HostDownloadManager extends ShadowDownloadManager {
        @Implementation
        protected String getMimeTypeForDownloadedFile(long id) {
            // Same type for every id, which suffices while this test enqueues only one download.
            return "application/pdf";
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Fails with a ClassCastException if the view is not a TextView and a NullPointerException
        // if no view has the id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
