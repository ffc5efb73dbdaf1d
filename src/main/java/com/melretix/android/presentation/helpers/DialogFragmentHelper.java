/*
 * Static dialog utilities: a tag lookup that tells whether a fragment with that tag already
 * exists, and a check for keyboard actions that should submit a form.
 */
package com.melretix.android.presentation.helpers;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

public class DialogFragmentHelper {

    public static boolean checkIfDialogAlreadyOpen(final Activity activity,
                                                   final String dialogType) {
        return activity.getFragmentManager().findFragmentByTag(dialogType) != null;
    }

    /**
     * Done, Next and Go submit; any other action id returns false.
     */
    public static boolean actionIdShouldSubmitForm(int actionId) {
        return (actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_NEXT) ||
                (actionId == EditorInfo.IME_ACTION_GO);
    }

}
