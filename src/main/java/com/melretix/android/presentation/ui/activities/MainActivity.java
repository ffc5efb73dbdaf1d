/*
 * onCreate injects from the session graph, sets the layout, inflates the toolbar menu and
 * registers for EventBus events, in that order. The order matters because the menu and a sticky
 * logout event both need the binding and the subscription set. Back goes to the drawer while it
 * observes backClicks, and case updates go to the container. A logout event runs the logout use
 * case and returns to sign-in. All Rx subscriptions live in one CompositeSubscription that is
 * released in onDestroy.
 */
package com.melretix.android.presentation.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ActivityMainBinding;
import com.melretix.android.domain.usecase.ILogout;
import com.melretix.android.presentation.event.CaseUpdatedEvent;
import com.melretix.android.presentation.event.UserLogoutEvent;
import com.melretix.android.presentation.injector.annotation.qualifier.AppLogout;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.push.DeskPushManager;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The main screen of a signed in agent: the filtered case list with its filter drawer, both done
 * by the CaseListContainer. Its toolbar leads to search, help and settings; a logout chosen in the
 * settings is carried out here.
 */
public class MainActivity extends AppCompatActivity implements BackClickObservable {

    /**
     * Set by DeskAuthenticatorActivity on a successful sign-in and passed on by LoginActivity.
     */
    static final String EXTRA_USER_LOGGED_IN = "com.melretix.android.EXTRA_USER_LOGGED_IN";

    @Inject AnalyticsManager analyticsManager;
    @Inject AppNavigator appNavigator;
    @Inject EventBus eventBus;
    @Inject DeskPushManager deskPushManager;
    @Inject @AppLogout ILogout logout;
    @Inject DeskNotificationManager deskNotificationManager;

    /**
     * A PublishSubject keeps no past items, so an observer sees only the Back presses made after
     * it subscribes.
     */
    private final PublishSubject<Void> backClicks = PublishSubject.create();
    private ActivityMainBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskApplication.sessionComponent().inject(this);
        // The session's handler of background job results is made, and registers itself, on first
        // request; it then lives as long as the session graph.
        DeskApplication.sessionComponent().appEventHandler();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Must exist before inflateMenu, which adds to it, and before register, because a sticky
        // logout event is delivered during register and adds to it too.
        subscriptions = new CompositeSubscription();
        inflateMenu();
        eventBus.register(this);
        // Push registration runs on every creation, including recreation.
        deskPushManager.registerPush();

        // Only a fresh start is tagged, so a rotation does not count as another launch or login.
        if (savedInstanceState == null) {
            analyticsManager.tagEventAppLaunched();
            if (getIntent().getBooleanExtra(EXTRA_USER_LOGGED_IN, false)) {
                analyticsManager.tagEventAgentClientLogin();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The agent is looking at the app, so the notifications posted meanwhile are cleared.
        deskNotificationManager.cancelAllNotifications();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches the container while the subscriptions are
        // released.
        eventBus.unregister(this);
        SafeUtils.unsubscribeSafely(subscriptions);
        super.onDestroy();
    }

    /**
     * While the filter drawer is open it listens here and closes on Back; otherwise Back leaves.
     */
    @Override
    public void onBackPressed() {
        if (backClicks.hasObservers()) {
            // Void items carry no value, so null is emitted.
            backClicks.onNext(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Observable<Void> getBackButtonClickObservable() {
        return backClicks;
    }

    /**
     * Keeps the list in step with cases changed on other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CaseUpdatedEvent event) {
        binding.caseListContainer.onCaseEvent(event);
    }

    /**
     * Posted by the settings screen. Once the logout has finished, the sign-in starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserLogoutEvent event) {
        // Removed at once, so this event is not delivered again to this subscriber or a later one.
        eventBus.removeStickyEvent(event);
        // Only completion navigates; onNext items are ignored, and an error is logged while the
        // agent stays on this screen.
        subscriptions.add(logout.getLogoutObservable()
                .subscribe(ignored -> {
                }, throwable -> Timber.e(throwable, "An error occurred while logging out."), () -> {
                    appNavigator.navigateToLogin(this);
                    // Finishing after the navigation leaves no case list behind the sign-in
                    // screen.
                    finish();
                }));
    }

    private void inflateMenu() {
        Toolbar toolbar = binding.caseListContainer.getToolbar();
        // The click listener is set only after the menu has been inflated. An inflation error is
        // logged at info level without the exception, and the menu then has no listener.
        subscriptions.add(UiUtils.inflateMenuObservable(toolbar, R.menu.menu_main)
                .subscribe(ignored -> toolbar.setOnMenuItemClickListener(this::onMenuItemClicked),
                        throwable -> Timber.i("An error occurred while inflating the menu.")));
    }

    private boolean onMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Search opens from the centre of the search action; from the top left corner if
                // the action has no view of its own.
                View searchView = binding.caseListContainer.getToolbar().findViewById(R.id.action_search);
                int[] center = searchView != null
                        ? UiUtils.getCenterOfViewOnScreen(this, searchView) : new int[]{0, 0};
                appNavigator.navigateToSearch(this, center[0], center[1]);
                return true;
            case R.id.action_help:
                appNavigator.navigateToHelpTopics(this);
                return true;
            case R.id.action_settings:
                appNavigator.navigateToSettings(this);
                return true;
            default:
                // Unknown items are reported as not consumed.
                return false;
        }
    }
}
