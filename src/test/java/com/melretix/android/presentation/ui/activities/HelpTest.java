/*
 * Robolectric tests of the help screens reached from the main screen's toolbar: the topic list, a
 * topic's articles, an article's body, article search across all topics or within one, and the
 * contact dialog that creates a case. Each test walks a chain of screens with next(), which takes
 * the intent Robolectric recorded for the previous screen, checks its target and opens it through
 * the Screens rule. Lists fill off the main thread, so waitForItems polls until a list has items
 * before counts or items are read. The contact test checks its result on the site data, not in the
 * app.
 */
package com.melretix.android.presentation.ui.activities;

import static com.melretix.android.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.sdk.Desk;
import com.melretix.java.apiclient.model.Article;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Topic;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The help from the main screen's menu, against the seed site's help: topics "Getting started" and
 * "Billing and plans", two articles each.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Every test needs a session; the site is looked up by name later where a test needs it.
        Screens.signIn();
    }

    @Test
    public void aTopicListsItsArticlesAndAnArticleOpensWithItsText() throws Exception {
        HelpTopicListActivity help = openHelp();
        ListView topics = (ListView) help.findViewById(R.id.topics_list_view);
        assertEquals(2, topics.getCount());
        assertEquals("Getting started", ((Topic) topics.getItemAtPosition(0)).getName());
        // A null view is passed; the click is driven by position 1 and id 1, the second topic.
        topics.performItemClick(null, 1, 1);

        HelpArticlesActivity articlesActivity = next(help, HelpArticlesActivity.class);
        // Articles load asynchronously, so the count is read only once the list has items.
        ListView articles = waitForItems((ListView) articlesActivity.findViewById(R.id.article_list_view));
        assertEquals(2, articles.getCount());
        articles.performItemClick(null, 1, 1);

        HelpArticleActivity article = next(articlesActivity, HelpArticleActivity.class);
        // The article screen puts its WebView first in content_frame; the shadow keeps the data
        // last passed to loadDataWithBaseURL, compared here as the article's text.
        WebView body = (WebView) ((ViewGroup) article.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals("Refunds are paid back to the original card within five working days.",
                shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void searchFindsArticlesByTextInAllTopicsOrInOne() throws Exception {
        HelpTopicListActivity help = openHelp();
        // "your" is in both articles of "Getting started" (in one only in its text) and in one of
        // "Billing and plans".
        assertEquals(3, search(help, "your").getCount());

        ((ListView) help.findViewById(R.id.topics_list_view)).performItemClick(null, 1, 1);
        HelpArticlesActivity billing = next(help, HelpArticlesActivity.class);
        // Search opened from a topic's articles is limited to that topic, so the same query finds
        // 1 here and 3 from the topic list.
        ListView found = search(billing, "your");
        assertEquals(1, found.getCount());
        assertEquals("Changing your plan", ((Article) found.getItemAtPosition(0)).getSubject());
        found.performItemClick(null, 0, 0);
        // The results list lives in the search screen, so its context is the activity whose
        // started intent is checked.
        next((Activity) found.getContext(), HelpArticleActivity.class);
    }

    @Test
    public void contactUsOpensACaseOnTheSite() throws Exception {
        HelpTopicListActivity help = openHelp();
        // The form takes the email of the signed-in agent, once the app has fetched it.
        waitFor(100, () -> Desk.with(help).getIdentity() != null);
        toolbar(help).getMenu().performIdentifierAction(R.id.contact_us, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        // Collects the dialog's fields in view-tree order; index 0 is left alone and keeps the
        // email the form took, 1 is the subject and 2 the message.
        editTexts(dialog.getWindow().getDecorView(), fields);
        fields.get(1).setText("Lost password");
        fields.get(2).setText("I cannot sign in any more.");
        // The send button gets its checks once the dialog has shown.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The case is checked directly in the store's site data, not through any screen.
        SiteData site = DeskStore.get().site("acme");
        // Sending runs off the main thread, so the search is polled up to 100 times before its
        // first match is read.
        waitFor(100, () -> site.searchCases("cannot sign in", 10, 1, null, null, null, null).getTotalEntries() > 0);
        Case created = site.searchCases("cannot sign in", 10, 1, null, null, null, null).getEntriesAsList().get(0);
        assertEquals("Lost password", created.getSubject());
        // The case's customer must carry the signed-in agent's email, which shows the form filled
        // it in.
        assertEquals("dana@acme.example",
                site.getCustomer(created.getCustomerId(), null).getEmails()[0].getValue());
    }

    /**
     * Depth-first walk that appends every EditText in child order and ignores all other views.
     */
    private static void editTexts(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private HelpTopicListActivity openHelp() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null).get();
        // Runs pending main-thread work so the main screen's toolbar menu exists before its help
        // action is invoked.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.case_list_container).findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no menu item handles the id, so the assert
        // catches a missing help action.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_help, 0));
        HelpTopicListActivity help = next(main, HelpTopicListActivity.class);
        waitForItems((ListView) help.findViewById(R.id.topics_list_view));
        return help;
    }

    /**
     * Types the query into the search that the screen's search action opens, and the list of what
     * it found once shown.
     */
    private ListView search(Activity from, String query) throws Exception {
        toolbar(from).getMenu().performIdentifierAction(R.id.action_search, 0);
        HelpArticleSearchActivity search = next(from, HelpArticleSearchActivity.class);
        ((EditText) search.findViewById(R.id.input)).setText(query);
        // Searching waits for typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The results list is the first child of search_content_view.
        ViewGroup content = (ViewGroup) search.findViewById(R.id.search_content_view);
        return waitForItems((ListView) content.getChildAt(0));
    }

    private static Toolbar toolbar(Activity activity) {
        return (Toolbar) activity.findViewById(R.id.toolbar);
    }

    /**
     * Each call consumes the next recorded start of from, so calling it twice for one start fails
     * on the second.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return screens.open(type, intent).get();
    }

    private static ListView waitForItems(ListView list) throws Exception {
        // Polls up to 100 steps through ScreenWait.waitFor and returns the same list, so calls can
        // be chained.
        waitFor(100, () -> list.getCount() > 0);
        return list;
    }
}
