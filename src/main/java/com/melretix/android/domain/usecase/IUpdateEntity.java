/*
 * Contract for updating an entity from execution parameters; it emits the entity type and offers
 * unsubscribe() through the subscription manager.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;

import rx.Observable;

public interface IUpdateEntity<E extends Serializable, EP extends IExecutionParameters> extends ISubscriptionManager {

    Observable<E> getUpdateEntityObservable(EP executionParameters);

}
