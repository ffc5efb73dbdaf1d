/*
 * SwipeRefreshLayout that reads colorAccent from its context's theme at construction and uses it
 * as the only colour of the refresh spinner.
 */
package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.melretix.android.R;

/**
 * SwipeRefreshLayout whose progress spinner takes the accent colour of the theme.
 */
public class ThemedSwipeRefreshLayout extends SwipeRefreshLayout {

    public ThemedSwipeRefreshLayout(Context context) {
        // Delegates so that construction from code and from XML inflation both run init.
        this(context, null);
    }

    public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final TypedValue accentColor = new TypedValue();
        // Passing true follows a reference through to its final value, so data holds the colour
        // itself when the attribute is a plain colour.
        getContext().getTheme().resolveAttribute(R.attr.colorAccent, accentColor, true);
        setColorSchemeColors(accentColor.data);
    }
}
