/*
 * Contract for a logout use case, exposed as a parameterless Void observable.
 */
package com.melretix.android.domain.usecase;

import rx.Observable;

public interface ILogout {

    Observable<Void> getLogoutObservable();

}
