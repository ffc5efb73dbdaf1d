/*
 * Wraps one create-note request in a queued job and reports its progress as events on the bus. The
 * constructor only stores the case and the note. onRun injects the dependencies, posts RUNNING,
 * and subscribes to the request, whose success or error becomes the final event. These events use
 * plain post, so only subscribers registered at that moment receive them.
 */
package com.melretix.android.domain.jobQueue;

import android.support.annotation.NonNull;

import com.melretix.android.DeskApplication;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.rx.transformer.RetryTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.impl.CreateNote;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.path.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Persisted, network-requiring job that adds a note to a case and reports RUNNING, then COMPLETED
 * or FAILED.
 */
public class CreateNoteJob extends SimpleJob {

    private Case deskCase;
    private Message note;

    @Inject
    transient ICreateEntity<Message, CreateNote.ExecutionParameters> createNote;

    @Inject
    transient RetryTransformer retryTransformer;

    @Inject
    transient EventBus eventBus;

    /**
     * Status plus the case and note; error is set only by failed.
     */
    public static class Event {
        public final JobStatus status;
        public final Case deskCase;
        public final Message note;
        public final Throwable error;

        private Event(JobStatus status, Case deskCase, Message note, Throwable error) {
            this.status = status;
            this.deskCase = deskCase;
            this.note = note;
            this.error = error;
        }

        public static Event running(@NonNull final Case deskCase, @NonNull final Message note) {
            return new Event(JobStatus.RUNNING, deskCase, note, null);
        }

        public static Event completed(@NonNull final Case deskCase, @NonNull final Message note) {
            return new Event(JobStatus.COMPLETED, deskCase, note, null);
        }

        public static Event failed(@NonNull final Case deskCase, @NonNull final Message note,
                                   @NonNull final Throwable error) {
            return new Event(JobStatus.FAILED, deskCase, note, error);
        }

        /**
         * The case id and the note body, so every event of one note has the same hash (the
         * notification id).
         */
        @Override
        public int hashCode() {
            // Example: case id 7 and body Thanks give the string 7Thanks. completed uses the
            // server's note, so its hash matches the other events only if the body comes back
            // unchanged.
            return new StringBuilder()
                    .append(deskCase.getId())
                    .append(note.getBody())
                    .toString()
                    .hashCode();
        }
    }

    public CreateNoteJob(final Case deskCase, final Message note) {
        // HIGH priority, network required, and persisted so a queued note is kept until it runs.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist());

        this.deskCase = deskCase;
        this.note = note;
    }

    @Override
    public void onRun() throws Throwable {
        // The transient dependencies are injected again on each run, since persistence drops them.
        DeskApplication.sessionComponent().inject(this);

        // Posted before the request is subscribed, so RUNNING comes before the outcome event of
        // the same run.
        eventBus.post(Event.running(deskCase, note));

        createNote
                .getCreateEntityObservable(new CreateNote.ExecutionParameters(deskCase.getId(), note, 1000))
                .compose(retryTransformer.apply())
                .subscribe(
                        createdNote -> eventBus.post(Event.completed(deskCase, createdNote)),
                        throwable -> {
                            // Any error from the request, after the retry transformer, ends up
                            // here.
                            Timber.e(throwable, "An error occurred while creating the note.");
                            // FAILED carries the local note rather than a server copy, so the text
                            // the user wrote is still in the event.
                            eventBus.post(Event.failed(deskCase, note, throwable));
                        }
                );
    }
}
