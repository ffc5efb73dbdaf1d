/*
 * Base view for a list screen whose toolbar search field opens from the toolbar's search action
 * and closes on the field's back button or the host's back clicks. Opening subscribes to the
 * field's back, text and voice streams and to the host's back clicks, and closing ends these once
 * its animation finishes; all of these subscriptions also go into one composite that detaching
 * clears. Text changes reach handleSearchInput, voice button clicks are re-emitted through
 * voiceInputRequests, and voice results passed to subscribeTo become the field's input. The frame
 * and field come from subclasses and are fetched only on attach, so showSearchInput needs the view
 * attached first.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.util.PlatformUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

abstract class ListFilterContainer extends FrameLayout implements IToolbarContainer {

    /**
     * Created in the constructor, so subscribeTo works even before the view is attached.
     */
    protected CompositeSubscription subscriptions;

    private LinearLayout searchInputContainerFrame;
    /**
     * Screen-space center of the toolbar search action, saved on open so the closing animation
     * collapses toward the same point; a zero in either coordinate selects the fade instead.
     */
    private int searchInputStartX;
    private int searchInputStartY;
    private SearchInputContainer searchInputContainer;
    private Subscription inputChangedSubscription;
    private Subscription backButtonSubscription;
    private Subscription backClickSubscription;
    /**
     * Single subject created in init; each open pipes the voice button clicks into it, so callers
     * of voiceInputRequests subscribe once rather than once per open.
     */
    private PublishSubject<Object> voiceInputRequests;

    protected abstract LinearLayout getSearchInputContainerFrame();
    protected abstract SearchInputContainer getSearchInputContainer();

    private Subscription voiceInputButtonSubscription;

    public ListFilterContainer(Context context) {
        this(context, null);
    }

    public ListFilterContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Default hooks leave search and accept off and ignore input; subclasses override the ones
     * they need.
     */
    protected boolean isSearchEnabled() { return false; }

    protected boolean isAcceptEnabled() { return false; }

    protected void handleAccept() { }

    protected String getSearchInputHint() { return null; }

    protected void handleSearchInput(String input) { }

    protected void handleClearSearch() { }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetched here rather than in the constructor, so the frame and field stay null until the
        // view is attached.
        searchInputContainerFrame = getSearchInputContainerFrame();
        searchInputContainer = getSearchInputContainer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the composite ends every subscription added to it, including the search,
        // back and voice ones, while leaving it able to take new subscriptions after a reattach.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    public Observable<Object> voiceInputRequests() {
        return voiceInputRequests;
    }

    public void subscribeTo(Observable<String> voiceInput) {
        // Each emitted string replaces the search field's text, and errors are only logged; the
        // subscription ends when the composite is cleared on detach.
        subscriptions.add(
                voiceInput.subscribe(
                        input -> searchInputContainer.setInput(input, true),
                        throwable -> Timber.e(throwable, "An error occurred while handling the search input.")
                )
        );
    }

    private void init() {
        subscriptions = new CompositeSubscription();
        voiceInputRequests = PublishSubject.create();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void showSearchInput() {
        // The toolbar comes from the IToolbarContainer side and must contain the search action
        // item.
        View searchItemView = getToolbar().findViewById(R.id.action_search);
        int[] coordinates = UiUtils.getCenterOfViewOnScreen(getContext(), searchItemView);
        searchInputStartX = coordinates[0];
        searchInputStartY = coordinates[1];

        Animator anim;
        // Example: a search icon centered at (540, 96) on Lollipop or later reveals a circle
        // growing from radius 0 to the toolbar width around that point; if either coordinate is 0
        // or the device is older, the frame fades from alpha 0 to 1.
        if (PlatformUtils.isAtLeastLollipop() && searchInputStartX != 0 && searchInputStartY != 0) {
            anim = ViewAnimationUtils.createCircularReveal(
                    searchInputContainerFrame, searchInputStartX, searchInputStartY,
                    0, getToolbar().getWidth()
            );
        } else {
            anim = ObjectAnimator.ofFloat(searchInputContainerFrame, View.ALPHA, 0, 1);
        }
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The field's own enter animation runs as the reveal starts, not after it.
                searchInputContainer.runEnterAnimation();
            }
        });

        searchInputContainer.setHint(getSearchInputHint());
        searchInputContainerFrame.setVisibility(View.VISIBLE);

        // Subscribed before the animation starts, so a back press or typing during the reveal is
        // already handled.
        subscribeToSearchBackButtonClicks();
        subscribeToBackClicks();
        subscribeToInputChanged();
        subscribeToVoiceInputButtonClicks();

        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void hideSearchInput() {
        // Clear out the search.
        handleClearSearch();

        Animator anim;
        // Reuses the point saved by showSearchInput and shrinks the circle from the frame's width
        // to 0; the fade fallback animates the field, and the frame is hidden only when the
        // animation ends.
        if (PlatformUtils.isAtLeastLollipop() && searchInputStartX != 0 && searchInputStartY != 0) {
            anim = ViewAnimationUtils.createCircularReveal(
                    searchInputContainerFrame, searchInputStartX, searchInputStartY,
                    searchInputContainerFrame.getWidth(), 0
            );
        } else {
            anim = ObjectAnimator.ofFloat(searchInputContainer, View.ALPHA, 1, 0);
        }

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                searchInputContainerFrame.setVisibility(View.GONE);
                searchInputContainer.reset();
            }
        });

        // Keyboard and stream teardown wait until the closing animation has ended.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                UiUtils.hideKeyboard(getContext(), searchInputContainer.getSearchInput());
                unsubscribeFromSearchBackButtonClicks();
                unsubscribeFromBackClicks();
                unsubscribeFromInputChanged();
                unsubscribeFromVoiceInputButtonClicks();
            }
        });

        anim.start();
    }

    private void subscribeToSearchBackButtonClicks() {
        // Pressing the field's back button closes the search.
        backButtonSubscription = searchInputContainer.backButtonClicks().subscribe(
                pressed -> hideSearchInput(),
                throwable -> Timber.e(throwable, "An error occurred in search input back button subscription."));
        subscriptions.add(backButtonSubscription);
    }

    private void unsubscribeFromSearchBackButtonClicks() {
        SafeUtils.unsubscribeSafely(backButtonSubscription);
        backButtonSubscription = null;
    }

    private void subscribeToInputChanged() {
        // Every text change goes to the subclass's handleSearchInput.
        inputChangedSubscription = searchInputContainer.inputChanged(0).subscribe(
                this::handleSearchInput,
                throwable -> Timber.e(throwable, "An error occurred while subscribing to search input."));
        subscriptions.add(inputChangedSubscription);
    }

    private void unsubscribeFromInputChanged() {
        SafeUtils.unsubscribeSafely(inputChangedSubscription);
        inputChangedSubscription = null;
    }

    private void subscribeToBackClicks() {
        // Only a host context implementing BackClickObservable feeds back clicks here; otherwise
        // backClickSubscription stays null and only the field's button closes the search.
        if (getContext() instanceof BackClickObservable) {
            backClickSubscription = ((BackClickObservable) getContext()).getBackButtonClickObservable().subscribe(
                    pressed -> hideSearchInput(),
                    throwable -> Timber.e(throwable, "An error occurred while subscribing to back click observable"));
            subscriptions.add(backClickSubscription);
        }
    }

    private void unsubscribeFromBackClicks() {
        SafeUtils.unsubscribeSafely(backClickSubscription);
        // Also removed from the composite; removal is skipped when no host subscription was made.
        if (backClickSubscription != null) subscriptions.remove(backClickSubscription);
        backClickSubscription = null;
    }

    private void subscribeToVoiceInputButtonClicks() {
        // Clicks are pushed straight into voiceInputRequests for outside subscribers.
        voiceInputButtonSubscription = searchInputContainer.voiceButtonClicks().subscribe(voiceInputRequests);
        subscriptions.add(voiceInputButtonSubscription);
    }

    private void unsubscribeFromVoiceInputButtonClicks() {
        SafeUtils.unsubscribeSafely(voiceInputButtonSubscription);
        voiceInputButtonSubscription = null;
    }

}
