/*
 * Ties the container's end-side drawer to the host screen's back clicks. When the drawer opens, it
 * subscribes to the context's back-click stream and closes the drawer on each click. When the
 * drawer closes, it drops that subscription. The two callbacks share the subscription through the
 * container's backButtonClickSubscription field rather than through a field of their own.
 */
package com.melretix.android.presentation.ui.container;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;

import rx.Observable;

import timber.log.Timber;

// While the drawer is open, back clicks close it.
class CloseDrawerOnBackListener extends DrawerLayout.SimpleDrawerListener {
    /**
     * Held to reach both the context and the drawer binding, and to store the live subscription.
     */
    final CaseViewContainer container;

    CloseDrawerOnBackListener(CaseViewContainer container) {
        super();
        this.container = container;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only a context that exposes back clicks can drive this; any other context leaves back
        // handling unchanged while the drawer is open.
        if (container.getContext() instanceof BackClickObservable) {
            // The stream is read from the context on every opening, so each opening makes a new
            // subscription.
            Observable<Void> backButtonClickObservable =
                    ((BackClickObservable) container.getContext()).getBackButtonClickObservable();
            // The subscription is kept on the container so that onDrawerClosed can release it.
            container.backButtonClickSubscription = backButtonClickObservable.subscribe(
                    // OnNext
                    v -> {
                        // Checked again because a back click can arrive after the drawer has begun
                        // closing.
                        if (container.binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                            // Close the drawer.
                            container.binding.drawerLayout.closeDrawer(GravityCompat.END);
                        }
                    },
                    // OnError
                    throwable -> Timber.e(throwable,
                            "An error occurred while handling the back" +
                                    " click behavior."));
        }
    }

    /**
     * Called once the drawer has settled closed, whether a back click, a swipe or code closed it.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        // Releasing here stops back clicks from reaching the drawer once it is closed.
        SafeUtils.unsubscribeSafely(container.backButtonClickSubscription);
    }
}
