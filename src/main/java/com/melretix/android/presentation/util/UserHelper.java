/*
 * Builds the current user's label by putting the localized "me" string, read through the
 * application singleton, in parentheses before the user's name.
 */
package com.melretix.android.presentation.util;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.java.apiclient.model.User;

public final class UserHelper {

    private UserHelper() {
        // not called
    }

    public static String getCurrentUserName(User user) {
        return getCurrentUserNamePrefix() + " " + user.getName();
    }

    public static String getCurrentUserNamePrefix() {
        return "(" + DeskApplication.get().getString(R.string.me) + ")";
    }
}
