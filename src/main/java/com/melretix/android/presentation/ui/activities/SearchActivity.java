/*
 * Base activity for full-screen search overlays built by subclasses through createSearchContainer.
 * On create it sets the window background, injects the voice delegate, installs the container, and
 * reads the launch touch point. It then wires the container's streams and starts the enter
 * animation from that point after the first layout. Dismiss requests and the back button both run
 * the exit animator, which finishes the activity when it ends. Voice requests go to the delegate,
 * whose results come back through onActivityResult and flow into the container; subscriptions are
 * released in onDestroy.
 */
package com.melretix.android.presentation.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.ui.container.SearchContainer;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;
import com.melretix.android.presentation.util.SafeUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/** Handles animating the start of search, displaying/dismissing {@link SearchContainer} overlays,
 * and handling voice input. */
public abstract class SearchActivity extends AppCompatActivity {
  /**
   * Intent extra keys for the animation origin, written by launch helpers such as
   * UniversalSearchActivity.start and read once in init.
   */
  static final String EXTRA_TOUCH_X = "touchX";
  static final String EXTRA_TOUCH_Y = "touchY";
  @Inject VoiceInputDelegate voiceInputDelegate;
  private SearchContainer searchContainer;
  private int touchX;
  private int touchY;
  private CompositeSubscription subscriptions;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setBackgroundDrawableResource(R.drawable.search_background);
    init();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    SafeUtils.unsubscribeSafely(subscriptions);
  }

  private void init() {
    // Injection has to come before setupSubscriptions, which dereferences voiceInputDelegate.
    DeskApplication.sessionComponent().inject(this);

    searchContainer = createSearchContainer();
    setContentView(searchContainer);

    // Missing extras fall back to 0, so both animators then use the point (0, 0).
    touchX = getIntent().getIntExtra(EXTRA_TOUCH_X, 0);
    touchY = getIntent().getIntExtra(EXTRA_TOUCH_Y, 0);

    setupSubscriptions();

    // The enter animator starts only once the container has been laid out; the listener removes
    // itself so later layout changes don't replay it.
    searchContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        searchContainer.getEnterAnimator(touchX, touchY).start();

        searchContainer.removeOnLayoutChangeListener(this);
      }
    });
  }

  private void setupSubscriptions() {
    subscriptions = new CompositeSubscription();
    // In RxJava 1 an error ends that subscription, so after a logged failure later requests on
    // that stream are no longer handled.
    subscriptions.add(searchContainer.dismissRequests()
        .subscribe(ignored -> runFinishAnimator(), throwable -> {
          Timber.e(throwable, "An error occurred while dismissing search.");
        }));
    subscriptions.add(searchContainer.voiceInputRequests()
        .subscribe(v -> voiceInputDelegate.requestVoiceInput(SearchActivity.this), throwable -> {
          Timber.e(throwable, "An error occurred while requesting voice input.");
        }));
    // Recognised speech from the delegate flows back into the container here.
    searchContainer.subscribeTo(voiceInputDelegate.voiceInputs());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The delegate reports whether the result was its own; any other request code goes to the
    // superclass.
    if (!voiceInputDelegate.handleVoiceInputResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  protected abstract SearchContainer createSearchContainer();

  @Override public void onBackPressed() {
    dismiss();
    dismissedViaBackButton();
  }

  @Override public void finish() {
    super.finish();
    // Passing 0, 0 turns off the window transition so only the container's exit animator is seen.
    overridePendingTransition(0, 0);
  }

  protected void dismiss() {
    runFinishAnimator();
  }

  /**
   * The activity finishes only when the exit animation ends. The window background turns
   * transparent at once, so the screen behind shows while the overlay animates out.
   */
  private void runFinishAnimator() {
    Animator exitAnimator = searchContainer.getExitAnimator(touchX, touchY);
    exitAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        SearchActivity.this.finish();
      }
    });
    exitAnimator.start();
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  /**
   * Called right after the back button starts the exit animation.
   */
  protected void dismissedViaBackButton() {
    // To override for search specific behavior.
  }
}
