/*
 * Supplies the vertical scroll observable of an implementing view.
 */
package com.melretix.android.presentation.ui.interfaces;

import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;

public interface ScrollObservable {
    VerticalScrollObservable getScrollObservable();
}
