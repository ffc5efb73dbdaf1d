/*
 * Wraps an observable so that upstream errors are mapped before they reach subscribers. An
 * IOException becomes a NetworkConnectivityException that wraps the original throwable, and an
 * HTTP 403 becomes a NoPermissionException. Every other error passes through unchanged. One
 * transformer is built in the constructor and returned by every apply() call.
 */
package com.melretix.android.domain.rx.transformer;

import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class ErrorTransformer implements ObservableTransformer {

    private Observable.Transformer transformer;

    public ErrorTransformer() {
        transformer = new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                return observable.onErrorResumeNext(throwable -> {
                    if (throwable instanceof IOException) {
                        return Observable.error(new NetworkConnectivityException(throwable));
                    } else if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        if (exception.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            return Observable.error(new NoPermissionException());
                        }
                    }
                    // Reached for errors that are not IOExceptions and for HTTP errors other than
                    // 403; a 404 HttpException, for example, is re-emitted as it is.
                    return Observable.error(throwable);
                });
            }
        };
    }

    @Override
    public <T> Observable.Transformer<T, T> apply() {
        // The unchecked cast works because the transformer never touches items and only replaces
        // the error signal.
        return (Observable.Transformer<T, T>) transformer;
    }

}
