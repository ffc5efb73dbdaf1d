package com.melretix.android.presentation.mvp.view;

/**
 * Marker for the view that lists the help topics.
 */
public interface IHelpTopicListView {
}
