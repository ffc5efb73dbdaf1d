/*
 * onCreate decides between the main screen and sign-in, and onActivityResult then drives the two
 * steps, told apart by request code. A sign-in result leads to the licence, and an accepted
 * licence leads to MainActivity. Any cancel or failure finishes the activity.
 */
package com.melretix.android.presentation.ui.activities;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.DeskApplication;
import com.melretix.android.presentation.manager.DeskSessionManager;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The launcher. With a stored session it goes straight to {@link MainActivity}. Otherwise it adds
 * an account through the AccountManager, whose authenticator signs the agent in with
 * DeskAuthenticatorActivity and stores the session, then has the agent accept the licence
 * ({@link EulaActivity}) before the main screen. It shows nothing itself.
 */
public class LoginActivity extends AppCompatActivity {

    private static final int REQUEST_SIGN_IN = 1;
    private static final int REQUEST_EULA = 2;

    @Inject DeskSessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before hasValidSession is read below.
        DeskApplication.applicationComponent().inject(this);

        // A recreated activity is already waiting for the result of a step it started.
        if (savedInstanceState == null) {
            if (sessionManager.hasValidSession()) {
                // false tells MainActivity the agent did not sign in just now, so no login event
                // is tagged.
                startMain(false);
            } else {
                signIn();
            }
        }
    }

    /**
     * Asks the authenticator for its sign-in screen and starts it here, so that its result comes
     * back to onActivityResult.
     */
    private void signIn() {
        // With no Activity passed, the AccountManager does not launch the authenticator's screen;
        // it returns that screen's intent under KEY_INTENT. With no Handler, the callback runs on
        // the main thread.
        AccountManager.get(this).addAccount(DeskSessionManager.ACCOUNT_TYPE,
                DeskSessionManager.AUTH_TOKEN_TYPE, null, null, null, future -> {
                    try {
                        Intent signInIntent = future.getResult().getParcelable(AccountManager.KEY_INTENT);
                        startActivityForResult(signInIntent, REQUEST_SIGN_IN);
                    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                        Timber.e(e, "An error occurred while starting the sign-in.");
                        // Nothing is shown on failure; the launcher simply closes.
                        finish();
                    }
                }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_SIGN_IN == requestCode) {
            // Sign-in counts only with RESULT_OK and the flag set in the returned data; a missing
            // intent or flag is treated as a cancel.
            if (RESULT_OK == resultCode && data != null
                    && data.getBooleanExtra(MainActivity.EXTRA_USER_LOGGED_IN, false)) {
                EulaActivity.startForResult(this, REQUEST_EULA);
            } else {
                finish();
            }
        } else if (REQUEST_EULA == requestCode) {
            if (RESULT_OK == resultCode) {
                startMain(true);
            } else {
                // A decline by Back has already cleared the session there, so finishing here
                // leaves the agent signed out.
                finish();
            }
        }
    }

    /**
     * @param userLoggedIn whether the agent has just signed in, rather than coming back to a
     *                     stored session
     */
    private void startMain(boolean userLoggedIn) {
        startActivity(new Intent(this, MainActivity.class)
                .putExtra(MainActivity.EXTRA_USER_LOGGED_IN, userLoggedIn));
        // Finished after starting the main screen, so Back from there does not return to this
        // empty launcher.
        finish();
    }
}
