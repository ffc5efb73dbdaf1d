/*
 * Contract for loading a list of entities from execution parameters, with unsubscribe() inherited
 * from the subscription manager contract.
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;
import java.util.List;

import rx.Observable;

public interface IGetEntityList<E extends Serializable, EP extends IExecutionParameters> extends ISubscriptionManager {

    Observable<List<E>> getEntityListObservable(EP executionParameters);

}
