/*
 * Robolectric tests of the main screen's case list container against the signed-in site. The tests
 * add or change cases on the site, open MainActivity through start(), then poll with waitFor,
 * which sleeps for background threads and advances the main looper, until the list, its filter bar
 * or one of its state views shows the expected result. Failures come from the store's failWith,
 * which makes later requests fail until it is given null. The adapter and the state views are read
 * straight from the container's fields. The store is shared and is reset after every test.
 */
package com.melretix.android.presentation.ui.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melretix.android.R;
import com.melretix.android.Screens;
import com.melretix.android.presentation.ui.activities.MainActivity;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.ServerError;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The case list of MainActivity against the stand-in site "acme": its filters, paging, refresh and
 * the views for no cases and for errors.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseListJobTest {

    @Rule
    public final Screens screens = new Screens();

    private SiteData site;
    /**
     * Set by start(); count() treats a missing adapter as zero until the container creates it.
     */
    private CaseListContainer list;

    @Before
    public void setUp() {
        site = Screens.signIn();
    }

    @After
    public void tearDown() {
        // Later tests in this JVM share the store: they get the seed back, without failure.
        DeskStore.get().reset();
    }

    @Test
    public void anotherFilterListsItsCasesPageByPageAndPullToRefreshReloads() throws Exception {
        addOpenCases(25); // "All Open Cases": the seed's 5 and these, 30 in all
        start();
        // The first filter, "My Open Cases", holds the seed's case 1.
        waitFor(() -> count() == 1);
        // The bar shows the filter's total on the site, not how many cases have loaded.
        assertEquals("My Open Cases (1)", list.binding.filterBarText.getText().toString());
        assertEquals(1, list.caseListAdapter.getItem(0).getId());

        chooseFilter("All Open Cases");
        // The first page holds 25 of the 30 cases, so one page is 25 cases.
        waitFor(() -> count() == 25);
        assertEquals("All Open Cases (30)", list.binding.filterBarText.getText().toString());
        // Scrolling far past the end makes the list ask for the next page.
        list.binding.recyclerView.scrollBy(0, 100_000);
        waitFor(() -> count() == 30);
        // Checks newest first: no case is updated later than the one above it.
        for (int i = 1; i < count(); i++) {
            assertFalse(list.caseListAdapter.getItem(i).getUpdatedAt()
                    .after(list.caseListAdapter.getItem(i - 1).getUpdatedAt()));
        }
        // The second page was the last: cases added to the site after it are not asked for when
        // the list is laid out and scrolled to its end again.
        addOpenCases(30);
        list.binding.recyclerView.scrollBy(0, 100_000);
        // Only 20 steps, because nothing should load; the result is ignored and the count checked
        // instead.
        waitFor(20, () -> count() > 30);
        assertEquals(30, count());

        // Refresh loads from the first page again, so 25 cases show while the bar counts 60, the
        // 30 before plus 30 added.
        list.onRefresh();
        waitFor(() -> !list.binding.swipeContainer.isRefreshing());
        assertEquals(25, count());
        assertEquals("All Open Cases (60)", list.binding.filterBarText.getText().toString());
    }

    @Test
    public void filterWithoutCasesShowsTheNoCasesViewAndSiteErrorsTheirViews() throws Exception {
        Case resolved = new Case();
        resolved.setStatus(CaseStatus.RESOLVED);
        // Case 1 is the only case in the first filter, so resolving it empties that filter.
        site.updateCase(1, resolved, null, null); // "My Open Cases" is now empty
        start();
        // The null checks allow for views the container has not created yet.
        assertTrue(waitFor(() -> list.noCasesView != null && list.noCasesView.isShown()));

        // The store fails every later request with this error until failWith(null); a 500 shows
        // the generic error view.
        DeskStore.get().failWith(new ServerError(500, "Internal error").toHttpException());
        list.onRefresh();
        assertTrue(waitFor(() -> list.genericErrorView != null && list.genericErrorView.isShown()));

        // A network IOException shows the connectivity view instead of the generic one.
        DeskStore.get().failWith(new IOException("No network"));
        list.genericErrorView.findViewById(R.id.retry_btn).performClick();
        assertTrue(waitFor(() -> list.networkConnectivityErrorView != null
                && list.networkConnectivityErrorView.isShown()));
        assertFalse(list.genericErrorView.isShown());

        // With failures stopped, retry loads the empty filter again, shown through the no-cases
        // swipe layout.
        DeskStore.get().failWith(null);
        list.networkConnectivityErrorView.findViewById(R.id.retry_btn).performClick();
        assertTrue(waitFor(() -> list.noCasesViewSwipeRefreshLayout.isShown()));
        assertFalse(list.networkConnectivityErrorView.isShown());

        // A 403 leads to the no-access view.
        DeskStore.get().failWith(new ServerError(403, "Forbidden").toHttpException());
        list.onRefresh();
        assertTrue(waitFor(() -> list.noAccessView != null && list.noAccessView.isShown()));
    }

    @Test
    public void pullToRefreshOntoAnEmptyFilterShowsTheNoCasesView() throws Exception {
        start();
        waitFor(() -> count() == 1);
        Case resolved = new Case();
        resolved.setStatus(CaseStatus.RESOLVED);
        site.updateCase(1, resolved, null, null);
        list.onRefresh();
        assertTrue(waitFor(() -> list.noCasesView != null && list.noCasesView.isShown()));
        // Refresh also clears the cases loaded before.
        assertEquals(0, count());
    }

    private void start() {
        MainActivity main = screens.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        list = (CaseListContainer) main.findViewById(R.id.case_list_container);
    }

    private int count() {
        return list.caseListAdapter == null ? 0 : list.caseListAdapter.getItemCount();
    }

    private void addOpenCases(int n) {
        for (int i = 0; i < n; i++) {
            Case newCase = new Case();
            newCase.setType(CaseType.PHONE);
            newCase.setSubject("Call " + i);
            newCase.setStatus(CaseStatus.OPEN);
            // All go to customer 3 as open cases, so they land in "All Open Cases" and not in "My
            // Open Cases".
            site.createCaseForCustomer(3, newCase);
        }
    }

    /** Opens the drawer from the filter bar and picks the filter of that name. */
    private void chooseFilter(String name) {
        // Tapping the bar opens the filter drawer.
        list.binding.filterBarFrame.performClick();
        ListView filters = (ListView) list.binding.filterListContainer.findViewById(R.id.filters_list_view);
        ListAdapter adapter = filters.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((Filter) adapter.getItem(i)).getName())) {
                // getView builds the row even if the list has not laid it out; the click passes
                // its real position and id.
                View item = adapter.getView(i, null, filters);
                filters.performItemClick(item, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("No filter " + name);
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return waitFor(200, done);
    }

    /**
     * Runs the main looper until done, waiting for the io threads, at most steps times 50 ms;
     * whether it got done.
     */
    private static boolean waitFor(int steps, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so one already met costs nothing; the sleep
        // lets background threads finish and idleFor runs the main looper 50 ms ahead.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }
}
