/*
 * Generic detail presenter: attach a view, load or reload an entity by id, read the loaded entity,
 * then destroy.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.IEntityDetailView;

public interface IEntityDetailPresenter<E, V extends IEntityDetailView> {

    void attach(V entityDetailView);

    void load(long entityId);

    void reload(long entityId);

    void destroy();

    E getLoadedEntity();
}
