/*
 * Walks the sign-in screens by hand under Robolectric. The constructor builds LoginActivity, reads
 * the intent it started for DeskAuthenticatorActivity, builds that, and then builds the site-name
 * screen the authenticator started. Each later step reads the next started intent from the shadow
 * of the screen that started it. Results go back through receiveResult on the caller's shadow,
 * because Robolectric does not deliver them on its own. Callers follow the flow's order:
 * enterSiteName or cancelSiteName, then followAuthorizePage and openInWebView, then acceptEula.
 * waitFor and idle run the main looper, so posted work and replies from the network get handled.
 */
package com.melretix.android.presentation.auth;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.activities.EulaActivity;
import com.melretix.android.presentation.ui.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Plays the host's part in signing in under Robolectric, and no more: the system's account service
 * (it asks the app's authenticator for its sign-in screen, as the system does through
 * DeskAuthenticatorService; tests install it with {@code @Config(shadows = AccountService.class)}),
 * the activity manager (it starts the screens the app asks for and hands their results back) and
 * the browser under the WebView (it follows the authorize address to its redirect and gives that
 * to the WebViewClient the app set). Each screen it starts is handed to {@code onScreen}, but for
 * DeskAuthenticatorActivity's: it shows the authorize page, which Robolectric's WebView does not draw.
 */
public final class SignInHost {

    /**
     * login and auth stay the same for the whole flow; siteName is replaced each time
     * nextSiteNameScreen runs.
     */
    public final LoginActivity login;
    public final DeskAuthenticatorActivity auth;
    public DeskSiteNameActivity siteName;
    /**
     * Kept so that the authenticator's result can reach login under the same request it was
     * started with.
     */
    private final Intent authIntent;
    private Intent siteNameIntent;
    private final Consumer<Activity> onScreen;

    /** Launches LoginActivity and follows it to the site-name screen. */
    public SignInHost(Consumer<Activity> onScreen) {
        this.onScreen = onScreen;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling runs LoginActivity's posted work, including the addAccount callback that
        // AccountService posts, before its started activity is read.
        idle();
        onScreen.accept(login);
        authIntent = shadowOf(login).getNextStartedActivity();
        auth = Robolectric.buildActivity(DeskAuthenticatorActivity.class, authIntent).setup().get();
        nextSiteNameScreen();
    }

    /** Starts the site-name screen the authenticator asked for; null if it asked for none. */
    public DeskSiteNameActivity nextSiteNameScreen() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call gets the
        // next pending one, or null when none is left.
        siteNameIntent = shadowOf(auth).getNextStartedActivity();
        siteName = siteNameIntent == null ? null
                : Robolectric.buildActivity(DeskSiteNameActivity.class, siteNameIntent).setup().get();
        return siteName;
    }

    /** Types the name and continues; waits for the authorize page or an error dialog. */
    public void enterSiteName(String name) {
        ((EditText) siteName.findViewById(R.id.site_name_input)).setText(name);
        onScreen.accept(siteName);
        siteName.findViewById(R.id.btn_continue).performClick();
        // The site-name result reaches the authenticator, which then fetches a request token. The
        // wait ends on a loaded authorize page, an error dialog, or waitFor's limit.
        shadowOf(auth).receiveResult(siteNameIntent, shadowOf(siteName).getResultCode(), shadowOf(siteName).getResultIntent());
        waitFor(() -> authorizeUrl() != null || dialog() != null);
    }

    /** Leaves the site-name screen with back. */
    public void cancelSiteName() {
        // Back finishes the screen with its result, which is then delivered by hand; SignInTest
        // checks that the authenticator finishes on it.
        siteName.onBackPressed();
        shadowOf(auth).receiveResult(siteNameIntent, shadowOf(siteName).getResultCode(), shadowOf(siteName).getResultIntent());
    }

    public String authorizeUrl() {
        // Null until the authenticator has put a WebView in its frame; after that, the last url
        // loaded into it.
        return webView() == null ? null : shadowOf(webView()).getLastLoadedUrl();
    }

    /** The browser opens the authorize page; returns the address it redirects to. */
    public String followAuthorizePage() throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(authorizeUrl()).openConnection();
        // Redirects are not followed, so the Location header holds the callback address itself
        // rather than the page behind it. getHeaderField returns null if there is no such header.
        page.setInstanceFollowRedirects(false);
        try {
            return page.getHeaderField("Location");
        } finally {
            // disconnect runs even if reading the headers throws.
            page.disconnect();
        }
    }

    /** The browser is sent to the url; waits until sign-in ends or an error dialog shows. */
    public void openInWebView(String url) {
        // The app's WebViewClient is called directly, as a real WebView calls it when it
        // navigates, so the app sees the callback url and the verifier in it.
        shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), url);
        // Sign-in has ended once the authenticator is finishing; a refusal shows a dialog instead.
        waitFor(() -> auth.isFinishing() || dialog() != null);
    }

    /**
     * Hands the sign-in result to the launcher, accepts the licence screen it opens, and returns
     * what the launcher starts next.
     */
    public Intent acceptEula() {
        // Delivering the authenticator's result to login makes login start the licence screen,
        // which is read next.
        shadowOf(login).receiveResult(authIntent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Intent eulaIntent = shadowOf(login).getNextStartedActivity();
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, eulaIntent).setup().get();
        onScreen.accept(eula);
        eula.findViewById(R.id.btn_accept).performClick();
        // The licence result makes login start its next screen. That intent is returned, or null
        // if login started nothing.
        shadowOf(login).receiveResult(eulaIntent, shadowOf(eula).getResultCode(), shadowOf(eula).getResultIntent());
        return shadowOf(login).getNextStartedActivity();
    }

    private WebView webView() {
        // The WebView is taken to be the frame's first child. An empty frame gives null, and a
        // missing frame throws NullPointerException.
        return (WebView) ((ViewGroup) auth.findViewById(R.id.webview_frame)).getChildAt(0);
    }

    /** The dialog on screen, if any. */
    public static AlertDialog dialog() {
        // ShadowAlertDialog keeps the latest dialog even after it is dismissed, so isShowing
        // screens out one that has already closed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void clickOk() {
        // Throws NullPointerException when no dialog is showing. The idle afterwards runs the work
        // the click posts.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls at most 200 times with 25 ms between checks, about 5 seconds, idling the main
        // looper each time. It returns without failing once the limit passes, so callers assert
        // after it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                // Sleeping gives background threads, such as network calls, time to post their
                // results before the next idle.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so waitFor needs no throws clause and fits in lambdas.
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's account service: adding an account asks the app's authenticator. */
    @Implements(AccountManager.class)
    public static class AccountService extends ShadowAccountManager {
        /**
         * Calls DeskAuthenticator.addAccount directly with a null response and wraps the Bundle it
         * returns in a future that is already done.
         */
        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType,
                String[] requiredFeatures, Bundle options, Activity activity,
                AccountManagerCallback<Bundle> callback, Handler handler) {
            Bundle result = new DeskAuthenticator(RuntimeEnvironment.getApplication())
                    .addAccount(null, accountType, authTokenType, requiredFeatures, options);
            // The future is complete from the start: it cannot be cancelled, and getResult never
            // blocks.
            AccountManagerFuture<Bundle> future = new AccountManagerFuture<Bundle>() {
                @Override public boolean cancel(boolean interrupt) { return false; }
                @Override public boolean isCancelled() { return false; }
                @Override public boolean isDone() { return true; }
                @Override public Bundle getResult() { return result; }
                @Override public Bundle getResult(long timeout, TimeUnit unit) { return result; }
            };
            // The callback is posted to the main looper rather than run at once, so it runs on the
            // next idle. A null callback throws only when the post runs.
            new Handler(Looper.getMainLooper()).post(() -> callback.run(future));
            return future;
        }
    }
}
