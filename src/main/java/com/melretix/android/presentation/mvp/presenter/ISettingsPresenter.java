/*
 * Settings presenter contract: attach a view, load or reload its view model, handle logout, then
 * detach.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.ISettingsView;

public interface ISettingsPresenter {

    void loadViewModel();

    void attach(ISettingsView settingsView);

    void reloadViewModel();

    void detach();

    void logoutSelected();
}
