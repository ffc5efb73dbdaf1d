/*
 * Runs a fixed order in onCreate. It restores the saved flag, reads the three extras, and
 * postpones the enter transition when needed. It then builds the container, sets up its toolbar,
 * renames the header avatar and sets the window transition. The container gets the entity only
 * through its attach callback. The static starters are the only code shown that fills those
 * extras.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.container.EntityDetailContainer;
import com.melretix.android.presentation.ui.interfaces.SharedElementManager;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.AvatarViewUtils;
import com.melretix.android.util.PlatformUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the customer and company detail screens. Hosts their {@link EntityDetailContainer},
 * gives it the entity from the intent once it is attached, and runs the avatar shared element
 * transition when the screen was started from an avatar.
 *
 * @param <E> the type of the entity
 */
public abstract class EntityDetailActivity<E extends Serializable> extends AppCompatActivity
    implements SharedElementManager {
  /**
   * Package visible so the starters and the subclasses in this package use the same keys; only
   * startWithSharedElement sets the colour and the flag.
   */
  static final String EXTRA_ENTITY =
      "com.melretix.android.presentation.ui.activities.EntityDetailActivity.EXTRA_ENTITY";
  static final String EXTRA_AVATAR_COLOR =
      "com.melretix.android.presentation.ui.activities.EntityDetailActivity.EXTRA_AVATAR_COLOR";
  static final String EXTRA_HAS_SHARED_ELEMENT =
      "com.melretix.android.presentation.ui.activities.EntityDetailActivity.EXTRA_HAS_SHARED_ELEMENT";
  private static final String STATE_ANIMATION_COMPLETE = "animationComplete";
  /**
   * False on a fresh start; restored in onCreate and written back in onSaveInstanceState.
   */
  private boolean animationComplete;

  /** The intent names the detail activity to start; the entity is added to it. */
  public static void start(Intent intent, Activity activity, Serializable entity) {
    activity.startActivity(intent.putExtra(EXTRA_ENTITY, entity));
  }

  /** As {@link #start}, with the avatar moving from the calling screen into the detail header. */
  public static void startWithSharedElement(Intent intent, Activity activity, Serializable entity,
      AvatarView avatarView) {
    // The colour is read from the calling avatar now, so the detail screen gets the colour of the
    // view it grows from.
    intent.putExtra(EXTRA_ENTITY, entity)
        .putExtra(EXTRA_AVATAR_COLOR, avatarView.getAvatarColor())
        .putExtra(EXTRA_HAS_SHARED_ELEMENT, true);
    startWithAvatarTransition(activity, intent, avatarView);
  }

  /** Starts the intent with the avatar (and its text) as shared elements; the case lists use it
   * too. */
  static void startWithAvatarTransition(Activity activity, Intent intent, AvatarView avatarView) {
    AvatarViewUtils.setupIntent(avatarView, intent);
    List<Pair<View, String>> pairs = avatarView.getTransitionPairs(activity);
    // A generic array cannot be created directly, so a raw Pair array is filled and cast; the
    // pairs keep the order getTransitionPairs returned.
    @SuppressWarnings("unchecked")
    Pair<View, String>[] sharedElements = pairs.toArray(new Pair[pairs.size()]);
    ActivityCompat.startActivity(activity, intent,
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Keeps the header background shown when the screen is recreated after the transition.
      animationComplete = savedInstanceState.getBoolean(STATE_ANIMATION_COMPLETE);
    }

    // The cast is unchecked and erased, so an extra of the wrong type fails only where a subclass
    // uses it as its own type, as in getEntityId; a missing extra gives null.
    @SuppressWarnings("unchecked")
    final E entity = (E) getIntent().getSerializableExtra(EXTRA_ENTITY);
    // 0 when the screen was started without a shared element.
    final int avatarColor = getIntent().getIntExtra(EXTRA_AVATAR_COLOR, 0);
    final boolean hasSharedElement = getIntent().getBooleanExtra(EXTRA_HAS_SHARED_ELEMENT, false);

    if (hasSharedElement) {
      // The container starts the postponed transition once its avatar has been laid out.
      supportPostponeEnterTransition();
    }

    // createContainer sets the content view, so it must run before the findViewById call below.
    final EntityDetailContainer<E> container = createContainer();

    Toolbar toolbar = container.getToolbar();
    toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
    // supportFinishAfterTransition plays the shared element transition in reverse when one ran,
    // and otherwise simply finishes.
    toolbar.setNavigationOnClickListener(v -> supportFinishAfterTransition());

    if (hasSharedElement) {
      // The header avatar takes the transition names the calling screen's avatar has for this
      // entity, so the two are matched.
      ((AvatarView) findViewById(R.id.avatar)).updateTransitionNames(getEntityId(entity));
      if (PlatformUtils.isAtLeastLollipop()) {
        // The window's shared element transition methods exist only from Lollipop, so older
        // versions get no such enter transition.
        getWindow().setSharedElementEnterTransition(container.getSharedElementEnterTransition());
      }
    }

    // The container asks its presenter to load only once it is attached.
    container.setCallback(() -> container.load(entity, avatarColor, hasSharedElement));
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written on every save, so a recreated screen gets back the last value set through
    // setAnimationComplete.
    outState.putBoolean(STATE_ANIMATION_COMPLETE, animationComplete);
  }

  @Override public void setAnimationComplete(boolean complete) {
    animationComplete = complete;
  }

  @Override public boolean isAnimationComplete() {
    return animationComplete;
  }

  /** Sets the screen's layout and returns the detail container in it. */
  abstract EntityDetailContainer<E> createContainer();

  /**
   * Must give the same id that named the calling avatar's transitions, or the shared elements do
   * not match and the avatar does not move.
   */
  abstract long getEntityId(E entity);
}
