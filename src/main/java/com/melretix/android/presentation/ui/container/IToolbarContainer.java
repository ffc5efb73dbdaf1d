package com.melretix.android.presentation.ui.container;

import android.support.v7.widget.Toolbar;

/**
 * Interface for any container that contains a toolbar.
 */
public interface IToolbarContainer extends IContainer {
    /**
     * Gives callers the container's own toolbar so they can configure it.
     */
    Toolbar getToolbar();
}
