package com.melretix.android.presentation.ui.container;

import android.transition.Transition;

/**
 * Helper interface for containers to provide transitions to the containing Activity.
 */
public interface ITransitionContainer {
    /**
     * The transition the containing Activity uses for shared elements that enter.
     */
    Transition getSharedElementEnterTransition();
}
