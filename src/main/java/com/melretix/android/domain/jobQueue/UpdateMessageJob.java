/*
 * Pushes an edited case message to the server as a high-priority, persisted job that waits for a
 * network connection, and reports each stage on an EventBus. onRun re-injects the transient
 * collaborators and posts RUNNING. It then subscribes to the update observable wrapped in the
 * retry transformer. Success posts COMPLETED with the message the server returned. Failure logs
 * the error and posts FAILED with the message the job was built with. Unlike the draft job it
 * holds only the case id, and its Event keeps the default hashCode.
 */
package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpdateMessageJob extends SimpleJob {

    /**
     * caseId and message are the only fields kept when the job is stored; the transient injected
     * fields are rebuilt in onRun.
     */
    private long caseId;
    private Message message;

    @Inject
    transient IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> updateCaseMessage;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    public static class Event {
        public final JobStatus status;
        public final long caseId;
        public final Message message;
        public final Throwable error;

        private Event(final JobStatus status, final long caseId, final Message message,
                      final Throwable error) {
            this.status = status;
            this.caseId = caseId;
            this.message = message;
            this.error = error;
        }

        public static Event running(final long caseId, @NonNull final Message message) {
            return new Event(JobStatus.RUNNING, caseId, message, null);
        }

        public static Event completed(final long caseId, @NonNull final Message message) {
            return new Event(JobStatus.COMPLETED, caseId, message, null);
        }

        public static Event failed(final long caseId, @NonNull final Message message,
                                   final Throwable error) {
            return new Event(JobStatus.FAILED, caseId, message, error);
        }
    }

    public UpdateMessageJob(final long caseId, final Message message) {
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());

        this.caseId = caseId;
        this.message = message;
    }

    @Override
    public void onRun() throws Throwable {
        // Must run before eventBus or updateCaseMessage is used, because both are null on a newly
        // built or restored job.
        DeskApplication.sessionComponent().inject(this);

        eventBus.post(Event.running(caseId, message));

        updateCaseMessage
                .getUpdateEntityObservable(
                        new UpdateCaseMessage.ExecutionParameters(caseId, message, 1000))
                .compose(retryTransformer.apply())
                .subscribe(
                        updatedMessage -> eventBus.post(Event.completed(caseId,
                                updatedMessage)),

                        throwable -> {
                            Timber.e(throwable, "An error occurred while updating message.");
                            eventBus.post(Event.failed(caseId, message, throwable));
                        }
                );
    }
}
