/*
 * Checks the use cases that UseCaseModule provides against DeskStore data reached through an
 * RxDeskClient: a filter's cases in two pages, customer search, two updates read back, and a
 * group's users gathered over several pages. setUp resets the store and builds a fresh client
 * before each test, so cases one test adds are gone for the next. Every use case gets the same
 * SchedulerTransformer and ErrorTransformer, and each result is awaited with toBlocking().
 */
package com.melretix.android.domain.usecase.impl;

import android.app.Application;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.injector.module.UseCaseModule;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.java.apiclient.DeskClientBuilder;
import com.melretix.java.apiclient.RxDeskClient;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Use cases built as UseCaseModule builds them, run against the server stand-in's store. Robolectric
 * runs it because RxJava's schedulers read android.os.Build once Android is on the class path; the
 * plain Application keeps the app's own start-up out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UseCasesAgainstStandInTest {

    /**
     * The same name is used for the store lookup and for the client's builder; the two must match
     * for the client to reach the data the test reads.
     */
    private static final String SITE = "acme";

    private final UseCaseModule module = new UseCaseModule();
    private final SchedulerTransformer schedulers = new SchedulerTransformer(Schedulers.io(), Schedulers.immediate());
    private final ErrorTransformer errors = new ErrorTransformer();
    private RxDeskClient client;
    private SiteData site;

    @Before
    public void setUp() {
        // Each test starts from the seed's data.
        DeskStore.get().reset();
        site = DeskStore.get().site(SITE);
        client = RxDeskClient.create(new DeskClientBuilder(SITE, "key", "secret", "token", "token-secret"));
    }

    @Test
    public void filterCaseListComesInTwoPages() {
        // Open cases are added to the seed's "All Open Cases" filter up to 30: pages of 25 and 5.
        Filter filter = filterNamed("All Open Cases");
        // The loop starts at the filter's current count, so it adds only the cases missing up to
        // 30. For example, a count of 4 adds cases 4 through 29, which is 26 cases. The test needs
        // the seed to hold at most 30 cases in this filter.
        for (int i = filter.getCaseCount(); i < 30; i++) {
            Case newCase = new Case();
            newCase.setType(CaseType.PHONE);
            newCase.setSubject("Call " + i);
            newCase.setStatus(CaseStatus.OPEN);
            // All added cases belong to customer 3.
            site.createCaseForCustomer(3, newCase);
        }
        // One resolved case is added, so the total of 30 also shows that the filter leaves out
        // resolved cases.
        site.createCaseForCustomer(3, resolved());

        IGetPaginatedEntityList<Case, GetCases.ExecutionParameters> getCases = module.provideGetCases(client, schedulers, errors);
        // The page stream ends once a page without next page has come.
        TestSubscriber<Integer> pages = new TestSubscriber<>();
        // The page trigger is an observable that never emits, so pages come only from the two
        // explicit requests below. pages records whether the page stream has completed.
        getCases.subscribeTo(Observable.<Void>never()).subscribe(pages);
        List<Case> first = getCases.getEntityListObservable(new GetCases.ExecutionParameters(1).filter(filter))
                .toBlocking().single();
        // Pages hold 25 cases, so 30 cases give 25 on page 1 and 5 on page 2. The total is already
        // known after the first page.
        assertEquals(25, first.size());
        assertEquals(30, getCases.getTotalEntries());
        pages.assertNotCompleted();
        List<Case> second = getCases.getEntityListObservable(new GetCases.ExecutionParameters(2).filter(filter))
                .toBlocking().single();
        assertEquals(5, second.size());
        // Completion after page 2 shows that the use case saw no further page.
        pages.assertCompleted();

        List<Long> ids = new ArrayList<>();
        List<Case> all = new ArrayList<>(first);
        all.addAll(second);
        // Across both pages, each case must appear once, must be neither resolved nor closed, and
        // must not be newer than the case before it.
        for (int i = 0; i < all.size(); i++) {
            Case aCase = all.get(i);
            assertFalse("a case twice", ids.contains(aCase.getId()));
            ids.add(aCase.getId());
            assertTrue(aCase.getStatus() != CaseStatus.RESOLVED && aCase.getStatus() != CaseStatus.CLOSED);
            if (i > 0) {
                // after() is false for equal times, so cases with the same updatedAt pass in
                // either order.
                assertFalse("newest first", aCase.getUpdatedAt().after(all.get(i - 1).getUpdatedAt()));
            }
        }
    }

    @Test
    public void customerSearchFindsByNameAndEmail() {
        IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> search =
                module.provideSearchCustomers(client, schedulers, errors);

        List<Customer> byName = search.getEntityListObservable(
                new SearchCustomers.ExecutionParameters(1, "priya", Embed.fields("twitter_user"))).toBlocking().single();
        assertEquals(1, byName.size());
        assertEquals("Priya Shah", byName.get(0).getName());

        List<Customer> byEmail = search.getEntityListObservable(
                new SearchCustomers.ExecutionParameters(1, "globex.example", Embed.fields("twitter_user"))).toBlocking().single();
        assertEquals(1, byEmail.size());
        assertEquals("jordan_t", byEmail.get(0).getTwitterHandle());

        // No embed is passed here. A term that matches nobody gives an empty list, not an error.
        assertTrue(search.getEntityListObservable(new SearchCustomers.ExecutionParameters(1, "nobody-like-this", null))
                .toBlocking().single().isEmpty());
    }

    @Test
    public void caseUpdateIsReadBack() {
        IUpdateEntity<Case, UpdateCase.ExecutionParameters> updateCase = module.provideUpdateCase(client, schedulers, errors);
        IGetEntity<Case, GetCase.ExecutionParameters> getCase = module.provideGetCase(client, schedulers, errors);

        // Two separate updates to case 2. The read-back must show both the status from the first
        // and the priority from the second.
        updateCase.getUpdateEntityObservable(new UpdateCase.ExecutionParameters(2, CaseHelper.updateStatus(2, CaseStatus.PENDING)))
                .toBlocking().single();
        updateCase.getUpdateEntityObservable(new UpdateCase.ExecutionParameters(2, CaseHelper.updatePriority(2, 9)))
                .toBlocking().single();

        Case readBack = getCase.getEntityObservable(new GetCase.ExecutionParameters(2)).toBlocking().single();
        assertEquals(CaseStatus.PENDING, readBack.getStatus());
        // The priority comes back as the string "9". The unchanged subject shows that each update
        // touched only its own field.
        assertEquals("9", readBack.getPriority());
        assertEquals("Where is my order?", readBack.getSubject());
    }

    @Test
    public void groupUsersComeFromEveryPage() {
        // A group of 60 agents, more than one page holds.
        StringBuilder users = new StringBuilder();
        StringBuilder members = new StringBuilder();
        // The comma prefix goes on every entry after the first. For ids 1 and 2 this builds
        // {"id":1,"name":"Agent 1"},{"id":2,"name":"Agent 2"} and the member list 1,2.
        for (int id = 1; id <= 60; id++) {
            users.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"name\":\"Agent ").append(id).append("\"}");
            members.append(id > 1 ? "," : "").append(id);
        }
        // Adds a site named large with one group, id 10, that holds all 60 users. The access token
        // it lists is the first token the client below is built with.
        DeskStore.get().load(new StringReader("{\"sites\":[{\"site\":{\"subdomain\":\"large\"},\"current_user_id\":1,"
                + "\"access_tokens\":[\"token\"],\"users\":[" + users + "],\"groups\":[{\"id\":10,\"name\":\"Support\"}],"
                + "\"group_members\":{\"10\":[" + members + "]}}]}"));
        RxDeskClient large = RxDeskClient.create(new DeskClientBuilder("large", "key", "secret", "token", "token-secret"));
        IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup = module.provideGetUsersOfGroup(large,
                new GetAllEntityTransformer<>(schedulers, errors),
                new IGetEntity<User, EmptyExecutionParameters>() {
                    // The signed-in agent, here none of the group's, whose name UserHelper would rewrite.
                    @Override public Observable<User> getEntityObservable(EmptyExecutionParameters parameters) { return Observable.just(new User()); }
                    @Override public void unsubscribe() { }
                });

        List<User> agents = getUsersOfGroup.getEntityListObservable(new GetUsersOfGroup.ExecutionParameters(10))
                .timeout(10, TimeUnit.SECONDS).toBlocking().single();
        assertEquals(60, agents.size());
        // Agent 60 at index 59 shows that the last page was included and that the pages were
        // joined in order.
        assertEquals("Agent 60", agents.get(59).getName());
    }

    private Filter filterNamed(String name) {
        // Only the first page of up to 100 filters is searched. A name missing from it ends the
        // test with an AssertionError.
        for (Filter filter : site.caseFilters(100, 1, null).getEntriesAsList()) {
            if (filter.getName().equals(name)) {
                return filter;
            }
        }
        throw new AssertionError("no filter " + name);
    }

    /**
     * The case has only a type and a status. It is enough to be counted, or left out, by a status
     * filter.
     */
    private static Case resolved() {
        Case aCase = new Case();
        aCase.setType(CaseType.EMAIL);
        aCase.setStatus(CaseStatus.RESOLVED);
        return aCase;
    }
}
