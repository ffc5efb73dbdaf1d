/*
 * Records and reports whether a shared element animation has finished.
 */
package com.melretix.android.presentation.ui.interfaces;

public interface SharedElementManager {
    void setAnimationComplete(boolean complete);

    boolean isAnimationComplete();
}
