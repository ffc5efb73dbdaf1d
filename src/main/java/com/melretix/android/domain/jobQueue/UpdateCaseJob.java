package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Persisted, network-requiring job that sends a locally built case to the server and reports its
 * progress as Event posts on the EventBus.
 */
public class UpdateCaseJob extends SimpleJob {

    private Case oldCase;

    @VisibleForTesting
    Case updatedCase;

    /**
     * Transient so it is left out when the job is persisted; it is null until onRun injects it
     * again.
     */
    @Inject
    transient IUpdateEntity<Case, UpdateCase.ExecutionParameters> updateCase;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    /**
     * Posted once as RUNNING, then once as COMPLETED or FAILED for each onRun.
     */
    public static class Event {
        public final JobStatus status;
        public final Case oldCase;
        public final Case updatedCase;
        public final Throwable error;

        private Event(JobStatus status, Case oldCase, Case updatedCase, Throwable error) {
            this.status = status;
            this.oldCase = oldCase;
            this.updatedCase = updatedCase;
            this.error = error;
        }

        public static Event running(@NonNull Case updatedCase) {
            return new Event(JobStatus.RUNNING, null, updatedCase, null);
        }

        public static Event completed(@NonNull final Case oldCase, @NonNull final Case updatedCase) {
            return new Event(JobStatus.COMPLETED, oldCase, updatedCase, null);
        }

        public static Event failed(@NonNull final Case updatedCase, @NonNull Throwable error) {
            return new Event(JobStatus.FAILED, null, updatedCase, error);
        }

        /**
         * Hashes on updatedCase alone, so it throws if updatedCase is null; equals is not
         * overridden, so two events with the same hash still compare unequal.
         */
        @Override
        public int hashCode() {
            return updatedCase.hashCode();
        }
    }

    /**
     * Assign case to a group
     *
     * @param oldCase                    Old version of case, before mutation
     * @param group                      Group to assign case to
     * @param assignedUserBelongsToGroup True if the currently assigned user belongs to the group
     */
    public static UpdateCaseJob assignGroup(Case oldCase, @NonNull Group group, boolean assignedUserBelongsToGroup) {
        // The mutation is built from oldCase's id here, so oldCase must not be null.
        return new UpdateCaseJob(oldCase, CaseHelper.assignGroup(oldCase.getId(), group, assignedUserBelongsToGroup));
    }

    /**
     * Unassign group
     *
     * @param oldCase Old version of case, before mutation
     */
    public static UpdateCaseJob unassignGroup(Case oldCase) {
        return new UpdateCaseJob(oldCase, CaseHelper.unassignGroup(oldCase.getId()));
    }

    /**
     * Assign case to new user
     *
     * @param user user to assign case to
     */
    public static UpdateCaseJob assignUser(Case oldCase, @NonNull User user) {
        return new UpdateCaseJob(oldCase, CaseHelper.assignUser(oldCase.getId(), user));
    }

    /**
     * Unassign user
     *
     * @param oldCase Old version of case, before mutation
     */
    public static UpdateCaseJob unassignUser(Case oldCase) {
        return new UpdateCaseJob(oldCase, CaseHelper.unassignUser(oldCase.getId()));
    }

    /**
     * Assign a new labels array to case
     *
     * @param labels New labels array
     */
    public static UpdateCaseJob replaceLabels(final Case oldCase, String[] labels, List<Label> siteLabels) {
        return new UpdateCaseJob(oldCase, CaseHelper.replaceLabels(oldCase.getId(), labels, siteLabels));
    }

    /**
     * Set priority of case
     *
     * @param priority priority to set case to
     */
    public static UpdateCaseJob setPriority(final Case oldCase, final int priority) {
        return new UpdateCaseJob(oldCase, CaseHelper.updatePriority(oldCase.getId(), priority));
    }

    /**
     * Set the status of case
     *
     * @param status status to set case to
     */
    public static UpdateCaseJob setStatus(final Case oldCase, final CaseStatus status) {
        return new UpdateCaseJob(oldCase, CaseHelper.updateStatus(oldCase.getId(), status));
    }

    /**
     * Sets a custom field of case
     *
     * @param customFields current map of custom fields
     * @param name         name of the custom field to change
     * @param value        new value of the custom field
     */
    public static UpdateCaseJob setCustomField(final Case oldCase, Map<String, String> customFields, String name, String value) {
        return new UpdateCaseJob(oldCase, CaseHelper.setCustomField(oldCase.getId(), customFields, name, value));
    }

    /**
     * Sets the subject of the case
     *
     * @param subject new subject of case
     */
    public static UpdateCaseJob setSubject(Case oldCase, String subject) {
        // Unlike the id-based builders above, subject and description are derived from the whole
        // old case.
        return new UpdateCaseJob(oldCase, CaseHelper.setSubject(oldCase, subject));
    }

    /**
     * Sets the description of a case
     *
     * @param description new description of case
     */
    public static UpdateCaseJob setDescription(Case oldCase, String description) {
        return new UpdateCaseJob(oldCase, CaseHelper.setDescription(oldCase, description));
    }

    /**
     * Private so every job comes from a factory that pairs the old case with its mutated copy.
     */
    private UpdateCaseJob(final Case oldCase, final Case updatedCase) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());
        // oldCase is kept only so that COMPLETED can carry both versions of the case.
        this.oldCase = oldCase;
        this.updatedCase = updatedCase;
    }

    @Override
    public void onRun() throws Throwable {
        // Injection happens here and not in the constructor because the transient fields are lost
        // when a persisted job is restored.
        DeskApplication.sessionComponent().inject(this);

        // RUNNING is posted before the request starts, so listeners see the change before the
        // server confirms it.
        eventBus.post(Event.running(updatedCase));

        // COMPLETED carries the server's result, while FAILED carries updatedCase, the local
        // mutation.
        updateCase
                .getUpdateEntityObservable(new UpdateCase.ExecutionParameters(updatedCase.getId(), updatedCase, 1000))
                .compose(retryTransformer.apply())
                .subscribe(
                        savedCase -> eventBus.post(Event.completed(oldCase, savedCase)),
                        throwable -> {
                            Timber.e(throwable, "An error occurred while trying to update the case.");
                            eventBus.post(Event.failed(updatedCase, throwable));
                        }
                );
    }
}
