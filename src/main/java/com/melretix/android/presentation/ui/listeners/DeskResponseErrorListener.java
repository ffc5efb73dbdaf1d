package com.melretix.android.presentation.ui.listeners;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.fragments.ErrorDialogFragment;

/** Listener for response errors. Displays error messaging and dialogs. */
public class DeskResponseErrorListener {

    private Activity activity;
    private DeskResponseErrorCallback callback;
    private String defaultMessage;

    /** Constructor that will use R.string.error_msg as default error message */
    public DeskResponseErrorListener(Activity activity) {
        this.initialize(activity, "", null);
    }

    /** Constructor that will use R.string.error_msg as default error message and a callback.
     * @param callback: called when the error dialog is closed */
    public DeskResponseErrorListener(Activity activity, DeskResponseErrorCallback callback) {
        this.initialize(activity, "", callback);
    }

    /** constructor with customized default error message */
    public DeskResponseErrorListener(Activity activity, String defaultMessage) {
        this.initialize(activity, defaultMessage, null);
    }

    /** constructor with customized default error message and callback.
     * @param callback: called when the error dialog is closed */
    public DeskResponseErrorListener(Activity activity, String defaultMessage,
                                     DeskResponseErrorCallback callback) {
        this.initialize(activity, defaultMessage, callback);
    }

    /** sets up the environment to handle http response errors */
    public void initialize(Activity activity, String defaultErrorMessage,
                           DeskResponseErrorCallback errorCallback) {
        this.activity = activity;
        this.callback = errorCallback;

        // An empty or null message falls back to R.string.error_msg, so defaultMessage is never
        // empty after this runs.
        if(TextUtils.isEmpty(defaultErrorMessage)) {
            // Uses the activity just stored, so a null activity throws here when the default
            // message is needed.
            defaultMessage = activity.getString(R.string.error_msg);
        } else {
            defaultMessage = defaultErrorMessage;
        }
    }


    /**
     * Every error, including null, ends in a dialog showing the default message.
     */
    public void onErrorResponse(Throwable error) {
        String errorFriendlyMessage = createMsg(error);
        showErrorDialog(errorFriendlyMessage);
    }

    /** Returns the message to show for the given error; currently always the default message. */
    private String createMsg(Throwable error) {
        if (error == null)
            return defaultMessage;

        return defaultMessage;
    }

    /** Displays the default ERROR dialog. */
    public void showErrorDialog(String message) {
        DialogFragment newFragment = ErrorDialogFragment.newInstance(message);

        // A freshly created fragment has no dialog until it is shown, so this branch may do
        // nothing.
        if(newFragment.getDialog() != null) {
            newFragment.getDialog().setCanceledOnTouchOutside(true);
        }

        ((ErrorDialogFragment) newFragment).setErrorDialogListener(new ErrorDialogListener());
        // With no activity nothing is shown and the callback never fires.
        if (activity != null)
            newFragment.show(activity.getFragmentManager(), "errordialog");
    }

    public interface DeskResponseErrorCallback {
        public void onResponseError();
    }

    /**
     * Inner class so it can reach the outer callback; the callback runs only when the user presses
     * OK.
     */
    public class ErrorDialogListener implements ErrorDialogFragment.ErrorDialogListener {

        public ErrorDialogListener() {
        }

        @Override
        public void onErrorDialogOk(DialogInterface dialog) {
            if(callback != null) {
                callback.onResponseError();
            }
        }
    }

}
