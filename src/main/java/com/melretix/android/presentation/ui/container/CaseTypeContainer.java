/*
 * Offers buttons for choosing the type of a new case and publishes each choice. Clicks on the
 * email, phone and Twitter buttons are mapped to their CaseType and pushed into one
 * PublishSubject, exposed as an Observable through caseTypeSelections. The enableTwitter flag from
 * the constructor is passed to the layout binding. animateIn and animateOut fade the view's alpha
 * and report completion through the given callback.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.databinding.ContainerCaseTypeBinding;
import com.melretix.java.apiclient.model.CaseType;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

@SuppressLint("ViewConstructor")
public class CaseTypeContainer extends FrameLayout implements ICreateCaseChildContainer {

    /**
     * A PublishSubject replays nothing, so a selection made before anyone subscribes is lost.
     */
    private PublishSubject<CaseType> caseTypeSelections;
    private boolean enableTwitter;

    /**
     * Stores the Twitter flag before init, because init hands it to the binding.
     */
    public CaseTypeContainer(Context context, boolean enableTwitter) {
        super(context);

        this.enableTwitter = enableTwitter;

        init();
    }

    /**
     * Get case type selection events.
     * @return an observable emitting a selected case type
     */
    public Observable<CaseType> caseTypeSelections() {
        return caseTypeSelections;
    }

    @Override
    public void animateIn(AnimationFinishedCallback callback) {
        // Starts fully transparent so the fade-in always begins from invisible.
        setAlpha(0.0f);
        animate()
                .alpha(0.0f)
                .alpha(1.0f)
                .withEndAction(callback::animationFinished)
                .start();
    }

    @Override
    public void animateOut(AnimationFinishedCallback callback) {
        animate()
                .alpha(0.0f)
                .withEndAction(callback::animationFinished)
                .start();
    }

    /**
     * Initialize the view.
     */
    private void init() {
        ContainerCaseTypeBinding binding = ContainerCaseTypeBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        // The binding receives the Twitter flag; how it affects the Twitter button is left to the
        // layout.
        binding.setTwitterEnabled(enableTwitter);

        caseTypeSelections = PublishSubject.create();

        // Each button's clicks feed the same subject, so subscribers see one stream of types in
        // click order.
        RxView.clicks(binding.emailButton)
                .map(unused -> CaseType.EMAIL)
                .subscribe(caseTypeSelections);
        RxView.clicks(binding.phoneButton)
                .map(unused -> CaseType.PHONE)
                .subscribe(caseTypeSelections);
        RxView.clicks(binding.twitterButton)
                .map(unused -> CaseType.TWITTER)
                .subscribe(caseTypeSelections);
    }

}
