/*
 * Runs a macro application as a chain of use-case calls on dependencies injected at run time.
 * onRun posts a sticky RUNNING event and updates the case. It then either finishes at once or
 * hands off to sendReply, which obtains a draft, stores the reply in it, and is followed by a
 * fresh read of the case. Errors from any of these requests reach the subscriber's error handler
 * and become a FAILED event instead of leaving onRun as exceptions.
 */
package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.UpdateCase;
import com.melretix.android.domain.usecase.impl.UpdateCaseMessage;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import timber.log.Timber;

/**
 * Persisted, network-requiring job that applies a previewed macro to a case and, when the macro
 * produced a reply, sends that reply through the case's draft (creating a draft first if the case
 * has none) and reads the case again. Its events are posted sticky, so screens opened after the
 * job started still learn its state: RUNNING, then COMPLETED or FAILED.
 */
public class ApplyMacroWithReplyJob extends SimpleJob {

    /**
     * These four fields are the job's payload and are kept with the persisted job. The injected
     * fields below are transient and are not kept.
     */
    private Case oldCase;
    private Case macroCase;
    private Macro macro;
    /**
     * May be null. A null reply selects the path with no draft work and no second read of the
     * case, and COMPLETED then carries the case returned by the update.
     */
    private Message reply;

    @Inject
    transient IUpdateEntity<Case, UpdateCase.ExecutionParameters> updateCase;

    @Inject
    transient IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> updateCaseDraft;

    @Inject
    transient ICreateEntity<Message, CreateDraft.ExecutionParameters> createDraft;

    @Inject
    transient IGetEntity<Case, GetCase.ExecutionParameters> getCase;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    /**
     * updatedCase is the previewed case while RUNNING and on FAILED, and the server's case on
     * COMPLETED; reply is null when the macro sends none.
     */
    public static class Event {
        public final JobStatus status;
        public final Case oldCase;
        public final Case updatedCase;
        public final Macro macro;
        public final Message reply;
        public final Throwable error;

        private Event(JobStatus status, Case oldCase, Case updatedCase, Macro macro, Message reply,
                      Throwable error) {
            this.status = status;
            this.oldCase = oldCase;
            this.updatedCase = updatedCase;
            this.macro = macro;
            this.reply = reply;
            this.error = error;
        }

        public static Event running(Case oldCase, @NonNull Case updatedCase, @NonNull Macro macro,
                                    @Nullable Message reply) {
            return new Event(JobStatus.RUNNING, oldCase, updatedCase, macro, reply, null);
        }

        public static Event completed(Case oldCase, @NonNull Case updatedCase,
                                      @NonNull Macro macro, @Nullable Message reply) {
            return new Event(JobStatus.COMPLETED, oldCase, updatedCase, macro, reply, null);
        }

        public static Event failed(Case oldCase, @NonNull Case updatedCase, @NonNull Macro macro,
                                   @Nullable Message reply, @NonNull Throwable error) {
            return new Event(JobStatus.FAILED, oldCase, updatedCase, macro, reply, error);
        }

        /**
         * The case id and the macro name, so every event of one application has the same hash
         * (the notification id).
         */
        @Override
        public int hashCode() {
            // Example: case id 42 and macro name Close build the string 42Close, and its String
            // hash is the result. A null updatedCase or macro throws NullPointerException here.
            return new StringBuilder()
                    .append(updatedCase.getId())
                    .append(macro.getName())
                    .toString()
                    .hashCode();
        }
    }

    /**
     * @param oldCase   the case before the macro
     * @param macroCase the case as the macro preview left it
     * @param macro     the macro to apply
     * @param reply     the reply to send, or null
     */
    public ApplyMacroWithReplyJob(final Case oldCase, final Case macroCase, final Macro macro,
                                  @Nullable final Message reply) {
        // HIGH priority, runs only while a network is available, and is persisted so the queue
        // keeps it until it runs.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());

        this.oldCase = oldCase;
        this.macroCase = macroCase;
        this.macro = macro;
        this.reply = reply;
    }

    @Override
    public void onRun() throws Throwable {
        // Injection has to come first, because every dependency used below, the event bus
        // included, is null until this call.
        DeskApplication.sessionComponent().inject(this);

        // Sticky, so a subscriber that registers later still receives the last event of this type.
        // Each later postSticky of this type replaces it.
        eventBus.postSticky(Event.running(oldCase, macroCase, macro, reply));

        // The update carries the previewed fields and the macro's link. Each request retries on
        // its own, so a later failure never repeats an earlier step.
        updateCase
                .getUpdateEntityObservable(new UpdateCase.ExecutionParameters(macroCase.getId(),
                        CaseHelper.setMacro(macroCase, macro), 1000))
                .compose(retryTransformer.apply())
                .flatMap(updatedCase -> reply == null
                        ? Observable.just(Event.completed(oldCase, updatedCase, macro, null))
                        : sendReply()
                                .flatMap(sentReply -> getCase
                                        .getEntityObservable(new GetCase.ExecutionParameters(macroCase.getId()))
                                        .compose(retryTransformer.apply())
                                        .map(refreshedCase -> Event.completed(oldCase, refreshedCase, macro, sentReply))))
                .subscribe(
                        eventBus::postSticky,
                        throwable -> {
                            // Whichever request failed (case update, draft creation, draft update
                            // or case read), the requests before it are not undone.
                            Timber.e(throwable, "An error occurred while applying the macro.");
                            // FAILED reports macroCase and the job's reply field whatever step
                            // raised the error, so the event never carries a server copy of the
                            // case.
                            eventBus.postSticky(Event.failed(oldCase, macroCase, macro, reply, throwable));
                        }
                );
    }

    /**
     * Sends the reply as the case's draft. Without a draft on the case, one is created first and
     * the reply takes its id and links.
     */
    private Observable<Message> sendReply() {
        // If the case already has an embedded draft, the reply is sent as given. Otherwise a draft
        // is created first, with its own retries.
        Observable<Message> draftReply = macroCase.getEmbeddedDraft() != null
                ? Observable.just(reply)
                : createDraft
                        .getCreateEntityObservable(new CreateDraft.ExecutionParameters(macroCase.getId()))
                        .compose(retryTransformer.apply())
                        .map(draft -> {
                            // This mutates the job's own reply object, not a copy. Later events of
                            // this run, FAILED included, therefore carry the new draft's id and
                            // links.
                            reply.setId(draft.getId());
                            reply.setLinks(draft.getLinks());
                            return reply;
                        });
        // The result of the draft update, not the local reply, is what the chain passes on as the
        // sent reply in COMPLETED.
        return draftReply.flatMap(message -> updateCaseDraft
                .getUpdateEntityObservable(
                        new UpdateCaseMessage.ExecutionParameters(macroCase.getId(), message, 1000))
                .compose(retryTransformer.apply()));
    }
}
