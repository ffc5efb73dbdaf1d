package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melretix.android.R;

/**
 * A coordinator/app bar-aware behavior for a view, providing movement when an app bar does.
 * <p/>
 * For example, added to a FloatingActionButton in a CoordinatorLayout with an AppBarLayout,
 * the FAB will be translated off of the screen when the app bar scrolls up.
 *
 * @param <V> The type of view to make behave.
 */
public class ScrollAwareActionButtonBehavior<V extends View>
        extends CoordinatorLayout.Behavior<V> {
    private int toolbarHeight;

    public ScrollAwareActionButtonBehavior(Context context, AttributeSet attrs) {
        this(context);
    }

    public ScrollAwareActionButtonBehavior(Context context) {
        final TypedValue tv = new TypedValue();
        // toolbarHeight stays 0 if the theme has no actionBarSize.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency) ||
                dependency instanceof AppBarLayout ||
                dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);

        // make sure when SnackbarLayout has been removed
        // FAB is back in it's original position
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Moves the view back up to the parent's bottom edge if it sits below it, otherwise
            // leaves it at 0.
            child.setTranslationY(Math.min(0, parent.getBottom() - child.getBottom()));
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            try {
                // Scale the translation based on the
                // height of the app bar and its position
                final CoordinatorLayout.LayoutParams lp =
                        (CoordinatorLayout.LayoutParams) child.getLayoutParams();

                // bottom margin
                final int cardBottomMargin = lp.bottomMargin;
                // Example: 56px height with a 16px margin and an app bar at -28px with a 56px
                // toolbar gives a ratio of -0.5 and a translation of +36px.
                final int distanceToScroll = child.getHeight() + cardBottomMargin;
                final float ratio = (dependency.getY() / (float) toolbarHeight);

                child.setTranslationY(-distanceToScroll * ratio);

                return true;
            } catch (Exception err) {
                // do nothing
            }
        } else if (dependency instanceof Snackbar.SnackbarLayout) {
            // make sure custom card is placed above snackbar
            final float translationY = Math.min(0,
                    dependency.getTranslationY() - dependency.getHeight());

            child.setTranslationY(translationY);

            return true;
        }

        return false;
    }
}
