/*
 * Stands in for Google Play services' instance id (play-services-iid, not served here). Tokens are
 * made on this machine: a random token per authorized entity and scope, kept in the app's private
 * preferences so it stays the same until the app's data is cleared.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFERENCES_NAME = "com.google.android.gms.iid.InstanceID";

    private static InstanceID instance;

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the token for the authorized entity (the sender id) and scope, making one the first
     * time.
     */
    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            // Only a failed write throws here; the library's getToken asks Google's servers and
            // also throws when that network call fails.
            if (!preferences.edit().putString(key, token).commit()) {
                throw new IOException("The token could not be stored.");
            }
        }
        return token;
    }
}
