/*
 * Multi-choice dialog that returns the whole set of checked flags. The arguments hold the title,
 * the choices and the initial flags. onCreateDialog copies the flags into newSelItems and hands
 * that array to the AlertDialog, which writes each toggle into it. This is why the empty change
 * listener is enough. OK passes the updated array to the listener; Cancel does nothing.
 */
package com.melretix.android.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melretix.android.R;

import java.util.Arrays;

public class MultiSelectDialogFragment extends DialogFragment {
    /**
     * The listener receives this same array, not a copy.
     */
    private boolean[] newSelItems;
    private MultiSelectDialogListener listener;

    public interface MultiSelectDialogListener {
        public void onDialogPositiveClick(DialogInterface dialog, boolean[] selectedItems);
    }

    public static MultiSelectDialogFragment newInstance(String title, String[] choices, boolean[] selItems) {
        MultiSelectDialogFragment frag = new MultiSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("choices", choices);
        args.putBooleanArray("selItems", selItems);
        frag.setArguments(args);
        return frag;
    }

    public void setMultiSelectDialogListener(MultiSelectDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        String[] choices = getArguments().getStringArray("choices");
        // Must have the same length as choices, because the dialog pairs them by position.
        boolean[] origItems = getArguments().getBooleanArray("selItems");

        // The copy leaves the bundle's flags untouched, so a recreated dialog starts again from
        // the initial selection. For example, starting from {true,false}, checking the second
        // choice gives {true,true} here while the arguments still hold {true,false}.
        newSelItems = Arrays.copyOf(origItems, origItems.length);

        return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMultiChoiceItems(choices, newSelItems, (dialog, which, isChecked) -> {})
                    .setPositiveButton(R.string.dialog_button_ok, (dialog, whichButton) -> listener.onDialogPositiveClick(dialog, newSelItems))
                    .setNegativeButton(R.string.dialog_button_cancel, (dialog, whichButton) -> {})
                    .create();
    }
}
