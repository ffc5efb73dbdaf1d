/*
 * Settings screen contract: loadStarted, then loadFinished with the model or loadError;
 * settingsUpdateError and exit cover actions taken after loading.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.mvp.model.SettingsViewModel;

/**
 * View of the settings screen.
 */
public interface ISettingsView {

    void loadStarted();

    void loadFinished(SettingsViewModel viewModel);

    void loadError(Throwable error);

    /**
     * A notification setting could not be saved.
     */
    void settingsUpdateError(Throwable error);

    /**
     * Leaves the settings screen, for example after logout.
     */
    void exit();
}
