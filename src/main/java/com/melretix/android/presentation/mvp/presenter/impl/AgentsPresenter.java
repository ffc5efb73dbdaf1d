/*
 * Backs the agent picker of a case. load chooses between all agents and the agents of the case's
 * group, then sends the result or the error to the attached view, and updateAgent turns the picked
 * agent into an assign or an unassign. Calls run attach, then load, then destroy. destroy
 * unsubscribes the running load and detaches the view, after which load does nothing until a view
 * is attached again.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.IAgentsPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Loads the agents a case can be assigned to and updates the case's agent. A case with a group
 * offers the agents of that group, any other case all agents. The update is either queued as a
 * job or posted as a {@link CaseFieldEvent}.
 */
public class AgentsPresenter implements IAgentsPresenter {
    private IGetEntityList<User, EmptyExecutionParameters> getUsers;
    private IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup;
    private JobManager jobManager;
    private EventBus eventBus;

    @VisibleForTesting
    ICaseFieldListView<User> view;

    @VisibleForTesting
    CompositeSubscription subscriptions;

    public AgentsPresenter(
            IGetEntityList<User, EmptyExecutionParameters> getUsers,
            IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup,
            JobManager jobManager,
            EventBus eventBus) {
        this.getUsers = getUsers;
        this.getUsersOfGroup = getUsersOfGroup;
        this.jobManager = jobManager;
        this.eventBus = eventBus;
    }

    @Override
    public void attach(ICaseFieldListView<User> view) {
        this.view = view;
    }

    @Override
    public void load(Case deskCase) {
        // Nothing is loaded while no view is attached, including after destroy() has cleared it.
        if (view != null) {
            // A fresh container is made for each load, and destroy() unsubscribes whatever this
            // field holds.
            subscriptions = new CompositeSubscription();
            // loadStarted comes before the request is made, so the view can show progress first.
            view.loadStarted();

            // a group id of 0 means the case has no group
            Observable<List<User>> agentsObservable = 0L == deskCase.getAssignedGroupId()
                    ? getUsers.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                    : getUsersOfGroup.getEntityListObservable(
                            new GetUsersOfGroup.ExecutionParameters(deskCase.getAssignedGroupId()));

            // view::loadFinished captures the view attached at this moment, while the error lambda
            // reads the field only when an error arrives.
            subscriptions.add(agentsObservable.subscribe(
                    view::loadFinished,
                    throwable -> {
                        // The error is logged and then passed to the view; it is not rethrown.
                        Timber.e(throwable, "An error occurred while loading agents.");
                        view.loadError(throwable);
                    }));
        }
    }

    @Override
    public void updateAgent(@NonNull Case deskCase, @NonNull User agent, boolean applyImmediately) {
        // a user id of 0 means the agent is being unassigned
        if (0L == agent.getId()) {
            // applyImmediately chooses between queuing a background UpdateCaseJob and posting an
            // event for another component to handle.
            if (applyImmediately) {
                jobManager.addJobInBackground(UpdateCaseJob.unassignUser(deskCase));
            } else {
                // The event carries no case, only the change, so deskCase is not used on this
                // branch.
                eventBus.post(CaseFieldEvent.unassignUser());
            }
        } else {
            if (applyImmediately) {
                // The job is given both the case and the agent, while the event path passes only
                // the agent.
                jobManager.addJobInBackground(UpdateCaseJob.assignUser(deskCase, agent));
            } else {
                eventBus.post(CaseFieldEvent.assignUser(agent));
            }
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
