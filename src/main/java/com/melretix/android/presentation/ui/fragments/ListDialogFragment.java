/*
 * Single-choice list dialog. newInstance stores the items, the preselected item and the title as
 * arguments. onCreateDialog turns the preselected string into an index, and each tap stores the
 * tapped index in newSelectedItem. OK passes the item string at that index to the listener, and
 * Cancel reports a cancel. For example, with items {"A","B","C"} and "B" preselected, OK without a
 * tap returns "B", and after tapping "C" it returns "C".
 */
package com.melretix.android.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melretix.android.R;

/**
 * A generic list selection dialog that is also capable of displaying
 * a title and action buttons
 */
public class ListDialogFragment extends DialogFragment {

    private static final String SELECTED_ITEM = "selectedItem";
    private static final String TITLE = "title";
    private static final String ITEMS = "items";

    private String[] items = new String[0];
    /**
     * Index into items, read when OK is tapped.
     */
    private int newSelectedItem;
    private ListDialogListener listener;

    public interface ListDialogListener {
        void onListDialogOk(DialogInterface dialog, String selectedItem);
        void onListDialogCancel(DialogInterface dialog);
    }

    public static ListDialogFragment newInstance(String selectedItem, String title, String[] items) {
        ListDialogFragment frag = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putString(SELECTED_ITEM, selectedItem);
        args.putString(TITLE, title);
        args.putStringArray(ITEMS, items);
        frag.setArguments(args);
        return frag;
    }

    public void setListDialogListener(ListDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Linear search with equals, so the first match wins among duplicates. Returns -1 when the
     * item is absent or null, since equals(null) is false.
     */
    private int getSelectedIndex(String selectedItem) {
        int selectedIndex = -1;
        int length = items.length;
        for (int i = 0; i < length; i++) {
            String item = items[i];
            if (item.equals(selectedItem)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // -1 makes setSingleChoiceItems show no item checked.
        int selectedIndex = -1;
        String title = "";
        if (getArguments() != null) {
            // Replaces the empty default array, so the lookup on the next line searches the passed
            // items.
            items = getArguments().getStringArray(ITEMS);
            selectedIndex = getSelectedIndex(getArguments().getString(SELECTED_ITEM));
            title = getArguments().getString(TITLE);
        }
        // Confirming without touching the list keeps the preselected item
        if (selectedIndex >= 0) {
            newSelectedItem = selectedIndex;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
        .setTitle(title)
        .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> newSelectedItem = which)
        .setPositiveButton(R.string.dialog_button_ok, (dialog, id) -> listener.onListDialogOk(dialog, items[newSelectedItem]))
        .setNegativeButton(R.string.dialog_button_cancel, (dialog, id) -> listener.onListDialogCancel(dialog));
        return builder.create();
    }
}
