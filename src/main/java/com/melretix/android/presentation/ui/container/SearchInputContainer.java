/*
 * A search bar view that inflates a layout with a text field and back, voice and clear buttons,
 * and exposes their events as Rx observables. After XML inflation finishes, the views are bound,
 * optionally tinted, and subscriptions route clicks and text changes into PublishSubjects that
 * survive detach and re-attach. Text changes swap the voice and clear buttons with short scale
 * animations, and a clear click empties and re-enables the field. The reset method sets the zero
 * scale and alpha values that runEnterAnimation animates up from.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.VisibleForTesting;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.melretix.android.R;
import com.melretix.android.databinding.SearchInputContainerBinding;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SearchInputContainer extends FrameLayout implements IContainer {

    private SearchInputContainerBinding binding;
    private int iconColor;

    /**
     * Created on the first setupSubscriptions call and reused on every later one, so outside
     * subscribers stay connected across detach and attach. Until that first call they are null,
     * and the public accessors return null.
     */
    private PublishSubject<Object> backBtnClicks;
    private PublishSubject<String> searchSubmissions;
    private PublishSubject<Object> voiceBtnClicks;
    private PublishSubject<Object> searchCleared;

    @VisibleForTesting EditText searchInput;
    @VisibleForTesting ImageButton backButton;
    @VisibleForTesting ImageButton voiceButton;
    @VisibleForTesting ImageButton clearButton;
    /**
     * When true, toggleButtons swaps visibility at once and forces full scale instead of
     * animating.
     */
    @VisibleForTesting boolean disableAnimations;
    /**
     * Replaced with a new composite each time setupSubscriptions runs; onAttachedToWindow rebuilds
     * only when this one has been unsubscribed.
     */
    @VisibleForTesting CompositeSubscription subscriptions;

    /**
     * Tension 1.2 makes the shown button scale slightly past 1 before settling.
     */
    private final OvershootInterpolator OVERSHOOT = new OvershootInterpolator(1.2f);
    private final FastOutSlowInInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    public SearchInputContainer(Context context) {
        this(context, null);
    }

    public SearchInputContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads searchIconColor from the XML attributes or the default style; the TypedArray must
        // be recycled after use, as done below.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchInputContainer, defStyleAttr, 0);
        // The default of 0 means no color was set, and tintIcons treats that as no tint.
        iconColor = arr.getColor(R.styleable.SearchInputContainer_searchIconColor, 0);
        arr.recycle();
        init();
    }

    private void init() {
        // Attaching to this FrameLayout makes the layout's views its children; the binding keeps
        // the references that bindViews copies out.
        binding = SearchInputContainerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before tintIcons and setupSubscriptions, which both dereference the button and
        // input fields. Android calls onFinishInflate after inflating this view from XML.
        bindViews();
        tintIcons();
        setupSubscriptions();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuild the subscriptions released by an earlier detach. The same subjects are fed again.
        if (subscriptions != null && subscriptions.isUnsubscribed()) {
            setupSubscriptions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subscriptions are released here and rebuilt in onAttachedToWindow, so the buttons and
        // the text field feed the subjects again once the view is attached again.
        clearSubscriptions();
    }

    private void bindViews() {
        searchInput = binding.input;
        backButton = binding.backBtn;
        voiceButton = binding.voiceBtn;
        clearButton = binding.clearBtn;
    }

    private void tintIcons() {
        if (iconColor != 0) {
            // wrap plus mutate tints a separate copy of the drawable, so other views using the
            // same icon resource keep their own color.
            DrawableCompat.setTint(DrawableCompat.wrap(backButton.getDrawable()).mutate(), iconColor);
            DrawableCompat.setTint(DrawableCompat.wrap(voiceButton.getDrawable()).mutate(), iconColor);
            DrawableCompat.setTint(DrawableCompat.wrap(clearButton.getDrawable()).mutate(), iconColor);
        }
    }

    private void setupSubscriptions() {
        // Each subject field below is assigned inline as "existing or new", so a rebuild feeds the
        // new view sources into the same subjects. The clear-click subject is local because only
        // subscriptions inside this method use it.
        subscriptions = new CompositeSubscription();

        // Clear button click events.
        PublishSubject<Object> clearBtnClicks = PublishSubject.create();
        subscriptions.add(RxView.clicks(clearButton).subscribe(clearBtnClicks));

        // Back button click event.
        subscriptions.add(RxView.clicks(backButton).subscribe(
                backBtnClicks = backBtnClicks != null ? backBtnClicks : PublishSubject.<Object>create()));

        // Voice button click event.
        subscriptions.add(RxView.clicks(voiceButton).subscribe(
                voiceBtnClicks = voiceBtnClicks != null ? voiceBtnClicks : PublishSubject.<Object>create()));

        // Clear action also clears search input.
        subscriptions.add(clearBtnClicks.subscribe(o -> searchInput.setText(null)));

        // Broadcast when search is cleared so others can update when search results are cleared.
        subscriptions.add(clearBtnClicks.subscribe(
                searchCleared = searchCleared != null ? searchCleared : PublishSubject.<Object>create()));

        // Re-enable the search input once cleared.
        subscriptions.add(searchCleared.subscribe(o -> searchInput.setEnabled(true)));

        // RxTextView.textChanges emits the current text on subscribe, so with an empty field the
        // voice button is chosen right away. Each subscribe below adds its own text watcher.
        Observable<CharSequence> searchInputChanges = RxTextView.textChanges(searchInput);

        // Change from clear to voice input when search text is cleared.
        subscriptions.add(searchInputChanges.filter(text -> text.length() == 0)
                .subscribe(text -> showVoiceButton()));

        // Change from voice to clear input as soon as text is detected in search input.
        subscriptions.add(searchInputChanges.filter(text -> text.length() > 0)
                .subscribe(text -> showClearButton()));

        // Emit the search text on IME action (search submission) and hide the keyboard.
        Observable<Integer> editorActions = RxTextView.editorActions(searchInput);
        // Every IME action is forwarded, whatever its action id; the text is read when the action
        // fires, and the keyboard is hidden before subscribers receive it.
        subscriptions.add(editorActions.flatMap(ignored -> Observable.just(searchInput.getText().toString()))
                .doOnNext(input -> UiUtils.hideKeyboard(getContext(), searchInput))
                .subscribe(searchSubmissions = searchSubmissions != null
                        ? searchSubmissions : PublishSubject.<String>create()));
    }

    private void showVoiceButton() {
        toggleButtons(voiceButton, clearButton);
    }

    private void showClearButton() {
        toggleButtons(clearButton, voiceButton);
    }

    /**
     * Typing "a" into an empty field calls this with show as clear; clear is not visible, so voice
     * shrinks to 0 over 100 ms and goes GONE, then clear turns VISIBLE and grows to 1 over 100 ms.
     * Later keystrokes find clear already visible and start nothing.
     */
    private void toggleButtons(final ImageButton show, final ImageButton hide) {
        // This branch ignores current visibility, so repeated calls just reapply the same final
        // state.
        if (disableAnimations) {
            hide.setVisibility(GONE);
            show.setVisibility(VISIBLE);
            show.setScaleX(1f);
            show.setScaleY(1f);
        } else if (show.getVisibility() != VISIBLE) {
            // Hide
            ObjectAnimator hideScaleX = ObjectAnimator.ofFloat(hide, "scaleX", hide.getScaleX(), 0f);
            ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(hide, "scaleY", hide.getScaleY(), 0f);

            AnimatorSet hideAnimation = new AnimatorSet();
            hideAnimation.setInterpolator(FAST_OUT_SLOW_IN);
            hideAnimation.setDuration(100);
            // GONE is set only after the shrink ends, so the button stays laid out while it
            // animates.
            hideAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hide.setVisibility(GONE);
                }
            });
            hideAnimation.playTogether(hideScaleX, hideScaleY);

            // Show
            ObjectAnimator showScaleX = ObjectAnimator.ofFloat(show, "scaleX", show.getScaleX(), 1f);
            ObjectAnimator showScaleY = ObjectAnimator.ofFloat(show, "scaleY", show.getScaleY(), 1f);

            AnimatorSet showAnimation = new AnimatorSet();
            showAnimation.setInterpolator(OVERSHOOT);
            showAnimation.setDuration(100);
            showAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    show.setVisibility(VISIBLE);
                }
            });
            showAnimation.playTogether(showScaleX, showScaleY);

            AnimatorSet animation = new AnimatorSet();
            // Sequencing keeps the shown button out of view until the hidden one has shrunk and
            // gone.
            animation.playSequentially(hideAnimation, showAnimation);
            animation.start();
        }
    }

    /**
     * The voice button grows from 0 with overshoot at the default duration. Then the back button
     * slides from 100 px right while fading in, and the input fades in after a 200 ms delay. Focus
     * and the keyboard are requested when the whole sequence starts, not when it ends.
     */
    public void runEnterAnimation() {
        // Animate voice button.
        ObjectAnimator voiceButtonScaleX = ObjectAnimator.ofFloat(voiceButton, "scaleX", 0, 1f);
        ObjectAnimator voiceButtonScaleY = ObjectAnimator.ofFloat(voiceButton, "scaleY", 0, 1f);
        AnimatorSet voiceButtonAnimation = new AnimatorSet();
        voiceButtonAnimation.setInterpolator(OVERSHOOT);
        voiceButtonAnimation.playTogether(voiceButtonScaleX, voiceButtonScaleY);

        // Animate back button.
        ObjectAnimator backButtonTranslation = ObjectAnimator.ofFloat(backButton, "translationX", 100, 0f);
        ObjectAnimator backButtonAlpha = ObjectAnimator.ofFloat(backButton, "alpha", 0f, 1f);
        AnimatorSet backButtonAnimation = new AnimatorSet();
        backButtonAnimation.playTogether(backButtonTranslation, backButtonAlpha);

        // Animate search input.
        ObjectAnimator searchInputAlpha = ObjectAnimator.ofFloat(searchInput, "alpha", 0f, 1f);
        searchInputAlpha.setStartDelay(200);

        // Group back button & search input together.
        AnimatorSet backButtonSearchInputAnimation = new AnimatorSet();
        backButtonSearchInputAnimation.playTogether(backButtonAnimation, searchInputAlpha);
        // An interpolator set on an AnimatorSet is applied to all of its child animations, so both
        // the back-button slide and the input fade use it.
        backButtonSearchInputAnimation.setInterpolator(FAST_OUT_SLOW_IN);

        // Play animation.
        AnimatorSet animation = new AnimatorSet();
        animation.playSequentially(voiceButtonAnimation, backButtonSearchInputAnimation);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchInput.requestFocus();
                UiUtils.showKeyboard(getContext(), searchInput);
            }
        });
        animation.start();
    }

    private void clearSubscriptions() {
        // After this, onAttachedToWindow sees the composite as unsubscribed and rebuilds it.
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    public void setHint(CharSequence hint) {
        searchInput.setHint(hint);
    }

    public Observable<Object> backButtonClicks() {
        return backBtnClicks;
    }

    public Observable<Object> voiceButtonClicks() {
        return voiceBtnClicks;
    }

    public Observable<Object> searchCleared() {
        return searchCleared;
    }

    public Observable<String> searchSubmissions(final int minChars) {
        // Each caller gets its own filter; with minChars 3, "ab" is dropped and "abc" passes.
        return searchSubmissions.filter(input -> input.length() >= minChars);
    }

    public Observable<String> inputChanged(final int minChars) {
        // A new text watcher per call, outside the internal composite, so the caller must
        // unsubscribe it. It emits the current text at once if it meets minChars; minChars 0 also
        // lets empty text through.
        return RxTextView.textChanges(searchInput).filter(input -> input.length() >= minChars)
                .map(CharSequence::toString);
    }

    public void setInput(String query, boolean attemptSubmit) {
        // setText fires the text-change subscriptions, so the voice and clear buttons switch to
        // match the query.
        searchInput.setText(query);
        // Emit searchSubmission if requested and if there are subscribers.
        if (attemptSubmit && searchSubmissions.hasObservers()) {
            searchSubmissions.onNext(query);
        }
    }

    /**
     * Emptying the text swaps back to the voice button through the text-change subscription. The
     * back button's translationX is left as is, since the entrance animation sets it from 100.
     */
    public void reset() {
        // Clear search input.
        searchInput.setText("");

        // Reset the view properties that the entrance animation starts from.
        voiceButton.setScaleX(0f);
        voiceButton.setScaleY(0f);
        backButton.setAlpha(0f);
        searchInput.setAlpha(0f);
    }

}
