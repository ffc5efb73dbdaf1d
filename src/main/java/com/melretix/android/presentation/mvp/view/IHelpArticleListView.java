package com.melretix.android.presentation.mvp.view;

/**
 * Marker for the view that lists the help articles of a topic.
 */
public interface IHelpArticleListView {
}
