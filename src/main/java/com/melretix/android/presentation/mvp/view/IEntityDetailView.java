/*
 * Detail page contract that is generic in the entity type: load binds the entity and starts the
 * fetch of its details, and loadStarted, then loadFinished or loadError, report that fetch.
 */
package com.melretix.android.presentation.mvp.view;

/**
 * Detail page of an entity E, such as a customer or a company.
 */
public interface IEntityDetailView<E> {

    /**
     * Shows the entity at hand and loads its details. avatarColor colours the avatar, and
     * hasSharedElement tells whether the page opened with a shared element transition.
     */
    void load(E entity, int avatarColor, boolean hasSharedElement);

    void loadStarted();

    /**
     * showSubtitle is false when the details needed for the subtitle did not load.
     */
    void loadFinished(boolean showSubtitle);

    void loadError(Throwable error);
}
