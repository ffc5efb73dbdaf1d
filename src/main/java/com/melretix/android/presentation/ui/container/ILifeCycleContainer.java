package com.melretix.android.presentation.ui.container;

/**
 * Interface for containers that need to be notified of lifecycle events.
 */
public interface ILifeCycleContainer {

    /**
     * Called as the containing screen is created and destroyed.
     */
    void onCreate();


    void onDestroy();

}
