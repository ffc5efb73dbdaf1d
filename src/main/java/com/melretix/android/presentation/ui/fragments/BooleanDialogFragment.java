/*
 * Shows a dialog with a single switch for editing one boolean. newInstance stores the title and
 * initial value in the fragment arguments. onCreateDialog reads them back, inflates the switch
 * layout and uses the title both as the dialog title and as the switch label. OK reports the
 * switch's current state to the listener, and Cancel reports a negative click. The listener must
 * be set before the user taps either button.
 */
package com.melretix.android.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.melretix.android.R;

/**
 * Dialog showing a single on/off switch for a boolean value
 */
public class BooleanDialogFragment extends DialogFragment {

    private String title = "";
    private Switch switchButton;
    private boolean value = false;
    private BooleanDialogListener listener;

    public interface BooleanDialogListener {
        public void onDialogPositiveClick(DialogInterface dialog, boolean newValue);
        public void onDialogNegativeClick(DialogInterface dialog);
    }

    /**
     * Keeping the values in the arguments bundle lets the framework restore them when it recreates
     * the fragment.
     */
    public static BooleanDialogFragment newInstance(String title, boolean value) {
        BooleanDialogFragment frag = new BooleanDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("value", value);
        frag.setArguments(args);
        return frag;
    }

    public void setBooleanDialogListener(BooleanDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the defaults stay: an empty title and an unchecked switch.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            value = getArguments().getBoolean("value");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_boolean_dialog, null);
        switchButton = (Switch) v.findViewById(R.id.boolean_toggle);
        switchButton.setText(title);
        switchButton.setChecked(value);
        // isChecked is read when OK is tapped, so the listener gets the toggled state, not the
        // initial value.
        builder
        .setView(v)
        .setTitle(title)
        .setPositiveButton(R.string.dialog_button_ok, (dialog, id) -> listener.onDialogPositiveClick(dialog, switchButton.isChecked()))
        .setNegativeButton(R.string.dialog_button_cancel, (dialog, id) -> listener.onDialogNegativeClick(dialog));
        return builder.create();
    }
}
