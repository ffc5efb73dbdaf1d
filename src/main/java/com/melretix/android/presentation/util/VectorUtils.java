/*
 * Sets a TextView's compound drawables from vector resources by loading each one through
 * VectorDrawableCompat with the theme of the view's context, which lets vectors load on older
 * platforms. All four sides go through getVectorDrawable, which maps an id of 0 to null.
 */
package com.melretix.android.presentation.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.widget.TextView;

/**
 * Helpers for vector drawables on platforms without native vector support.
 */
public final class VectorUtils {

    private VectorUtils() {

    }

    /**
     * Sets vector drawables, at their intrinsic bounds, as the compound drawables of the text
     * view. A resource id of 0 leaves that side empty.
     */
    public static void setCompoundVectorDrawables(TextView textView, @DrawableRes int left, @DrawableRes int top,
                                                  @DrawableRes int right, @DrawableRes int bottom) {
        Resources resources = textView.getResources();
        // The view's own theme is used so that theme attributes inside the vectors resolve as they
        // would on that screen.
        Resources.Theme theme = textView.getContext().getTheme();
        textView.setCompoundDrawablesWithIntrinsicBounds(
                getVectorDrawable(resources, left, theme),
                getVectorDrawable(resources, top, theme),
                getVectorDrawable(resources, right, theme),
                getVectorDrawable(resources, bottom, theme));
    }

    private static Drawable getVectorDrawable(Resources resources, @DrawableRes int resId, Resources.Theme theme) {
        // create can also return null for a resource it cannot load, which likewise leaves that
        // side empty.
        return resId == 0 ? null : VectorDrawableCompat.create(resources, resId, theme);
    }
}
