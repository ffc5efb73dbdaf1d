/*
 * Answers the Android AccountManager for the app's account type. A request to add an account, or a
 * token request for an account with no stored token, gets back a Bundle holding an Intent for
 * DeskAuthenticatorActivity together with the caller's response object, so that screen can deliver
 * its result to the original request. A stored token is returned at once, and every feature query
 * answers false.
 */
package com.melretix.android.presentation.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melretix.android.presentation.manager.DeskSessionManager;

/**
 * Authenticator of the com.melretix.account accounts. Adding an account, or asking for a token
 * the account does not hold, leads to DeskAuthenticatorActivity, which signs in and stores the
 * session.
 */
public class DeskAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;

    public DeskAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        // The account type, token type, features and options are not read; every add goes through
        // the sign-in screen.
        return signInIntent(response);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        // Looks up the token under DeskSessionManager.AUTH_TOKEN_TYPE, whatever authTokenType the
        // caller asked for; peekAuthToken only reads the cached value and makes no request.
        String token = AccountManager.get(context).peekAuthToken(account, DeskSessionManager.AUTH_TOKEN_TYPE);
        // A null token and an empty token both count as having none.
        if (TextUtils.isEmpty(token)) {
            return signInIntent(response);
        }
        // Account name, account type and token are the keys AccountManager reads from a successful
        // token result.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, token);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) {
        // False for any list of features, an empty one included.
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    private Bundle signInIntent(AccountAuthenticatorResponse response) {
        Intent intent = new Intent(context, DeskAuthenticatorActivity.class);
        // Passing the response on lets the activity report the outcome to the AccountManager
        // caller that is still waiting for it.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }
}
