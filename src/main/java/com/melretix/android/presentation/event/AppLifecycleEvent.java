/*
 * Carries one of two states; since it is posted sticky, the latest one stays available to
 * subscribers that register later.
 */
package com.melretix.android.presentation.event;

/**
 * Posted (sticky) when the app as a whole moves between foreground and background.
 */
public class AppLifecycleEvent {

    public enum State {
        ENTERED_FOREGROUND,
        ENTERED_BACKGROUND
    }

    public final State state;

    public AppLifecycleEvent(State state) {
        this.state = state;
    }
}
