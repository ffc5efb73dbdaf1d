package com.melretix.android.presentation.ui.interfaces;

import rx.Observable;

/**
 * Lets a screen expose back presses as a stream.
 */
public interface BackClickObservable {
    /**
     * Should emit when user hits back button
     */
    Observable<Void> getBackButtonClickObservable();
}
