/*
 * Declares in and out animations for a child container, each reporting completion through a
 * callback.
 */
package com.melretix.android.presentation.ui.container;

public interface ICreateCaseChildContainer {

    void animateIn(AnimationFinishedCallback callback);


    void animateOut(AnimationFinishedCallback callback);


    public interface AnimationFinishedCallback {

        public void animationFinished();

    }
}
