/*
 * Hosts a CaseMacroContainer for the case passed in the intent. The container's voice input
 * requests go to the injected VoiceInputDelegate, and the delegate's recognized inputs flow back
 * into the container. Recognition results come in through onActivityResult, and the delegate sees
 * them first. Back presses go to whoever subscribed to the back-click subject, and otherwise close
 * the screen. The one subscription this activity owns is released in onDestroy.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCaseMacroBinding;
import com.melretix.android.presentation.ui.container.CaseMacroContainer;
import com.melretix.android.presentation.ui.delegates.VoiceInputDelegate;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The macros that can be applied to a case, with a search field that takes voice input; picking
 * one opens its preview.
 */
public class CaseMacroActivity extends AppCompatActivity implements BackClickObservable {

    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseMacroActivity.EXTRA_CASE";

    @Inject VoiceInputDelegate voiceInputDelegate;

    private final PublishSubject<Void> backClicks = PublishSubject.create();
    private CompositeSubscription subscriptions;

    public static void start(Activity activity, Case deskCase) {
        activity.startActivity(new Intent(activity, CaseMacroActivity.class).putExtra(EXTRA_CASE, deskCase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the wiring below, because voiceInputDelegate is used in the
        // subscriptions.
        DeskApplication.sessionComponent().inject(this);
        ActivityCaseMacroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_case_macro);
        CaseMacroContainer container = binding.caseMacroContainer;

        Toolbar toolbar = container.getToolbar();
        toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        toolbar.setNavigationOnClickListener(v -> finish());

        Case deskCase = (Case) getIntent().getSerializableExtra(EXTRA_CASE);
        // The case is not bound here; it reaches the container only when the container invokes
        // this callback.
        container.setCallback(() -> container.bindCase(deskCase));

        subscriptions = new CompositeSubscription();
        // Each request hands this activity to the delegate, and the outcome returns through
        // onActivityResult below.
        subscriptions.add(container.voiceInputRequests()
                .subscribe(ignored -> voiceInputDelegate.requestVoiceInput(this),
                        throwable -> Timber.e(throwable, "An error occurred while requesting voice input.")));
        container.subscribeTo(voiceInputDelegate.voiceInputs());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate returns true when it consumed the result, so other request codes fall
        // through to the default handling.
        if (!voiceInputDelegate.handleVoiceInputResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * While the search field is open it listens here and closes on Back; otherwise Back leaves.
     */
    @Override
    public void onBackPressed() {
        if (backClicks.hasObservers()) {
            backClicks.onNext(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Observable<Void> getBackButtonClickObservable() {
        return backClicks;
    }

    @Override
    protected void onDestroy() {
        // Ends the voice-request subscription, so the container's observable no longer calls into
        // a destroyed activity.
        SafeUtils.unsubscribeSafely(subscriptions);
        super.onDestroy();
    }
}
