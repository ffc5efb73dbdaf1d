/*
 * Sends a case's reply draft to the server as a high-priority job that needs the network and is
 * persisted, and reports each stage on an EventBus. onRun re-injects the transient collaborators
 * and posts RUNNING with the local draft. It then subscribes to the update observable wrapped in
 * the retry transformer. Success stores the server's draft in the case and posts COMPLETED. An
 * error is logged and posts FAILED. Subscribers tell the outcomes apart by the status field of the
 * posted Event.
 */
package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpdateDraftJob extends SimpleJob {

    /**
     * The case and the draft are the only state the job carries; the injected fields below are
     * transient, so they are left out of serialization and onRun must set them again.
     */
    private Case deskCase;
    private Message draft;

    @Inject
    transient IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> updateCaseDraft;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    public static class Event {
        public final JobStatus status;
        public final Case deskCase;
        public final Message draft;
        public final Throwable error;

        private Event(JobStatus status, Case deskCase, Message draft, Throwable error) {
            this.status = status;
            this.deskCase = deskCase;
            this.draft = draft;
            this.error = error;
        }

        public static Event running(@NonNull final Case deskCase, @NonNull final Message draft) {
            return new Event(JobStatus.RUNNING, deskCase, draft, null);
        }

        public static Event completed(@NonNull final Case deskCase, @NonNull final Message draft) {
            return new Event(JobStatus.COMPLETED, deskCase, draft, null);
        }

        public static Event failed(@NonNull final Case deskCase, @NonNull final Message draft,
                                   @NonNull final Throwable error) {
            return new Event(JobStatus.FAILED, deskCase, draft, error);
        }

        @Override
        public int hashCode() {
            // The hash joins the case id and the draft body into one string, so case id 42 with
            // body "Hi" hashes the string "42Hi". Case id 4 with body "2Hi" gives the same string
            // and the same hash.
            return new StringBuilder()
                    .append(deskCase.getId())
                    .append(draft.getBody())
                    .toString()
                    .hashCode();
        }
    }

    public UpdateDraftJob(final Case deskCase, final Message draft) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());

        this.deskCase = deskCase;
        this.draft = draft;
    }

    @Override
    public void onRun() throws Throwable {
        // This must come first: eventBus and updateCaseDraft stay null until it runs, on the first
        // run and after the job is restored.
        DeskApplication.sessionComponent().inject(this);

        eventBus.post(Event.running(deskCase, draft));

        updateCaseDraft
                .getUpdateEntityObservable(
                        new UpdateCaseMessage.ExecutionParameters(deskCase.getId(), draft, 1000))
                .compose(retryTransformer.apply())
                .subscribe(
                        savedDraft -> {
                            // Stores the server's draft into the case's embedded data before
                            // COMPLETED is posted, so listeners see the updated case.
                            deskCase.getEmbedded().setDraft(savedDraft);
                            eventBus.post(Event.completed(deskCase, savedDraft));
                        },

                        throwable -> {
                            // The error is logged before FAILED is posted, so the log entry exists
                            // even if a subscriber throws.
                            Timber.e(throwable, "An error occurred while trying to update the " +
                                    "draft.");
                            // FAILED reports the draft the job was created with.
                            eventBus.post(Event.failed(deskCase, draft, throwable));
                        }
                );
    }
}
