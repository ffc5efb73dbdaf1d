/*
 * Resubscribes to a failing source up to three times with growing delays, then passes on the last
 * error. retryWhen pairs each error with a counter from 1 to 4. Attempts 1 to 3 wait and
 * resubscribe, and the fourth error ends the stream.
 */
package com.melretix.android.domain.rx.transformer;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class RetryTransformer implements ObservableTransformer {

    private static final int MAX_RETRIES = 3;

    private Observable.Transformer transformer;

    public RetryTransformer() {
        transformer = new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                // range(1, MAX_RETRIES + 1) emits 1, 2, 3, 4, so zip gives each successive error
                // its attempt number.
                return observable.retryWhen(errors -> errors.zipWith(
                        Observable.range(1, MAX_RETRIES + 1),
                        (throwable, attempts) -> new Tuple<>(throwable, attempts))
                        .flatMap(tuple -> {
                            if (tuple.attempts > MAX_RETRIES) {
                                return Observable.error(tuple.throwable);
                            }
                            Timber.d("Attempting retry " + tuple.attempts);
                            // The delay is 4^attempts seconds: 4, then 16, then 64 seconds before
                            // each resubscription.
                            return Observable.timer((long) Math.pow(4, tuple.attempts), TimeUnit.SECONDS);
                        }));
            }
        };
    }

    @Override
    public <T> Observable.Transformer<T, T> apply() {
        return (Observable.Transformer<T, T>) transformer;
    }

    /**
     * Pairs an error with its attempt number so that flatMap can decide between retrying and
     * failing.
     */
    class Tuple<X, Y> {

        public final X throwable;
        public final Y attempts;

        public Tuple(X throwable, Y attempts) {
            this.throwable = throwable;
            this.attempts = attempts;
        }

    }

}
