/*
 * Gives each id a stable avatar color and sets up shared-element transitions for avatars. The
 * constructor loads a color palette from an array resource. getColor picks a random palette entry
 * the first time an id is seen and saves it in SharedPreferences under a per-id key, so later
 * calls return the same color. setupIntent puts the source avatar's text size and visibility into
 * the launching intent. setupSharedElementTransitions is called on the destination activity: it
 * builds the enter transition and installs AvatarViewSharedElementCallback, which reads those
 * extras.
 */
package com.melretix.android.presentation.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.transition.ArcMotion;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.Window;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.util.PlatformUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AvatarViewUtils implements IAvatarViewUtils {
    /**
     * One generator is shared by all instances; it is used only to pick an id's first color.
     */
    private static final Random RANDOM = new Random();
    /**
     * Formatted with the id, so id 42 is stored under "avatar_color_42".
     */
    private static final String KEY = "avatar_color_%d";
    private final List<Integer> colors = new ArrayList<>();
    private SharedPreferences preferences;

    public AvatarViewUtils(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        TypedArray ta = context.getResources().obtainTypedArray(R.array.avatar_colors);
        // Used for any entry of the array that cannot be resolved as a color.
        int errorColor = ContextCompat.getColor(context, R.color.avatar_blue);
        for (int i = 0; i < ta.length(); i++) {
            colors.add(ta.getColor(i, errorColor));
        }
        // The TypedArray must not be read after recycle, so all colors are copied into the list
        // first.
        ta.recycle();
    }

    public static Intent setupIntent(AvatarView view, Intent intent) {
        return intent.putExtra(AvatarViewSharedElementCallback.EXTRA_FONT_SIZE, view.getTextSize())
                .putExtra(AvatarViewSharedElementCallback.EXTRA_TEXT_VISIBLE, view.isTextVisible());
    }

    public static void setupSharedElementTransitions(Activity activity) {
        // Before Lollipop nothing is set up, which also keeps the Lollipop-only callback class
        // from being used.
        if (PlatformUtils.isAtLeastLollipop()) {
            final Window window = activity.getWindow();
            // setupEnterTransitions reads the window's existing shared-element enter transition
            // before this call replaces it with the combined set.
            window.setSharedElementEnterTransition(setupEnterTransitions(activity));
            if (window.getEnterTransition() != null) {
                // Keeps the status and navigation bar backgrounds out of the window's enter and
                // exit transitions; each transition is null-checked because a window may have
                // none.
                window.getEnterTransition().excludeTarget(android.R.id.statusBarBackground, true);
                window.getEnterTransition().excludeTarget(android.R.id.navigationBarBackground, true);
            }
            if (window.getExitTransition() != null) {
                window.getExitTransition().excludeTarget(android.R.id.statusBarBackground, true);
                window.getExitTransition().excludeTarget(android.R.id.navigationBarBackground, true);
            }
            activity.setEnterSharedElementCallback(
                    new AvatarViewSharedElementCallback(activity.getIntent()));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    private static Transition setupEnterTransitions(Activity activity) {
        final Transition textScale =
                TransitionInflater.from(activity).inflateTransition(R.transition.avatar_text_view_transition);

        final Window window = activity.getWindow();
        final Transition move = window.getSharedElementEnterTransition();
        // Excluding the avatar text from the move transition leaves that view to the inflated text
        // transition only.
        move.excludeTarget(R.id.avatar_text, true);

        final TransitionSet enterTransition = new TransitionSet();
        enterTransition.addTransition(move);
        enterTransition.addTransition(textScale);
        // Both transitions follow an arc path and share one 400 ms duration set on the whole set.
        enterTransition.setPathMotion(new ArcMotion());
        enterTransition.setDuration(400L);
        return enterTransition;
    }

    @ColorInt
    @Override
    public int getColor(long id) {
        String key = String.format(Locale.getDefault(), KEY, id);
        // Presence is checked before getInt because getInt returns the random default for an
        // unknown key, and only that first value must be saved.
        boolean save = !preferences.contains(key);
        // The random index falls in the range 0 to size minus 1; an empty palette makes nextInt
        // throw IllegalArgumentException.
        int color = preferences.getInt(key, this.colors.get(RANDOM.nextInt(this.colors.size())));
        if (save) {
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // next call for this id already finds the key.
            preferences.edit().putInt(key, color).apply();
        }
        return color;
    }
}
