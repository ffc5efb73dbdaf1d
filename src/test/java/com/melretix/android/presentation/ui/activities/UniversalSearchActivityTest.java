/*
 * Robolectric tests of the universal search screen, whose three tabs list cases, customers and
 * companies with their counts in the tab titles. One test opens the search from the main screen's
 * toolbar, types a query, waits for the counts and taps the first result of each tab to check the
 * screen it starts and the record it carries. Others feed a voice result into the search and check
 * the empty view of every tab, and reload the seed without the company permission to check that
 * only the company tab shows no access. TABS maps a tab index to its container for the tests and
 * for open().
 */
package com.melretix.android.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.melretix.android.R;
import com.melretix.android.ScreenWait;
import com.melretix.android.Screens;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.server.DeskStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchActivityTest {

    /**
     * Index order is cases, customers, companies; open() and TABS[2] rely on it.
     */
    private static final int[] TABS =
            {R.id.case_search_container, R.id.customer_search_container, R.id.company_search_container};

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    @Test
    public void searchFromTheMainScreenFindsCasesCustomersAndCompaniesAndOpensThem() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null).get();
        // Lets the main screen finish its startup work so the toolbar menu exists before the
        // search action.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) main.findViewById(R.id.case_list_container).findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_search, 0);
        UniversalSearchActivity search = screens.open(UniversalSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).get();

        // "globex" is in two cases of a Globex customer, in that customer and in the company.
        ((EditText) search.findViewById(R.id.input)).setText("globex");
        // ScreenWait.texts joins the tab titles line by line, so comparing the whole string pins
        // every count at once.
        ScreenWait.until(() -> ScreenWait.texts(search.findViewById(R.id.tabs))
                .equals("Cases (2)\nCustomers (1)\nCompanies (1)\n"));

        // Each started intent carries the tapped record as a Serializable extra; id 1 is the first
        // result in each tab.
        Intent caseView = open(search, 0);
        assertEquals(CaseViewActivity.class.getName(), caseView.getComponent().getClassName());
        assertEquals(1, ((Case) caseView.getSerializableExtra(CaseViewActivity.EXTRA_CASE)).getId());
        Intent customerCases = open(search, 1);
        assertEquals(CustomerCaseListActivity.class.getName(), customerCases.getComponent().getClassName());
        assertEquals(1, ((Customer) customerCases.getSerializableExtra(CustomerCaseListActivity.EXTRA_CUSTOMER)).getId());
        Intent companyCases = open(search, 2);
        assertEquals(CompanyCaseListActivity.class.getName(), companyCases.getComponent().getClassName());
        assertEquals(1, ((Company) companyCases.getSerializableExtra(CompanyCaseListActivity.EXTRA_COMPANY)).getId());
    }

    @Test
    public void aVoiceResultFillsTheSearchAndNoMatchShowsTheEmptyViewInEveryTab() throws Exception {
        UniversalSearchActivity search = screens.open(UniversalSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversalSearchActivity.class)).get();

        search.findViewById(R.id.voice_btn).performClick();
        Intent recognizer = shadowOf(search).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // receiveResult hands the search screen the recognizer's answer as if the speech activity
        // had returned RESULT_OK with one transcription.
        shadowOf(search).receiveResult(recognizer, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("zebra crossing"))));

        // The transcription becomes the query, which then runs like typed text.
        assertEquals("zebra crossing", ((EditText) search.findViewById(R.id.input)).getText().toString());
        ScreenWait.until(() -> ScreenWait.texts(search.findViewById(R.id.tabs))
                .equals("Cases (0)\nCustomers (0)\nCompanies (0)\n"));
        // Each tab shows its own empty view, not one shared view.
        for (int tab : TABS) {
            assertTrue(ScreenWait.texts(search.findViewById(tab)).contains("No results"));
        }
    }

    @Test
    public void withoutCompanyPermissionOnlyTheCompanyTabShowsNoAccess() throws Exception {
        // The seed's agent loses read_company (the only agent who has it).
        try (InputStream seed = DeskStore.class.getResourceAsStream(DeskStore.SEED)) {
            // Reads the whole seed resource with the \A delimiter and removes the permission
            // together with the comma after it, so the list around it stays well formed.
            String json = new Scanner(seed, "UTF-8").useDelimiter("\\A").next().replace("\"read_company\",", "");
            // The edited seed is loaded before the search screen opens, so that screen runs
            // without company access.
            DeskStore.get().load(new StringReader(json));
        }
        UniversalSearchActivity search = screens.open(UniversalSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UniversalSearchActivity.class)).get();

        ((EditText) search.findViewById(R.id.input)).setText("globex");
        // Without access the company title has no count while the other two tabs still search.
        ScreenWait.until(() -> ScreenWait.texts(search.findViewById(TABS[2])).contains("No access to companies")
                && ScreenWait.texts(search.findViewById(R.id.tabs)).equals("Cases (2)\nCustomers (1)\nCompanies\n"));
    }

    /** Taps the first result of the tab and returns the screen it starts. */
    private static Intent open(UniversalSearchActivity search, int tab) {
        // Each tab has its own recycler_view, so the list is looked up inside the tab's container.
        RecyclerView results = (RecyclerView) search.findViewById(TABS[tab]).findViewById(R.id.recycler_view);
        // Child 0 is the first laid-out result; the tab must already show results.
        results.getChildAt(0).performClick();
        return shadowOf(search).getNextStartedActivity();
    }
}
