/*
 * Turns reply-then-resolve into one queued job with two dependent requests. onRun injects the
 * dependencies, posts RUNNING, saves the draft, and sends the status update only after the draft
 * save succeeds. The results of both requests are folded into a single COMPLETED event. An error
 * from either request becomes a FAILED event carrying the inputs the job was created with.
 */
package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Persisted, network-requiring job that sends a reply and resolves the case: the case's draft is
 * saved with its outgoing status, which sends it, as SendReplyJob sends it, and the case is then
 * updated to resolved. Reports RUNNING, then COMPLETED or FAILED.
 */
public class ResolveCaseWithReplyJob extends SimpleJob {

    /**
     * Payload kept with the persisted job; the transient dependencies below are not kept.
     */
    private Case deskCase;
    private Message reply;

    @Inject
    transient IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> updateCaseDraft;

    @Inject
    transient IUpdateEntity<Case, UpdateCase.ExecutionParameters> updateCase;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    public static class Event {
        public final JobStatus status;
        public final Case deskCase;
        public final Message reply;
        public final Throwable error;

        private Event(JobStatus status, Case deskCase, Message reply, Throwable error) {
            this.status = status;
            this.deskCase = deskCase;
            this.reply = reply;
            this.error = error;
        }

        public static Event running(@NonNull final Case deskCase, @NonNull final Message reply) {
            return new Event(JobStatus.RUNNING, deskCase, reply, null);
        }

        public static Event completed(@NonNull final Case deskCase, @NonNull final Message reply) {
            return new Event(JobStatus.COMPLETED, deskCase, reply, null);
        }

        public static Event failed(@NonNull final Case deskCase, @NonNull final Message reply,
                                   @NonNull final Throwable error) {
            return new Event(JobStatus.FAILED, deskCase, reply, error);
        }

        /**
         * The case id and the reply body, so every event of one reply has the same hash (the
         * notification id).
         */
        @Override
        public int hashCode() {
            // Example: case id 7 and body Done give the string 7Done. COMPLETED carries the
            // server's case and reply, so its hash matches RUNNING only if the id and body come
            // back the same.
            return new StringBuilder()
                    .append(deskCase.getId())
                    .append(reply.getBody())
                    .toString()
                    .hashCode();
        }
    }

    public ResolveCaseWithReplyJob(final Case deskCase, final Message reply) {
        // HIGH priority, needs a network, and persisted so the queue keeps it until it runs.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());

        this.deskCase = deskCase;
        this.reply = reply;
    }

    @Override
    public void onRun() throws Throwable {
        // Must come before the first use of eventBus or the use cases, which are null until this
        // call.
        DeskApplication.sessionComponent().inject(this);

        // Plain post, not sticky, so a screen that registers after this point misses it.
        eventBus.post(Event.running(deskCase, reply));

        // COMPLETED carries the server's case and the reply as the server sent it. Each request
        // retries on its own, so a failed resolve never sends the reply twice.
        updateCaseDraft
                .getUpdateEntityObservable(
                        new UpdateCaseMessage.ExecutionParameters(deskCase.getId(), reply, 1000))
                .compose(retryTransformer.apply())
                .flatMap(sentReply -> updateCase
                        .getUpdateEntityObservable(new UpdateCase.ExecutionParameters(deskCase.getId(),
                                CaseHelper.updateStatus(deskCase.getId(), CaseStatus.RESOLVED), 1000))
                        .compose(retryTransformer.apply())
                        .map(updatedCase -> Event.completed(updatedCase, sentReply)))
                .subscribe(
                        eventBus::post,
                        throwable -> {
                            // The error may come from either request. If it comes from the
                            // resolve, the draft update has already succeeded, so FAILED alone
                            // does not tell whether the reply was sent.
                            Timber.e(throwable, "An error occurred while resolving the case.");
                            // Reports the case and reply the job was built with, not server
                            // copies.
                            eventBus.post(Event.failed(deskCase, reply, throwable));
                        }
                );
    }
}
