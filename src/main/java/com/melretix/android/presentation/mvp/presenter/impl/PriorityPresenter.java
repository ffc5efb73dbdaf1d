/*
 * Supplies a fixed list of priority choices to an attached field list view and applies a chosen
 * priority to a case. A view is bound with attach and released with destroy, and load reaches the
 * view only in between. updatePriority never touches the view: it either queues a background job
 * or posts an event on the bus.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.mvp.presenter.IPriorityPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.java.apiclient.model.Case;
import com.path.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the case priorities 1 to 10 and updates a case's priority. The update is either queued as
 * a job or posted as a {@link CaseFieldEvent}.
 */
public class PriorityPresenter implements IPriorityPresenter {
    /**
     * These are inclusive bounds, so load emits every integer from MIN_PRIORITY to MAX_PRIORITY,
     * which with these values is ten items.
     */
    @VisibleForTesting
    static final int MIN_PRIORITY = 1;
    @VisibleForTesting
    static final int MAX_PRIORITY = 10;

    private JobManager jobManager;
    private EventBus eventBus;

    @VisibleForTesting
    ICaseFieldListView<Integer> view;

    public PriorityPresenter(JobManager jobManager, EventBus eventBus) {
        this.jobManager = jobManager;
        this.eventBus = eventBus;
    }

    @Override
    public void attach(ICaseFieldListView<Integer> view) {
        this.view = view;
    }

    @Override
    public void load(Case deskCase) {
        // The priorities are fixed, so nothing is fetched; nothing is shown while no view is
        // attached.
        if (view != null) {
            // loadStarted always comes before loadFinished, and both run on the calling thread
            // because the list is built synchronously.
            view.loadStarted();

            List<Integer> priorities = new ArrayList<>();
            // The upper bound is inclusive, so with 1 and 10 the loop yields [1, 2, ..., 10] in
            // ascending order.
            for (int priority = MIN_PRIORITY; priority <= MAX_PRIORITY; priority++) {
                priorities.add(priority);
            }
            view.loadFinished(priorities);
        }
    }

    @Override
    public void updatePriority(@NonNull Case deskCase, int priority, boolean applyImmediately) {
        // applyImmediately chooses between queuing a background UpdateCaseJob and posting an
        // event for another component to handle.
        if (applyImmediately) {
            // The priority is passed on as given; nothing here compares it with MIN_PRIORITY or
            // MAX_PRIORITY.
            jobManager.addJobInBackground(UpdateCaseJob.setPriority(deskCase, priority));
        } else {
            eventBus.post(CaseFieldEvent.updatePriority(priority));
        }
    }

    @Override
    public void destroy() {
        // With the view dropped, later load calls do nothing, while updatePriority keeps working
        // because it never uses the view.
        view = null;
    }
}
