/*
 * Backs a list view used to choose a case's group. load fetches all groups and forwards them, or
 * any error, to the attached view. updateGroup turns a choice into either an unassign or an
 * assign; an assign first fetches the group's users to learn whether the case's assigned user is a
 * member. The result is queued on the JobManager as an UpdateCaseJob when applyImmediately is
 * true, and otherwise posted on the EventBus as a CaseFieldEvent. destroy cancels the load
 * subscription and detaches the view.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.GetUsersOfGroup;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.IGroupsPresenter;
import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Loads groups and updates a case's group, checking whether the case's assigned agent belongs to
 * the chosen group. The update is either queued as a job or posted as a {@link CaseFieldEvent}.
 */
public class GroupsPresenter implements IGroupsPresenter {
    private IGetEntityList<Group, EmptyExecutionParameters> getGroups;
    private IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup;
    private JobManager jobManager;
    private EventBus eventBus;

    @VisibleForTesting
    ICaseFieldListView<Group> view;

    @VisibleForTesting
    CompositeSubscription subscriptions;

    public GroupsPresenter(
            IGetEntityList<Group, EmptyExecutionParameters> getGroups,
            IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> getUsersOfGroup,
            JobManager jobManager,
            EventBus eventBus) {
        this.getGroups = getGroups;
        this.getUsersOfGroup = getUsersOfGroup;
        this.jobManager = jobManager;
        this.eventBus = eventBus;
    }

    @Override
    public void attach(ICaseFieldListView<Group> view) {
        this.view = view;
    }

    @Override
    public void load(Case deskCase) {
        // load does nothing when no view is attached, either before attach or after destroy has
        // cleared it.
        if(view != null) {
            subscriptions = new CompositeSubscription();
            view.loadStarted();
            subscriptions.add(getGroups.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                    .subscribe(
                            view::loadFinished,
                            throwable -> {
                                // The failure is logged before the view is told, so it is recorded
                                // even if the view ignores it.
                                Timber.e(throwable, "An error occurred while loading groups.");
                                view.loadError(throwable);
                            }));
        }
    }

    @Override
    public void updateGroup(@NonNull Case deskCase, @NonNull Group group, boolean applyImmediately) {
        // a group id of 0 means the group is being unassigned
        if(0L == group.getId()) {
            if(applyImmediately) {
                // Unassigning needs no membership lookup, so the job or the event is produced
                // synchronously on this branch.
                jobManager.addJobInBackground(UpdateCaseJob.unassignGroup(deskCase));
            } else {
                eventBus.post(CaseFieldEvent.unassignGroup());
            }
        } else {
            Observable<List<User>> getUsersOfGroupObservable = getUsersOfGroup
                    .getEntityListObservable(new GetUsersOfGroup.ExecutionParameters(group.getId()));

            // The user list is reduced to one boolean. For example, assigned user 42 with group
            // members 7 and 42 gives true, and an empty group gives false. This subscription is
            // kept outside the composite, so destroy does not cancel it.
            getUsersOfGroupObservable.map(users -> userIdExists(users, deskCase.getAssignedUserId()))
                    .subscribe(agentBelongs -> {
                                if (applyImmediately) {
                                    jobManager.addJobInBackground(UpdateCaseJob.assignGroup(deskCase, group, agentBelongs));
                                } else {
                                    eventBus.post(CaseFieldEvent.assignGroup(group, agentBelongs));
                                }
                            },
                            throwable -> Timber.e(throwable, "An error occurred while getting users for group id " + group.getId()));
        }
    }

    @Override
    public void destroy() {
        // The view is nulled after unsubscribing, so a later load call is skipped by its null
        // check.
        unsubscribe();
        view = null;
    }

    /**
     * A linear scan that returns on the first id match and returns false for an empty list.
     */
    private boolean userIdExists(List<User> users, long userId) {
        for (User user : users) {
            if (user.getId() == userId) {
                return true;
            }
        }

        return false;
    }

    private void unsubscribe() {
        SafeUtils.unsubscribeSafely(subscriptions);
    }
}
