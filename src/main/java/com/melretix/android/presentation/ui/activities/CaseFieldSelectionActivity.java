/*
 * Hosts one CaseFieldListContainer, chosen by the Type extra. start and startForResult build the
 * same intent and differ only in EXTRA_APPLY_IMMEDIATELY, which is handed to the container.
 * onCreate injects from the session component, reads the case and type, and builds the container,
 * which loads the case when it calls back. It also wires the container's toolbar, voice input and
 * Back handling. Voice input goes out through the container's request stream and comes back
 * through onActivityResult, the delegate and the delegate's inputs stream.
 */
package com.melretix.android.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityDefaultContainerBinding;
import com.melretix.android.presentation.ui.container.AgentSelectionContainer;
import com.melretix.android.presentation.ui.container.CaseFieldListContainer;
import com.melretix.android.presentation.ui.container.CaseLabelSelectionContainer;
import com.melretix.android.presentation.ui.container.GroupSelectionContainer;
import com.melretix.android.presentation.ui.container.PrioritySelectionContainer;
import com.melretix.android.presentation.ui.container.StatusSelectionContainer;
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
 * Picks a new value for one field of a case. The container for the field does the work and closes
 * the screen once a value is picked.
 */
public class CaseFieldSelectionActivity extends AppCompatActivity implements BackClickObservable {

    /**
     * The fields of the case details. CUSTOMER opens the customer instead and has no selection
     * screen.
     */
    public enum Type {
        /**
         * createContainer has no branch for CUSTOMER, so opening this screen with it throws
         * IllegalArgumentException.
         */
        CUSTOMER, GROUP, AGENT, PRIORITY, STATUS, LABEL
    }

    /**
     * Each key is prefixed with the full class name to keep it apart from other extras in the same
     * intent.
     */
    static final String EXTRA_CASE =
            "com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity.EXTRA_CASE";
    static final String EXTRA_TYPE =
            "com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity.EXTRA_TYPE";
    static final String EXTRA_APPLY_IMMEDIATELY =
            "com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity.EXTRA_APPLY_IMMEDIATELY";

    /**
     * This is set by the session component injection at the start of onCreate and is used both to
     * request voice input and to handle the result.
     */
    @Inject VoiceInputDelegate voiceInputDelegate;

    /**
     * Back presses are forwarded here only while something subscribes; see onBackPressed.
     */
    private final PublishSubject<Void> backClicks = PublishSubject.create();
    /**
     * Holds the voice request subscription so that onDestroy can end it.
     */
    private CompositeSubscription subscriptions;

    /**
     * The picked value updates the case right away, in a background job.
     */
    public static void start(Context context, Case deskCase, Type type) {
        // start always passes true for applyImmediately.
        context.startActivity(intent(context, deskCase, type, true));
    }

    /**
     * For the macro preview: the picked value is not applied but handed back to the screen that
     * asked for it, as a CaseFieldEvent on the event bus.
     */
    public static void startForResult(Context context, Case deskCase, Type type) {
        context.startActivity(intent(context, deskCase, type, false));
    }

    /**
     * Main screen and the case's view: where a notification about a case update leads.
     */
    public static TaskStackBuilder buildTaskStack(Context context, Case deskCase) {
        // Back from the case view leads to MainActivity instead of leaving the app.
        return TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, MainActivity.class))
                .addNextIntent(CaseViewActivity.intent(context, deskCase));
    }

    private static Intent intent(Context context, Case deskCase, Type type, boolean applyImmediately) {
        return new Intent(context, CaseFieldSelectionActivity.class)
                .putExtra(EXTRA_CASE, deskCase)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_APPLY_IMMEDIATELY, applyImmediately);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before voiceInputDelegate is used further down.
        DeskApplication.sessionComponent().inject(this);
        ActivityDefaultContainerBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_default_container);

        Intent intent = getIntent();
        Case deskCase = (Case) intent.getSerializableExtra(EXTRA_CASE);
        // A missing EXTRA_APPLY_IMMEDIATELY defaults to true, the same as start. A missing
        // EXTRA_TYPE yields null, and the switch in createContainer then throws
        // NullPointerException.
        CaseFieldListContainer<?> container = createContainer((Type) intent.getSerializableExtra(EXTRA_TYPE),
                intent.getBooleanExtra(EXTRA_APPLY_IMMEDIATELY, true));
        // Loading waits for the container's callback instead of starting here, and the lambda
        // captures the case read from the intent.
        container.setCallback(() -> container.load(deskCase));

        Toolbar toolbar = container.getToolbar();
        toolbar.setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        // The navigation icon closes the screen directly, bypassing the search field handling in
        // onBackPressed.
        toolbar.setNavigationOnClickListener(v -> finish());

        subscriptions = new CompositeSubscription();
        // Each voice request from the container makes the delegate request voice input for this
        // activity; errors on the request stream are only logged.
        subscriptions.add(container.voiceInputRequests()
                .subscribe(ignored -> voiceInputDelegate.requestVoiceInput(this),
                        throwable -> Timber.e(throwable, "An error occurred while requesting voice input.")));
        // Results that the delegate picks up in onActivityResult reach the container through this
        // stream.
        container.subscribeTo(voiceInputDelegate.voiceInputs());

        // The container is added last, once its toolbar and streams are set up.
        binding.contentFrame.addView(container);
    }

    private CaseFieldListContainer<?> createContainer(Type type, boolean applyImmediately) {
        switch (type) {
            case GROUP:
                return new GroupSelectionContainer(this, applyImmediately);
            case AGENT:
                return new AgentSelectionContainer(this, applyImmediately);
            case PRIORITY:
                return new PrioritySelectionContainer(this, applyImmediately);
            case STATUS:
                return new StatusSelectionContainer(this, applyImmediately);
            case LABEL:
                return new CaseLabelSelectionContainer(this, applyImmediately);
            default:
                // This is reached by CUSTOMER, and the message names the type.
                throw new IllegalArgumentException("No selection screen for " + type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the delegate recognises the result, it returns true and the result stops here; any
        // other result goes to the superclass.
        if (!voiceInputDelegate.handleVoiceInputResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * While the search field is open it listens here and closes on Back; otherwise Back leaves.
     */
    @Override
    public void onBackPressed() {
        // hasObservers tells whether the search field is listening. If it is, Back is consumed and
        // the screen stays open.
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
        // Ends the voice request subscription so that no request reaches the delegate after the
        // activity is gone.
        SafeUtils.unsubscribeSafely(subscriptions);
        super.onDestroy();
    }
}
