/*
 * Robolectric tests that open a customer's or a company's case list with a record taken from the
 * signed-in site, wait until its cases show, then tap the toolbar avatar and follow the detail
 * screen it starts. The signed-in site from the @Before step supplies the records that the intents
 * carry. The Screens rule builds every activity. openDetail links the list to the detail: it
 * captures the started intent, checks its target class and opens it.
 */
package com.melretix.android.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melretix.android.R;
import com.melretix.android.ScreenWait;
import com.melretix.android.Screens;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A customer's or company's cases, as a search result opens them, and their details from there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CustomerDetailActivityTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Set before each test by signing in; the tests read the customer and company records from it
     * to put into the list screens' intents.
     */
    private SiteData site;

    @Before
    public void signIn() {
        site = Screens.signIn();
    }

    @Test
    public void customerCasesLeadToTheDetailWithContactDataAndCustomFields() throws Exception {
        // getCustomer(1, null) reads customer 1 with no embeds; the list screen takes it from the
        // EXTRA_CUSTOMER extra.
        Activity cases = screens.open(CustomerCaseListActivity.class, new Intent()
                .putExtra(CustomerCaseListActivity.EXTRA_CUSTOMER, site.getCustomer(1, null))).get();
        // Waiting here proves the cases have loaded before the avatar is tapped; the header pairs
        // the name with its case count, 2.
        ScreenWait.until(() -> ScreenWait.shows(cases.getWindow().getDecorView(), "Jordan Taylor (2)",
                "Cannot log in to the portal", "Where is my order?"));

        Activity detail = openDetail(cases, CustomerDetailActivity.class);
        // Contact data, general and social rows, then the customer's custom fields (labels in title case).
        ScreenWait.until(() -> ScreenWait.shows(detail.getWindow().getDecorView(), "IT Manager\nGlobex",
                "jordan.taylor@globex.example", "+1 555 0100", "1 Globex Way, Springfield",
                "Long-time customer, prefers email.", "jordan_t", "Custom Fields", "Plan\nPro", "Vip\nYes"));
    }

    @Test
    public void companyCasesLeadToTheDetailWithItsCustomersAndCustomFields() throws Exception {
        // The company list gets company 1 in EXTRA_COMPANY, the same way the customer list gets
        // its customer.
        Activity cases = screens.open(CompanyCaseListActivity.class, new Intent()
                .putExtra(CompanyCaseListActivity.EXTRA_COMPANY, site.getCompany(1))).get();
        ScreenWait.until(() -> ScreenWait.shows(cases.getWindow().getDecorView(), "Globex (2)", "Where is my order?"));

        Activity detail = openDetail(cases, CompanyDetailActivity.class);
        // Unlike the customer detail, this one lists the company's customers as a count, then its
        // custom fields as label and value pairs.
        ScreenWait.until(() -> ScreenWait.shows(detail.getWindow().getDecorView(), "1 customer", "globex.example",
                "Region\nEMEA", "Seats\n120"));
    }

    /** Taps the avatar in the case list's toolbar and builds the detail screen it starts. */
    private Activity openDetail(Activity cases, Class<? extends Activity> detailClass) {
        cases.findViewById(R.id.avatar_frame).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and opened by hand; each call consumes one recorded start.
        Intent next = shadowOf(cases).getNextStartedActivity();
        // Fails at once if the avatar leads to any class other than the expected detail screen.
        assertEquals(detailClass.getName(), next.getComponent().getClassName());
        return screens.open(detailClass, next).get();
    }
}
