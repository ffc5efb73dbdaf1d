package com.melretix.android.presentation.mvp.view;

/**
 * View of a paged list of entities T, filled by an IEntityListPresenter.
 */
public interface IEntityListView<T> {
}
