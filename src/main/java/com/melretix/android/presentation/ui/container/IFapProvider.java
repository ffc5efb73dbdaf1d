package com.melretix.android.presentation.ui.container;

import android.view.View;

/**
 * Interface to be used by containers when the container has a FAP/Fab that it is
 * controlling.
 */
public interface IFapProvider {
    /**
     * Returns the floating button view that this container controls.
     */
    View getFap();
}
