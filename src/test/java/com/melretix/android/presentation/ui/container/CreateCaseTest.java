/*
 * Robolectric tests of the create case flow against the signed-in site: picking a case type,
 * searching for a customer, creating or updating the customer, and opening the new case's reply
 * form. Each test opens CreateCaseActivity, directly or from the main screen's button, then waits
 * for each step's views because they appear after asynchronous work. The results are checked on
 * the site data: the customer, the new case, found by caseOf as one with an id above the seed's,
 * and a sent reply found in the case feed. The last test checks that bad input marks its field and
 * creates nothing.
 */
package com.melretix.android.presentation.ui.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.melretix.android.ScreenWait.idle;
import static com.melretix.android.ScreenWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.presentation.ui.activities.CaseReplyActivity;
import com.melretix.android.presentation.ui.activities.CreateCaseActivity;
import com.melretix.android.presentation.ui.activities.LoginActivity;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The create case screen against the seed site "acme": case type, customer search, customer
 * create and update, and the new case opening on its reply form.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCaseTest {

    @Rule
    public final Screens screens = new Screens();

    private SiteData site;

    @Before
    public void setUp() {
        site = Screens.signIn();
    }

    @Test
    public void emailCaseForASearchedCustomerIsCreatedAndOpensOnItsReplyForm() {
        // With a session already present the login screen goes straight on to the main screen,
        // whose recorded start is opened next.
        Activity login = screens.open(LoginActivity.class, null).get();
        Activity main = screens.open(MainActivity.class, shadowOf(login).getNextStartedActivity()).get();
        View fab = main.findViewById(R.id.create_case_button);
        // The button is tapped only once it has become visible.
        waitFor(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        CreateCaseActivity create = screens.open(CreateCaseActivity.class, shadowOf(main).getNextStartedActivity()).get();

        pickCaseType(create, R.id.email_button);
        search(create, "priya@mail");
        RecyclerView results = (RecyclerView) create.findViewById(R.id.customer_search_results_recycler);
        // Typing starts the customer search; exactly one result is expected.
        waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();

        // For an email case, picking a customer with an email is enough to create the case and
        // close the form.
        waitFor(create::isFinishing);
        // The searched customer is customer 2; caseOf finds its new case by an id above the
        // seed's.
        Case created = caseOf(2);
        assertEquals(CaseType.EMAIL, created.getType());
        // Opened over the main screen and the case's view: the reply form comes first.
        Intent replyIntent = shadowOf(create).getNextStartedActivity();
        assertEquals(CaseReplyActivity.class.getName(), replyIntent.getComponent().getClassName());

        Activity reply = screens.open(CaseReplyActivity.class, replyIntent).get();
        Toolbar toolbar = (Toolbar) reply.findViewById(R.id.toolbar);
        // The form shows the draft the case was created with, addressed to the customer.
        waitFor(() -> "priya.shah@initech.example".equals(text(reply, R.id.to)));
        ((EditText) reply.findViewById(R.id.subject)).setText("Your invoice");
        ((EditText) reply.findViewById(R.id.body)).setText("It is attached.");
        // Sending runs asynchronously, so the feed is polled until a sent reply appears.
        toolbar.getMenu().performIdentifierAction(R.id.action_menu_send, 0);
        waitFor(() -> sentReply(created.getId()) != null);
        assertEquals("Your invoice", sentReply(created.getId()).getSubject());
        assertEquals("It is attached.", sentReply(created.getId()).getBody());
    }

    @Test
    public void customerCreatedFromTheSearchGetsItsContactsAndTwitterHandleAndTheCase() {
        CreateCaseActivity create = openCreateCase();
        // The seed site has a Twitter account, so Twitter cases can be made.
        waitFor(() -> create.findViewById(R.id.twitter_button) != null);
        // The Twitter type is offered only when the site allows it, as the comment above says.
        assertEquals(View.VISIBLE, create.findViewById(R.id.twitter_button).getVisibility());
        pickCaseType(create, R.id.twitter_button);
        search(create, "Sam Rivers");
        // With no match the screen shows the no-results view and its link to create a customer.
        waitFor(() -> create.findViewById(R.id.customer_search_no_results).getVisibility() == View.VISIBLE);
        create.findViewById(R.id.create_customer_text).performClick();
        waitFor(() -> create.findViewById(R.id.customer_name) != null);
        // The create form takes the search text as the customer's name.
        assertEquals("Sam Rivers", text(create, R.id.customer_name));
        setText(create, R.id.customer_email, "sam@rivers.example");
        setText(create, R.id.customer_phone, "555 0199");
        setText(create, R.id.customer_twitter, "samr");
        create.findViewById(R.id.create_update_button).performClick();

        waitFor(create::isFinishing);
        Customer sam = site.searchCustomers("Sam Rivers", null, 10, 1, null, null).getEntriesAsList().get(0);
        // The last word of the typed name is saved as the last name.
        assertEquals("Rivers", sam.getLastName());
        assertEquals("sam@rivers.example", sam.getFirstEmail());
        assertEquals("555 0199", sam.getFirstPhone());
        // The handle lives on the embedded twitter_user, so it is asked for with Embed.fields.
        assertEquals("samr", site.getCustomer(sam.getId(), Embed.fields("twitter_user")).getTwitterHandle());
        assertEquals(CaseType.TWITTER, caseOf(sam.getId()).getType());
    }

    @Test
    public void customerWithoutTheCasesContactIsEditedBeforeTheCase() {
        CreateCaseActivity create = openCreateCase();
        pickCaseType(create, R.id.twitter_button);
        search(create, "alex");
        RecyclerView results = (RecyclerView) create.findViewById(R.id.customer_search_results_recycler);
        waitFor(() -> results.getChildCount() == 1);
        // The single match is customer 3, the one read back at the end.
        results.getChildAt(0).performClick();
        // Alex has no Twitter handle, so the form opens to edit Alex.
        waitFor(() -> create.findViewById(R.id.customer_twitter) != null);
        // The edit form is filled with the customer's current data.
        assertEquals("alex.kim@mail.example", text(create, R.id.customer_email));
        setText(create, R.id.customer_phone, "555 0177");
        setText(create, R.id.customer_twitter, "alexk");
        create.findViewById(R.id.create_update_button).performClick();

        waitFor(create::isFinishing);
        Customer alex = site.getCustomer(3, Embed.fields("twitter_user"));
        assertEquals("555 0177", alex.getFirstPhone());
        assertEquals("alexk", alex.getTwitterHandle());
        assertEquals(CaseType.TWITTER, caseOf(3).getType());
    }

    @Test
    public void missingRequiredFieldOrMalformedEmailIsShownOnItsFieldAndNothingIsCreated() {
        // An empty query lists all customers, up to 100, so the end can show that none was added.
        int customers = site.searchCustomers("", null, 100, 1, null, null).getEntriesAsList().size();
        CreateCaseActivity create = openCreateCase();
        pickCaseType(create, R.id.email_button);
        search(create, "Nobody");
        waitFor(() -> create.findViewById(R.id.customer_search_no_results).getVisibility() == View.VISIBLE);
        create.findViewById(R.id.create_customer_text).performClick();
        waitFor(() -> create.findViewById(R.id.customer_name) != null);
        assertEquals("Nobody", text(create, R.id.customer_name));
        View submit = create.findViewById(R.id.create_update_button);

        setText(create, R.id.customer_name, "");
        submit.performClick();
        // An empty name puts an error on the name's TextInputLayout and nothing is sent.
        assertNotNull(error(create, R.id.customer_name_label));

        setText(create, R.id.customer_name, "Nobody Here");
        submit.performClick();
        // An email case needs the customer's email.
        assertNotNull(error(create, R.id.customer_email_label));

        setText(create, R.id.customer_email, "nobody@");
        submit.performClick();
        // A malformed address keeps the email error.
        assertNotNull(error(create, R.id.customer_email_label));

        // Gives any request a submit could have started time to reach the site before the recount.
        idle(30);
        assertEquals(customers, site.searchCustomers("", null, 100, 1, null, null).getEntriesAsList().size());
    }

    private CreateCaseActivity openCreateCase() {
        return screens.open(CreateCaseActivity.class, null).get();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The error is held by the TextInputLayout, so id must be the layout around the field, not the
     * EditText.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Waits for the type button to appear, taps it, then waits for the customer search that the
     * next step shows.
     */
    private static void pickCaseType(Activity create, int button) {
        waitFor(() -> create.findViewById(button) != null);
        create.findViewById(button).performClick();
        waitFor(() -> create.findViewById(R.id.customer_search) != null);
    }

    private static void search(Activity create, String query) {
        ((EditText) create.findViewById(R.id.customer_search)).setText(query);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * The customer's case made by the test: the seed's cases have ids up to 6.
     */
    private Case caseOf(long customerId) {
        // Reads up to 100 of the customer's cases on one page; the first with an id above 6 is
        // returned, or null when there is none.
        for (Case c : site.casesByCustomer(customerId, 100, 1, null, null, null, null).getEntriesAsList()) {
            if (c.getId() > 6) {
                return c;
            }
        }
        return null;
    }

    private Message sentReply(long caseId) {
        // Returns the first sent reply in the case's feed; the draft the case was created with is
        // skipped, so this stays null until sending completes.
        for (Message message : site.caseFeed(caseId, 100, 1, null).getEntriesAsList()) {
            if (message.isReply() && message.getStatus() == MessageStatus.SENT) {
                return message;
            }
        }
        return null;
    }
}
