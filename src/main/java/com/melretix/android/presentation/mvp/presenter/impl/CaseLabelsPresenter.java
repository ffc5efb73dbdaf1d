/*
 * Backs the label picker of a case. load fetches the site's labels, keeps those usable on a case
 * and hands the list or the error to the attached view, and updateLabels turns the picked names
 * into a label change. Calls run attach, then load, then destroy. destroy unsubscribes the running
 * load and detaches the view, after which load does nothing until a view is attached again.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseLabelsPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelType;
import com.path.android.jobqueue.JobManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Loads the enabled case labels of the site and replaces a case's labels. The update is either
 * queued as a job or posted as a {@link CaseFieldEvent}.
 */
public class CaseLabelsPresenter implements ICaseLabelsPresenter {
    private IGetEntityList<Label, EmptyExecutionParameters> getLabels;
    private JobManager jobManager;
    private EventBus eventBus;

    @VisibleForTesting
    ICaseFieldListView<Label> view;

    @VisibleForTesting
    CompositeSubscription subscriptions;

    public CaseLabelsPresenter(IGetEntityList<Label, EmptyExecutionParameters> getLabels,
                               JobManager jobManager, EventBus eventBus) {
        this.getLabels = getLabels;
        this.jobManager = jobManager;
        this.eventBus = eventBus;
    }

    @Override
    public void attach(ICaseFieldListView<Label> view) {
        this.view = view;
    }

    @Override
    public void load(Case deskCase) {
        // Nothing is loaded while no view is attached, including after destroy() has cleared it.
        if (view != null) {
            // A fresh container is made for each load, and destroy() unsubscribes whatever this
            // field holds.
            subscriptions = new CompositeSubscription();
            // The view is told first. The fetched list is then split into single labels, filtered,
            // and gathered again by toList, which emits one list only once the source completes;
            // an error at any step goes to the error callback.
            view.loadStarted();
            // Only enabled labels that apply to cases can be put on a case.
            subscriptions.add(getLabels.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                    .flatMap(Observable::from)
                    .filter(Label::getEnabled)
                    .filter(label -> label.getTypes().contains(LabelType.CASE))
                    .toList()
                    .subscribe(
                            view::loadFinished,
                            throwable -> {
                                // The error is logged, then passed to the view, and not rethrown.
                                Timber.e(throwable, "An error occurred while loading labels.");
                                view.loadError(throwable);
                            }));
        }
    }

    /**
     * labels holds the new label names of the case, siteLabels the labels they are picked from.
     */
    @Override
    public void updateLabels(@NonNull Case deskCase, @NonNull String[] labels,
                             @NonNull List<Label> siteLabels, boolean applyImmediately) {
        // applyImmediately chooses between queuing a background UpdateCaseJob and posting an
        // event for another component to handle.
        if (applyImmediately) {
            // The job also receives siteLabels, while the event below carries only the names, so
            // siteLabels and deskCase are unused on that branch.
            jobManager.addJobInBackground(UpdateCaseJob.replaceLabels(deskCase, labels, siteLabels));
        } else {
            eventBus.post(CaseFieldEvent.replaceLabels(labels));
        }
    }

    @Override
    public void destroy() {
        // Before any load this field is still null, and it is passed to SafeUtils as is.
        SafeUtils.unsubscribeSafely(subscriptions);
        // Clearing the view makes load() a no-op until attach() is called again.
        view = null;
    }
}
