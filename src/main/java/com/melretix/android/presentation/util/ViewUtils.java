/*
 * Fades views in and out: an error view is inflated from a ViewStub on first use and wired to a
 * retry action, and hideView fades a visible view out before setting it GONE. Fade-in lasts 400 ms
 * and fade-out 250 ms.
 */
package com.melretix.android.presentation.util;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;

import com.melretix.android.presentation.ui.widget.EmptyView;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ViewUtils {
    private static final long ANIMATION_DURATION = 400;

    /**
     * Retry clicks are subscribed only on first inflation, so a reused emptyView keeps its earlier
     * subscription. The caller must pass the returned view back in, since inflating the same stub
     * twice throws.
     */
    public EmptyView createErrorView(ViewStub viewStub,
            @Nullable EmptyView emptyView,
            @Nullable CompositeSubscription compositeSubscription,
            Runnable retryAction) {
        if (emptyView != null) {
            fadeIn(emptyView);
        } else {
            emptyView = (EmptyView) viewStub.inflate();
            fadeIn(emptyView);
            if (compositeSubscription != null && emptyView.retryButtonClicks() != null) {
                // Click-stream errors are logged instead of reaching the default error handler,
                // and adding the subscription to compositeSubscription lets the caller unsubscribe
                // it.
                compositeSubscription.add(emptyView.retryButtonClicks().subscribe(
                        (click) -> retryAction.run(),
                        (throwable) -> Timber.e(throwable, "An error occurred while attempting to perform a retry.")));
            }
        }
        return emptyView;
    }

    public void hideView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            fadeOut(view, () -> view.setVisibility(View.GONE));
        }
    }

    public void fadeIn(View view) {
        fadeIn(view, null);
    }

    public void fadeIn(View view, Runnable runnable) {
        // A fade-out still pending or running is cancelled first, so that its end action does not
        // hide the view. This restarts from transparent unless the view is already visible and
        // opaque. The runnable does not run when nothing animates.
        view.animate().cancel();
        if (view.getAlpha() != 1 || view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION).withEndAction(runnable).start();
        }
    }

    public void fadeOut(View view) {
        fadeOut(view, null);
    }

    public void fadeOut(View view, Runnable runnable) {
        if (view != null) {
            // The fade-out is shorter than the fade-in: 400 / 1.6 rounds to 250 ms. The view stays
            // VISIBLE at zero alpha unless the runnable hides it, as hideView's does.
            view.animate().alpha(0f).setDuration(Math.round(ANIMATION_DURATION / 1.6)).withEndAction(runnable).start();
        }
    }
}
