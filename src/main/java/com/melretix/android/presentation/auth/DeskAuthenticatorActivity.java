package com.melretix.android.presentation.auth;

import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.DeskSessionManager;
import com.melretix.android.presentation.ui.fragments.headless.OAuthHelper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main activity for managing login and OAuth. This activity first prompts the user for their
 * site name. Then OAuth is performed via a webview. Given an access token, this
 * activity creates a new account for this current application.
 */
public class DeskAuthenticatorActivity extends AccountAuthenticatorActivity implements OAuthHelper.OAuthListener {

    /**
     * Request code matched in onActivityResult to tell the site-name result apart.
     */
    private static final int REQUEST_ENTER_SITE = 1;

    /**
     * Set by attemptLogin and reused when storing the session and when retrying after an
     * access-token error.
     */
    private String siteName;

    @InjectView(R.id.progressbar) ProgressBar progressBar;
    @InjectView(R.id.webview_frame) FrameLayout webViewFrame;

    @Inject DeskSessionManager sessionManager;

    private WebView webView;

    private OAuthHelper oAuthHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DeskApplication.applicationComponent().inject(this);
        setContentView(R.layout.activity_authenticator);
        // Runs after setContentView so that the progress bar and WebView frame exist in the
        // inflated layout.
        ButterKnife.inject(this);
        launchSiteNameActivity();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Cookies are cleared and any earlier WebView is removed, so each attempt starts without
        // the previous login page's state and the frame holds a single WebView.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        webViewFrame.removeAllViews();
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                Timber.d("Loading page: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String uri) {
                boolean overrideUrl = false;
                if (uri != null &&
                    uri.contains("desk://android-oauth-success")) {
                    retrieveAccessToken(uri);
                    overrideUrl = true;
                } else {
                    Timber.d("Callback not authorize yet");
                }
                return overrideUrl;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("Page loaded. Url: " + url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webViewFrame.addView(webView);
    }

    private void launchSiteNameActivity() {
        DeskSiteNameActivity.startForResult(this, REQUEST_ENTER_SITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_ENTER_SITE == requestCode && RESULT_OK == resultCode) {
            // A cancelled or failed site-name result finishes this activity in the branch
            // below.
            attemptLogin(data.getStringExtra("com.melretix.android.apiclient.SITE_NAME"));
        } else if (REQUEST_ENTER_SITE == requestCode) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The WebView must exist before the request token is requested, because
     * onRequestTokenUrlRetrieved loads the auth page into it.
     */
    private void attemptLogin(String siteName) {
        setupWebView();

        this.siteName = siteName;
        oAuthHelper = OAuthHelper.attach(this);
        retrieveRequestToken();
    }

    private void retrieveRequestToken() {
        progressBar.setVisibility(View.VISIBLE);
        oAuthHelper.retrieveRequestTokenUrl(siteName);
    }

    @Override
    public void onRequestTokenUrlRetrieved(String authPageUrl) {
        progressBar.setVisibility(View.GONE);
        loadAuthPage(authPageUrl);
    }

    private void loadAuthPage(String authPageUrl) {
        webView.loadUrl(authPageUrl);
    }

    @Override
    public void onRequestTokenError() {
        progressBar.setVisibility(View.GONE);
        showSiteNameError();
    }

    private void showSiteNameError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.oauth_error)
                .setNeutralButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cancelAuth();
                    }
                })
                .create()
                .show();
    }

    private void retrieveAccessToken(String uri) {
        progressBar.setVisibility(View.VISIBLE);
        // Uri.getQueryParameter returns the first oauth_verifier value, or null when the callback
        // carries none.
        String oAuthVerifier = Uri.parse(uri).getQueryParameter("oauth_verifier");
        oAuthHelper.retrieveAccessToken(oAuthVerifier);
    }

    @Override
    public void onAccessTokenRetrieved(String accessToken, String accessTokenSecret) {
        progressBar.setVisibility(View.GONE);
        completeLogin(accessToken, accessTokenSecret);
    }

    /**
     * Detaching here means the OK button's attemptLogin call attaches a new helper and restarts
     * from the request token with the same site name.
     */
    @Override
    public void onAccessTokenError() {
        OAuthHelper.detach(this);
        showLoginError();
    }

    /**
     * Stores the session before building the result. The same bundle then goes to
     * setAccountAuthenticatorResult for the AccountManager caller and to setResult for an
     * activity-result caller, and the activity finishes.
     */
    private void completeLogin(String token, String tokenSecret) {
        sessionManager.storeSession(siteName, token, tokenSecret);

        Bundle data = new Bundle();
        data.putString(AccountManager.KEY_ACCOUNT_NAME, "desk");
        data.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.melretix.account");
        data.putString(AccountManager.KEY_AUTHTOKEN, token);
        data.putBoolean("com.melretix.android.EXTRA_USER_LOGGED_IN", true);

        final Intent intent = new Intent();
        intent.putExtras(data);

        setAccountAuthenticatorResult(intent.getExtras());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showLoginError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_error_oauth)
                .setNeutralButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        attemptLogin(siteName);
                    }
                })
                .create()
                .show();
    }

    /**
     * Resets the WebView, which clears cookies and removes the loaded page, then detaches the
     * helper and reopens site-name entry; a non-OK result from that activity then finishes this
     * one.
     */
    private void cancelAuth() {
        progressBar.setVisibility(View.GONE);
        setupWebView();
        OAuthHelper.detach(this);
        launchSiteNameActivity();
    }

    /**
     * Back does not close the activity directly; it returns to site-name entry through cancelAuth.
     */
    @Override
    public void onBackPressed() {
        cancelAuth();
    }
}
