package com.melretix.android.presentation.event;

/**
 * Posted (sticky) when the agent chooses to log out.
 */
public class UserLogoutEvent {
}
