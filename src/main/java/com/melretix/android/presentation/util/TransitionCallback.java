/*
 * Abstract TransitionListener whose five callbacks all do nothing, so a subclass or anonymous
 * class overrides only the events it handles. It is marked for API 21 because the Transition class
 * it implements is part of the platform from that level on, so code on older versions needs a
 * version check before using it.
 */
package com.melretix.android.presentation.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener with empty callbacks, so a caller overrides only the ones it needs.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class TransitionCallback implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
