package com.melretix.android.presentation.ui.container;

/**
 * Interface for a view container that provides a title.
 */
public interface ITitleContainer {
    /**
     * Returns the text itself, not a string resource id.
     */
    CharSequence getTitle();
}
