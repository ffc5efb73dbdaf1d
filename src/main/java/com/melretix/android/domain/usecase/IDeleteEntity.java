/*
 * Deletion use case; its Observable<Void> carries no entity, so callers act on completion or
 * error.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import rx.Observable;

public interface IDeleteEntity<EP extends IExecutionParameters> {

    Observable<Void> getDeleteEntityObservable(EP executionParameters);

}
