/*
 * Shows a date picker whose start date comes from the fragment arguments. newInstance stores the
 * date under fixed keys, so the values survive when the system recreates the fragment.
 * onCreateDialog reads them back, falling back to today's fields, and builds a DatePickerDialog.
 * Its date-set callback and its negative button both forward to the listener set through
 * setDateDialogListener.
 */
package com.melretix.android.presentation.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melretix.android.R;

import java.util.Calendar;

/**
 * Date picker dialog for a date value; the month is zero-based, as in {@link Calendar}.
 */
public class DateDialogFragment extends DialogFragment {

    /**
     * Argument bundle keys; newInstance and onCreateDialog must use the same ones.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    /**
     * Not kept in the arguments, so a fragment the system recreates has it null until
     * setDateDialogListener is called again.
     */
    private DateDialogListener listener;

    /**
     * Callbacks from the dialog buttons; a listener must be set before either button is pressed or
     * the click throws.
     */
    public interface DateDialogListener {
        void onDateDialogOk(int year, int month, int day);
        void onDateDialogCancel();
    }

    /**
     * month is zero-based, so March is passed as 2.
     */
    public static DateDialogFragment newInstance(int year, int month, int day) {
        DateDialogFragment frag = new DateDialogFragment();
        Bundle args = new Bundle();
        args.putInt(YEAR, year);
        args.putInt(MONTH, month);
        args.putInt(DAY, day);
        frag.setArguments(args);
        return frag;
    }

    public void setDateDialogListener(DateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the picker starts at today.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Each key falls back on its own, so a bundle that lacks only DAY still uses the stored
        // year and month.
        if (getArguments() != null) {
            year = getArguments().getInt(YEAR, year);
            month = getArguments().getInt(MONTH, month);
            day = getArguments().getInt(DAY, day);
        }
        // The date set callback is the OK button.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (view, pickedYear, pickedMonth, pickedDay) -> listener.onDateDialogOk(pickedYear, pickedMonth, pickedDay),
                year, month, day);
        // Replaces the dialog's negative button so that a cancel tap reaches the listener; a back
        // press does not go through this button listener.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_button_cancel),
                (d, which) -> listener.onDateDialogCancel());
        return dialog;
    }
}
