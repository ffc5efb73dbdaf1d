/*
 * A search screen as a FrameLayout: an input bar, a tappable overlay, and a content area that a
 * subclass fills. Typing, clearing, back and overlay taps arrive as Rx streams. They are turned
 * into fade animations that call the subclass's performSearch and performReset, or are forwarded
 * to the host through dismissRequests and voiceInputRequests. Subscriptions live from attach to
 * detach, and a fresh set is made on each detach. Enter and exit animators are built on demand and
 * returned unstarted for the host to run.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.SearchContainerBinding;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.util.PlatformUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class SearchContainer extends FrameLayout implements IContainer {
    /**
     * Recreated in clearSubscriptions, so subscriptions made on a later attach, or through
     * subscribeTo, go into a new set rather than the cleared one.
     */
    @VisibleForTesting CompositeSubscription subscriptions;
    /**
     * Used directly as the subscriber of the back-button and overlay streams, so a completion or
     * error from either source also terminates it for every observer.
     */
    @VisibleForTesting PublishSubject<Object> dismissRequests;
    @VisibleForTesting PublishSubject<Object> voiceInputRequests;
    private View overlay;
    private FrameLayout contentView;
    private LinearLayout searchInputFrame;
    private SearchInputContainer searchInput;
    private Animator currentAnim;
    private TabLayout tabs;

    public SearchContainer(Context context) {
        super(context);
        init();
    }

    public SearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // binding fields below already point at live views.
        SearchContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.search_container, this, true);
        searchInputFrame = binding.includeSearchInputFrame.searchInputFrame;
        searchInput = binding.includeSearchInputFrame.searchInput;
        tabs = binding.includeSearchInputFrame.tabs;
        contentView = binding.searchContentView;
        overlay = binding.overlay;

        subscriptions = new CompositeSubscription();

        dismissRequests = PublishSubject.create();
        voiceInputRequests = PublishSubject.create();

        // Runs from the constructor, so a subclass's own fields are not yet initialised when its
        // inflateContentView is called.
        inflateContentView(contentView);
    }

    protected abstract void inflateContentView(ViewGroup parent);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions exist only while attached; detaching drops them and the next attach builds
        // them again.
        setupSubscriptions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearSubscriptions();
    }

    void updateHint(CharSequence hint) {
        searchInput.setHint(hint);
    }

    protected TabLayout getTabs() {
        return tabs;
    }

    private void setupSubscriptions() {
        subscriptions.add(
                searchInput.backButtonClicks()
                        .subscribe(dismissRequests)
        );

        subscriptions.add(
                RxView.clicks(overlay)
                        .subscribe(dismissRequests)
        );

        subscriptions.add(
                searchInput
                        .searchSubmissions(0)
                        .subscribe(
                                __ -> Subscribers.empty(),
                                error -> Timber.e(error,
                                        "An error occurred while handling the search submission emission"))
        );

        // Searches once typing pauses and the query has at least three characters
        subscriptions.add(
                searchInput
                        .inputChanged(0)
                        .doOnNext(query -> {
                            // An empty query resets at once, before the debounce, so clearing the
                            // field does not wait 700 ms; the empty value is then dropped by the
                            // length filter.
                            if (query.length() == 0) {
                                resetRequested();
                            }
                        })
                        .debounce(700, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter(query -> query.length() >= 3)
                        .subscribe(
                                this::searchRequested,
                                error -> Timber.e(error, "An error occurred while submitting " +
                                        "search.")
                        )
        );

        subscriptions.add(
                searchInput
                        .searchCleared()
                        .subscribe(
                                __ -> resetRequested(),
                                error -> Timber.e(error, "An error occurred while resetting search" +
                                        ".")
                        )
        );

        subscriptions.add(
                searchInput
                        .voiceButtonClicks()
                        .subscribe(voiceInputRequests)
        );
    }

    private void clearSubscriptions() {
        SafeUtils.unsubscribeSafely(subscriptions);
        subscriptions = new CompositeSubscription();
    }

    @VisibleForTesting void searchRequested(String query) {
        // Animator.cancel also delivers onAnimationEnd, so cancelling a running reset still runs
        // its end callbacks. Doing it first lets the visibility set below override the INVISIBLE
        // that callback applies.
        cancelCurrentAnim();

        overlay.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);

        // Starts from the current alpha rather than 0, so a search that interrupts a half-done
        // fade-out goes on from, say, 0.4 up to 1 without a jump.
        Animator containerFrameAnim = ObjectAnimator.ofFloat(contentView, ALPHA,
                contentView.getAlpha(), 1);

        final AnimatorSet animation = new AnimatorSet();
        animation.play(containerFrameAnim);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                // Called when the fade-in starts, so the subclass loads while the content appears
                // rather than after.
                performSearch(query);
            }
        });

        currentAnim = animation;
        currentAnim.start();
    }

    @VisibleForTesting void resetRequested() {
        cancelCurrentAnim();

        // Always fades from 1 to 0; contentView ends INVISIBLE, keeping its layout space, unlike
        // the GONE used on exit.
        Animator containerFrameAnim = ObjectAnimator.ofFloat(contentView, ALPHA, 1, 0);
        containerFrameAnim.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                contentView.setVisibility(View.INVISIBLE);
            }
        });
        // Shown at once, not at the end of the fade, so overlay taps can dismiss while the reset
        // is animating.
        overlay.setVisibility(VISIBLE);

        final AnimatorSet animation = new AnimatorSet();
        animation.play(containerFrameAnim);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                // Runs on end or cancel alike, so the subclass is reset and the keyboard reopened
                // even when a new search cuts the fade short.
                performReset();
                UiUtils.showKeyboard(getContext(), searchInput.getSearchInput());
            }
        });

        currentAnim = animation;
        currentAnim.start();
    }

    private void cancelCurrentAnim() {
        // currentAnim keeps its last value after finishing; the isRunning check skips finished
        // ones.
        if (currentAnim != null && currentAnim.isRunning()) {
            currentAnim.cancel();
        }
    }

    protected abstract void performSearch(String query);

    protected abstract void performReset();

    public Observable<Object> dismissRequests() {
        return dismissRequests;
    }

    public Observable<Object> voiceInputRequests() {
        return voiceInputRequests;
    }

    /**
     * Each voice query is written into the input with the flag true. The subscription joins the
     * current set, so it is dropped at the next detach and must be made again after reattaching.
     */
    public void subscribeTo(Observable<String> voiceInput) {
        subscriptions.add(
                voiceInput.subscribe(
                        query -> searchInput.setInput(query, true),
                        error -> Timber.e("An error occurred while handling voice input.")
                )
        );
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Animator getEnterAnimator(int x, int y) {
        Animator toolbarAnim;
        // Circular reveal needs Lollipop and both coordinates non-zero; a point such as (0, 120)
        // falls back to an alpha fade. The reveal grows from radius 0 to the frame's width.
        if (PlatformUtils.isAtLeastLollipop() && x != 0 && y != 0) {
            toolbarAnim = ViewAnimationUtils.createCircularReveal(searchInputFrame, x, y, 0,
                    searchInputFrame.getWidth());
        } else {
            toolbarAnim = ObjectAnimator.ofFloat(searchInputFrame, ALPHA, 0, 1);
        }
        toolbarAnim.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                searchInput.runEnterAnimation();
            }
        });
        // Visibility is set while the animator is being built, so the frame and overlay show even
        // before the caller starts it.
        searchInputFrame.setVisibility(VISIBLE);
        overlay.setVisibility(VISIBLE);

        AnimatorSet enterAnimator = new AnimatorSet();
        enterAnimator.play(toolbarAnim);

        return enterAnimator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Animator getExitAnimator(int x, int y) {
        Animator inputContainerAnim;
        // Mirrors the enter check, shrinking the reveal from the frame's width to 0 around the
        // same point.
        if (PlatformUtils.isAtLeastLollipop() && x != 0 && y != 0) {
            inputContainerAnim = ViewAnimationUtils.createCircularReveal(searchInputFrame, x, y,
                    searchInputFrame.getWidth(), 0);
        } else {
            inputContainerAnim = ObjectAnimator.ofFloat(searchInputFrame, ALPHA, 1, 0);
        }
        inputContainerAnim.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                searchInputFrame.setVisibility(GONE);
            }
        });
        // The overlay disappears at once instead of fading with the rest.
        overlay.setVisibility(GONE);

        Animator containerFrameAnim = ObjectAnimator.ofFloat(contentView, ALPHA, 1, 0);
        containerFrameAnim.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                contentView.setVisibility(GONE);
            }
        });

        AnimatorSet exitAnimator = new AnimatorSet();
        // Both fades run in parallel, and each view is set GONE when its own fade ends. The
        // keyboard is hidden as the set starts.
        exitAnimator.playTogether(inputContainerAnim, containerFrameAnim);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                UiUtils.hideKeyboard(getContext(), searchInput.getSearchInput());
            }
        });

        return exitAnimator;
    }
}
