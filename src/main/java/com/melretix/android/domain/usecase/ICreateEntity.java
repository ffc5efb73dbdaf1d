/*
 * Contract for a use case whose observable creates an entity from the given execution parameters.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;

import rx.Observable;

public interface ICreateEntity<E extends Serializable, EP extends IExecutionParameters> {

    Observable<E> getCreateEntityObservable(EP executionParameters);

}
