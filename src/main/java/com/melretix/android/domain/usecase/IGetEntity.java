/*
 * Contract for loading one entity from execution parameters; implementers also provide
 * unsubscribe() from the subscription manager contract.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;

import rx.Observable;

public interface IGetEntity<E extends Serializable, EP extends IExecutionParameters> extends ISubscriptionManager {

    Observable<E> getEntityObservable(EP executionParameters);

}
