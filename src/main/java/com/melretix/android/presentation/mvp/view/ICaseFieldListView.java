/*
 * This is the contract between a case field presenter and its list screen: after load, the
 * presenter reports loadStarted, then either loadFinished with the options or loadError.
 */
package com.melretix.android.presentation.mvp.view;

import android.support.annotation.NonNull;

import com.melretix.java.apiclient.model.Case;

import java.util.List;

/**
 * View that lists the selectable values of one case field, of item type T.
 */
public interface ICaseFieldListView<T> {

    /**
     * Binds the case whose field is being chosen and starts loading its options.
     */
    void load(@NonNull Case deskCase);

    void loadStarted();

    void loadFinished(@NonNull List<T> items);

    void loadError(@NonNull Throwable error);
}
