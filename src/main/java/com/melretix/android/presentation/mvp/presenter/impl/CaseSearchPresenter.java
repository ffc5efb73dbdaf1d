/*
 * Runs a paged case search for a view and relays background job results to it. A search chains the
 * read-permission observable, the case-label lookup, which caches the labels, and the view's
 * scroll observable, so each emitted page number starts a paged query whose results go to the
 * view. Every request of a search lives in one composite subscription, which the next search, a
 * reset or destroy cancels together with the paging source. attach must come before search because
 * search calls the view. Case-update and macro-resolution job events from the event bus are shown
 * and their notifications cancelled only while the app is in the foreground.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICaseSearchPresenter;
import com.melretix.android.presentation.mvp.view.ICaseSearchView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class CaseSearchPresenter implements ICaseSearchPresenter {

  private final PermissionsHelper permissionsHelper;
  private final IGetEntityList<Label, EmptyExecutionParameters> getCaseLabels;
  private final AppNavigator appNavigator;
  private final DeskNotificationManager deskNotificationManager;
  private ICaseSearchView view;
  private final IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters> searchCases;
  private String query;
  private List<Label> labels;
  @VisibleForTesting CompositeSubscription subscriptions;
  private EventBus eventBus;
  /**
   * Starts true so job events are shown before any lifecycle event arrives.
   */
  @VisibleForTesting boolean isInForeground = true;

  public CaseSearchPresenter(
      IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters> searchCases,
      PermissionsHelper permissionsHelper, IGetEntityList<Label, EmptyExecutionParameters> getCaseLabels,
      AppNavigator appNavigator,
      EventBus eventBus, DeskNotificationManager deskNotificationManager) {
    this.searchCases = searchCases;
    this.permissionsHelper = permissionsHelper;
    this.getCaseLabels = getCaseLabels;
    this.appNavigator = appNavigator;
    this.eventBus = eventBus;
    this.deskNotificationManager = deskNotificationManager;
  }

  @Override public void attach(ICaseSearchView view) {
    this.view = view;
    SafeUtils.registerSafely(eventBus, this);
  }

  @Override public void destroy() {
    unsubscribe();
    SafeUtils.unregisterSafely(eventBus, this);
    this.view = null;
  }

  @Override public void search(final String query) {
    this.query = query;
    // Cancelling first stops pages from an earlier query reaching the view after the new search
    // starts.
    unsubscribe();
    view.searchStarted(true);
    subscriptions = new CompositeSubscription(permissionsHelper.hasPermission(
        PermissionWrapper.READ_CASE)
        .flatMap(hasRead -> getCaseLabels.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
        .doOnNext(caseLabels -> labels = caseLabels)
        .flatMap(caseLabels -> searchCases.subscribeTo(view.getScrollObservable()))
        .subscribe(page -> loadSearchPage(query, page), view::searchError));
  }

  @Override public void reloadPage() {
    // A null composite means no search or reset has happened yet, so there is nothing to reload;
    // the page number comes from the paging source.
    if (subscriptions != null && !TextUtils.isEmpty(query)) {
      loadSearchPage(query, searchCases.getCurrentPage());
    }
  }

  @Override public void reset() {
    unsubscribe();
    // Leaves an empty composite rather than null, so reloadPage and loadSearchPage still have
    // somewhere to add work.
    subscriptions = new CompositeSubscription();
  }

  @Override public void displayCase(Context context, Case caze) {
    appNavigator.navigateToCaseView(context, caze);
  }

  @Override public List<Label> getLabels() {
    return labels;
  }

  @Subscribe public void onEvent(AppLifecycleEvent event) {
    // Any state other than ENTERED_BACKGROUND counts as foreground.
    isInForeground = !AppLifecycleEvent.State.ENTERED_BACKGROUND.equals(event.state);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(ApplyMacroWithReplyJob.Event event) {
    // Events for unresolved cases, or those arriving in the background, stay in the sticky store
    // untouched.
    if (CaseStatus.RESOLVED == event.updatedCase.getStatus() && isInForeground) {
      // The notification is keyed by the event's hash code.
      deskNotificationManager.cancelNotificationForRequest(event.hashCode());
      // Removed from the sticky store once shown, so a later registration is not handed it again.
      eventBus.removeStickyEvent(event);
      switch (event.status) {
        case COMPLETED:
          view.caseResolvedWithMacroSuccessfully(event.updatedCase);
          break;
        case FAILED:
          view.caseResolvedWithMacroFailed(event.updatedCase, event.error);
          break;
        case RUNNING:
          view.caseResolvedWithMacroPending(event.updatedCase);
          break;
      }
    }
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateCaseJob.Event event) {
    // Not sticky, so updates that arrive while backgrounded are dropped; statuses other than
    // COMPLETED and FAILED show nothing.
    if (isInForeground) {
      deskNotificationManager.cancelNotificationForRequest(event.hashCode());
      switch (event.status) {
        case COMPLETED:
          view.caseUpdatedSuccessfully(event.updatedCase);
          break;
        case FAILED:
          view.caseUpdateFailed(event.updatedCase, event.error);
          break;
      }
    }
  }

  private void loadSearchPage(String query, int page) {
    // Adding each page request to the composite lets unsubscribe cancel requests still in flight;
    // the total count is read from the paging source when results arrive.
    subscriptions.add(searchCases.getEntityListObservable(
        new PaginatedSearchExecutionParameters(page, query))
        .subscribe(foundCases -> view.searchFinished(searchCases.getTotalEntries(), foundCases),
            view::searchError));
  }

  /**
   * Clears both the page requests and the paging source's own scroll subscription.
   */
  private void unsubscribe() {
    SafeUtils.unsubscribeSafely(subscriptions);
    SafeUtils.unsubscribeSafely(searchCases);
  }
}
