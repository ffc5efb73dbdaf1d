package com.melretix.android.domain.rx.transformer;

import rx.Observable;

/**
 * Provides a reusable {@link Observable.Transformer}.
 */
public interface ObservableTransformer {

    <T> Observable.Transformer<T, T> apply();

}
