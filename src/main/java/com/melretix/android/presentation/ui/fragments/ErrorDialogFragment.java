/*
 * Shows an error message with a single OK button and records the message with analytics. onCreate
 * injects the analytics manager from the session component. DialogFragment always runs onCreate
 * before onCreateDialog, so the field is set before it is used. Tapping OK notifies the listener
 * if one is set.
 */
package com.melretix.android.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;

import javax.inject.Inject;

public class ErrorDialogFragment extends DialogFragment {

    public interface ErrorDialogListener {
        void onErrorDialogOk(DialogInterface dialog);
    }

    /**
     * Optional: the OK handler checks for null before calling it.
     */
    public ErrorDialogListener listener;

    @Inject AnalyticsManager analyticsManager;

    public static ErrorDialogFragment newInstance(String errorMsg) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", errorMsg);
        frag.setArguments(args);
        return frag;
    }

    public void setErrorDialogListener(ErrorDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments built by newInstance; otherwise getArguments returns null.
        String errorMsg = getArguments().getString("msg");
        // Runs each time the dialog is built, including when the dialog is recreated, so one error
        // can be tagged more than once.
        analyticsManager.tagEventError(errorMsg);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setMessage(errorMsg)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, id) -> {
                    if (listener != null) {
                        listener.onErrorDialogOk(dialog);
                    }
                });
        return builder.create();
    }
}
