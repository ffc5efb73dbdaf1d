/*
 * Stores and reads the signed-in session through Android's AccountManager, which serves as the
 * only store, using one account of a fixed type. Every read and write first looks that account up
 * by type. The getters therefore return null until storeSession has run, and return null again
 * after clearSession. hasValidSession builds on the three getters, and clearSession drops all
 * three values at once by removing the account.
 */
package com.melretix.android.presentation.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.text.TextUtils;

/**
 * Keeps the signed-in session in the AccountManager: one account of type com.melretix.account
 * named "desk" (as DeskAuthenticatorActivity reports it), holding the site name and token secret
 * as user data and the access token as its auth token.
 */
public class DeskSessionManager {

    public static final String ACCOUNT_TYPE = "com.melretix.account";

    public static final String AUTH_TOKEN_TYPE = ACCOUNT_TYPE;

    private static final String ACCOUNT_NAME = "desk";

    private static final String KEY_SITE_NAME = "site_name";

    private static final String KEY_TOKEN_SECRET = "token_secret";

    private final AccountManager accountManager;

    public DeskSessionManager(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Creates the account if there is none yet and stores the session on it, replacing any
     * earlier one.
     */
    public void storeSession(String siteName, String token, String tokenSecret) {
        // The account is reused when present, so a second sign-in overwrites the values on the
        // same account rather than adding another one.
        Account account = getAccount();
        if (account == null) {
            account = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
            // No password and no initial user data are given; all session values are set just
            // below.
            accountManager.addAccountExplicitly(account, null, null);
        }
        accountManager.setUserData(account, KEY_SITE_NAME, siteName);
        accountManager.setUserData(account, KEY_TOKEN_SECRET, tokenSecret);
        // The access token goes into the auth token cache, where getToken reads it back with
        // peekAuthToken.
        accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, token);
    }

    /**
     * A session is valid when site name, token and token secret are all present.
     */
    public boolean hasValidSession() {
        // Each getter looks the account up again, so this makes three lookups. An absent account
        // gives null, which TextUtils.isEmpty treats as empty.
        return !TextUtils.isEmpty(getSiteName())
                && !TextUtils.isEmpty(getToken())
                && !TextUtils.isEmpty(getTokenSecret());
    }

    public String getSiteName() {
        Account account = getAccount();
        return account == null ? null : accountManager.getUserData(account, KEY_SITE_NAME);
    }

    public String getToken() {
        Account account = getAccount();
        // peekAuthToken only reads the cached token and does not call the authenticator, so a
        // token that was never set comes back as null.
        return account == null ? null : accountManager.peekAuthToken(account, AUTH_TOKEN_TYPE);
    }

    public String getTokenSecret() {
        Account account = getAccount();
        return account == null ? null : accountManager.getUserData(account, KEY_TOKEN_SECRET);
    }

    /**
     * Removes the account and with it the stored session.
     */
    @SuppressWarnings("deprecation") // removeAccountExplicitly needs API 22
    public void clearSession() {
        Account account = getAccount();
        if (account != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
            } else {
                accountManager.removeAccount(account, null, null);
            }
        }
    }

    private Account getAccount() {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        // When several accounts of the type exist, the first one returned is used; with none,
        // every caller treats the session as absent.
        return accounts.length > 0 ? accounts[0] : null;
    }
}
