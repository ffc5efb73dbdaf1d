/*
 * Base class for jobs whose add and cancel hooks do nothing and which never re-run after a
 * failure; subclasses only pass their Params and write onRun.
 */
package com.melretix.android.domain.jobQueue;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Base of the app's jobs. A job only starts its request in onRun and reports the outcome itself
 * as events (its request retries through RetryTransformer), so the queue never re-runs it, and
 * adding or cancelling a job needs no work.
 */
public abstract class SimpleJob extends Job {

    /**
     * Priorities passed to Params; a higher value runs first.
     */
    public static final class Priority {
        public static final int HIGH = 1000;

        private Priority() {
        }
    }

    protected SimpleJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // False for every throwable, so a throw from onRun ends the job instead of queueing it
        // again.
        return false;
    }
}
