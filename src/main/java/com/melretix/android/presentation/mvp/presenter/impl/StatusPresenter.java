/*
 * Supplies the editable case statuses to an attached field list view and applies a chosen status
 * to a case. attach binds the view, destroy releases it, and load reaches the view only while it
 * is bound. updateStatus is independent of the view: it queues a background job or posts an event.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.mvp.presenter.IStatusPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.path.android.jobqueue.JobManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the statuses an agent may set and updates a case's status. The update is either queued
 * as a job or posted as a {@link CaseFieldEvent}.
 */
public class StatusPresenter implements IStatusPresenter {
    private JobManager jobManager;
    private EventBus eventBus;

    /**
     * This field is null before attach and after destroy, and load checks it before each use.
     */
    @VisibleForTesting
    ICaseFieldListView<CaseStatusWrapper> view;

    public StatusPresenter(JobManager jobManager, EventBus eventBus) {
        this.jobManager = jobManager;
        this.eventBus = eventBus;
    }

    @Override
    public void attach(ICaseFieldListView<CaseStatusWrapper> view) {
        this.view = view;
    }

    @Override
    public void load(Case deskCase) {
        // The statuses are fixed, so nothing is fetched; nothing is shown while no view is
        // attached.
        if (view != null) {
            view.loadStarted();
            // The statuses are wrapped in a new ArrayList because loadFinished takes a List, so
            // the view receives its own list object rather than the one getEditableStatuses
            // returns.
            view.loadFinished(new ArrayList<>(CaseStatusWrapper.getEditableStatuses()));
        }
    }

    @Override
    public void updateStatus(@NonNull Case deskCase, @NonNull CaseStatus status, boolean applyImmediately) {
        // applyImmediately chooses between queuing a background UpdateCaseJob and posting an
        // event for another component to handle.
        if (applyImmediately) {
            jobManager.addJobInBackground(UpdateCaseJob.setStatus(deskCase, status));
        } else {
            // The event carries only the status, not deskCase.
            eventBus.post(CaseFieldEvent.updateCaseStatus(status));
        }
    }

    @Override
    public void destroy() {
        // After this, load is a no-op until attach is called again.
        view = null;
    }
}
