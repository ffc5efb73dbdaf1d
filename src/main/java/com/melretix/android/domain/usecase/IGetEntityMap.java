/*
 * Contract for loading entities into a map keyed by K from execution parameters; implementers also
 * provide unsubscribe().
 */
package com.melretix.android.domain.usecase;

import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;
import java.util.Map;

import rx.Observable;

public interface IGetEntityMap<K, V extends Serializable, EP extends IExecutionParameters> extends ISubscriptionManager {

    Observable<Map<K, V>> getEntityMapObservable(EP executionParameters);

}
