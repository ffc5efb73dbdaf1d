package com.melretix.android.presentation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melretix.android.R;

import rx.Observable;
import rx.Subscriber;

public class UiUtils {

    public static final TimeInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    private UiUtils() {
    }

    /**
     * Increases the tap-able targeted area of a view (in dp) without affecting its size
     *
     * @param view The view to increase the target to
     * @param dp   The value in dp
     */
    public static void increaseTouchTarget(final View view, final int dp) {
        // The view must already be attached to a View parent, otherwise the cast or the post
        // fails. The parent holds only one TouchDelegate, so a later call on a sibling replaces
        // this one.
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after layout. Before layout it would be empty.
        parent.post(() -> {
            Rect r = new Rect();
            view.getHitRect(r);
            Resources resources = view.getContext().getResources();
            // The dp are converted to px with the screen density, e.g. 8dp at density 2.0 gives
            // 16px on each side.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                    resources.getDisplayMetrics());
            r.left -= px;
            r.top -= px;
            r.right += px;
            r.bottom += px;
            parent.setTouchDelegate(new TouchDelegate(r, view));
        });
    }

    /**
     * Animates a FAB out with a scale and alpha change
     *
     * @param fabView FAB view
     */
    public static void hideFab(final View fabView) {
        fabView.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).setInterpolator(INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE is set only at the end, so the shrink stays visible. The same
                        // listener stays on the view's animator and fires on later animations
                        // started through animate().
                        fabView.setVisibility(View.GONE);
                    }
                }).start();
    }

    /**
     * Animates a FAB out - animates out of sight by translating downwards
     *
     * @param fabView FAB view
     */
    public static void translateFabOut(final View fabView) {
        Context context = fabView.getContext();
        // Moves the FAB down by its height plus its bottom margin, which is just enough to push it
        // below the screen edge.
        int fabHeight = context.getResources().getDimensionPixelSize(R.dimen.floating_action_button_height);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.fap_margin_bottom);
        fabView.animate().translationY(fabHeight + margin).setInterpolator(INTERPOLATOR).setDuration(200).start();
    }

    /**
     * Animates a FAB into view - fades in when required
     *
     * @param fabView FAB view
     */
    public static void showFab(final View fabView) {
        // The fade-in is skipped only when the FAB is already visible and fully opaque. A
        // half-faded FAB restarts from 0.
        if (fabView.getVisibility() != View.VISIBLE || fabView.getAlpha() != 1f) {
            fabView.setAlpha(0f);
            fabView.setScaleX(0f);
            fabView.setScaleY(0f);
            fabView.animate().alpha(1f).scaleX(1.0f).scaleY(1.0f).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Visibility is set when the animation starts, so a GONE FAB appears
                            // as soon as it begins to grow.
                            fabView.setVisibility(View.VISIBLE);
                        }
                    }).setInterpolator(INTERPOLATOR).start();
        }
    }

    /**
     * Animates a FAB into view - animates into view by translating upwards
     *
     * @param fabView FAB view
     */
    public static void translateFabIn(final View fabView) {
        ViewPropertyAnimator animator =
                fabView.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        // The listener set here replaces any listener left on the shared ViewPropertyAnimator,
        // such as the one from hideFab.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                fabView.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Sets the drawer width to the full screen width
     *
     * @param drawerLayout Drawer Layout with the drawer view
     * @param drawerView   The drawer view inside the drawer layout
     */
    public static void setDrawerFullWidth(final DrawerLayout drawerLayout, final View drawerView,
            final Resources resources) {
        // Applied once on the next layout pass, then the listener removes itself
        drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                params.width = resources.getDisplayMetrics().widthPixels;
                drawerView.setLayoutParams(params);
                // The listener removes itself so later layout passes don't reset the width.
                drawerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * An observable to add menu to the Toolbar
     *
     * @param toolbar toolbar to inflate the menu into
     * @param menuId  menu XML file as an integer resource
     * @return observable that emits once the menu has been inflated
     */
    public static Observable<Void> inflateMenuObservable(final Toolbar toolbar, final @MenuRes int menuId) {
        // The menu is inflated on the subscribing thread. Subscribe on the main thread, since it
        // touches the view.
        return Observable.create(subscriber -> {
            toolbar.inflateMenu(menuId);
            subscriber.onNext(null);
            subscriber.onCompleted();
        });
    }

    /**
     * Changes the ScrollFlags for the AppBarLayout
     *
     * @param enable enable ScrollFlags
     */
    public static void updateAppBarScrollFlags(AppBarLayout.LayoutParams params, boolean enable) {
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            // 0 pins the toolbar, so it no longer scrolls away.
            params.setScrollFlags(0);
        }
    }

    /**
     * Changes the ScrollFlags for the AppBarLayout
     *
     * @param enable enable ScrollFlags
     */
    public static void updateAppBarScrollFlagsForCollapsingToolbar(AppBarLayout.LayoutParams params, boolean enable) {
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams
                    .SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(0);
        }
    }

    /**
     * Gets the color from a theme attribute
     *
     * @param context context
     * @param attr    attribute resource id
     * @return int color
     */
    @ColorInt
    public static int getAttributeColor(Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        // typedValue.data is 0 here, so this reads the attribute from the context's theme. The 0
        // fallback gives transparent when the attribute is unset.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { attr });
        int color = a.getColor(0, 0);
        // The TypedArray must be recycled only after the color is read.
        a.recycle();
        return color;
    }

    /**
     * Gets the center of the view on the screen, relative to the top left of the screen (not including the status bar)
     *
     * @param context Context
     * @param view    View to find the center for
     * @return int[2] array with 2 integers, with the x coordinate as the first element and the
     * y coordinate as the second element
     */
    @NonNull
    public static int[] getCenterOfViewOnScreen(@NonNull Context context, @NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        location[0] += view.getWidth() / 2;
        location[1] += view.getHeight() / 2;
        // The status bar height comes from a fixed dimen, not measured, so the y value is off
        // where the actual bar differs.
        location[1] -= context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        return location;
    }

    public static void showKeyboard(@NonNull Context context, @NonNull View focusedView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Posted so the request runs after the view has taken focus and its window is ready.
        focusedView.post(() -> inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void hideKeyboard(@NonNull Context context, @NonNull View focusedView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        focusedView.post(() -> imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0));
    }

    /**
     * Tint a given Drawable with a given ColorStateList (for API compatibility)
     *
     * @param context      Current context, to get resources
     * @param drawable     The drawable to be tinted
     * @param colorStateId The ColorStateList that should be applied
     * @return The drawable tinted for given use-case with given color
     */
    public static Drawable tintDrawable(@NonNull Context context, Drawable drawable, @ColorRes int colorStateId) {
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        // mutate() keeps the tint from spreading to other drawables that share the same constant
        // state.
        DrawableCompat.setTintList(wrapDrawable.mutate(), context.getResources().getColorStateList(colorStateId));

        return wrapDrawable;
    }

    /**
     * Tint a given Drawable resource with a given color (for API compatibility)
     *
     * @param context  Current context, to get resources
     * @param drawable The drawable resource to be tinted
     * @param color    The color resource that should be applied
     * @return The drawable tinted for given use-case with given color
     */
    public static Drawable tintDrawable(@NonNull Context context, @DrawableRes int drawable, @ColorRes int color) {
        // mutate() comes before wrap so the shared resource drawable is not tinted for every user.
        Drawable wrapDrawable = ContextCompat.getDrawable(context, drawable).mutate();
        wrapDrawable = DrawableCompat.wrap(wrapDrawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, color));

        return wrapDrawable;
    }

    /**
     * Adds any links found in the TextViews text to the TextView and strips off the underline
     * from the link texts.
     *
     * @param textView TextView with the links
     */
    public static void addLinksAndStripUnderlines(TextView textView) {
        LinkifyUtils.addLinks(textView);
        stripUnderlines(textView);
    }

    /**
     * Strips off the underline from the link texts in a given TextView
     *
     * @param textView TextView with the links whose underline needs to be stripped off
     */
    public static void stripUnderlines(TextView textView) {
        if (textView.getText() instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            // Each URLSpan is replaced by one with the same URL at the same range. The flags are
            // passed as 0.
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new URLSpanNoUnderline(span.getURL());
                s.setSpan(span, start, end, 0);
            }
            // setText is called again so the view redraws with the swapped spans.
            textView.setText(s);
        }
    }


    /**
     * Hides the soft keyboard when the view loses focus
     */
    public static class AutoCloseKeyboardFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // This runs only on focus loss. Gaining focus does not open the keyboard.
            if (!hasFocus) {
                hideKeyboard(v.getContext(), v);
            }
        }
    }
}
