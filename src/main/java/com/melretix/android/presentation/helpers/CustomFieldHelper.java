/*
 * Opens an edit dialog for one custom field and reports the value the user confirms back as a name
 * and string pair. showCustomFieldDialog maps the wrapper's subclass to a CustomFieldDataType.
 * showDialog then picks the matching fragment and wraps the caller's CustomFieldDialogListener in
 * an adapter for that type. Each show method adds its fragment under a fixed tag unless a fragment
 * with that tag is already present. On confirm, the adapter turns the result into a string and
 * calls onPositiveButtonClick; the text and date adapters do this only if the value changed, and
 * cancelling reports nothing.
 */
package com.melretix.android.presentation.helpers;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.text.InputType;

import com.melretix.android.presentation.mvp.model.CustomFieldWrapper;
import com.melretix.android.presentation.ui.fragments.BooleanDialogFragment;
import com.melretix.android.presentation.ui.fragments.DateDialogFragment;
import com.melretix.android.presentation.ui.fragments.ListDialogFragment;
import com.melretix.android.presentation.ui.fragments.TextDialogFragment;
import com.melretix.android.presentation.util.DateFormatUtils;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.CustomFieldDataType;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * CustomFieldHelper for MVP to handle dialog listeners and initialization. Handles different kinds
 * of custom fields.
 */
public final class CustomFieldHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private CustomFieldHelper() {

    }

    /**
     * Dispatches on the concrete wrapper subclass. A null wrapper or any other subclass matches no
     * branch, so no dialog opens and the listener is never called.
     */
    public static void showCustomFieldDialog(final Activity activity,
                                             final CustomFieldWrapper customField,
                                             final CustomFieldDialogListener customFieldDialogListener) {
        if (customField instanceof CustomFieldWrapper.StringCustomFieldWrapper) {
            CustomFieldHelper.showDialog(activity, customFieldDialogListener, customField,
                    CustomFieldDataType.STRING);
        } else if (customField instanceof CustomFieldWrapper.BooleanCustomFieldWrapper) {
            CustomFieldHelper.showDialog(activity, customFieldDialogListener, customField,
                    CustomFieldDataType.BOOLEAN);
        } else if (customField instanceof CustomFieldWrapper.IntegerCustomFieldWrapper) {
            CustomFieldHelper.showDialog(activity, customFieldDialogListener, customField,
                    CustomFieldDataType.INTEGER);
        } else if (customField instanceof CustomFieldWrapper.DateCustomFieldWrapper) {
            CustomFieldHelper.showDialog(activity, customFieldDialogListener, customField,
                    CustomFieldDataType.DATE);
        } else if (customField instanceof CustomFieldWrapper.ListCustomFieldWrapper) {
            CustomFieldHelper.showDialog(activity, customFieldDialogListener, customField,
                    CustomFieldDataType.LIST);
        }
    }

    /**
     * The data type passed here must agree with the wrapper's subclass, because the boolean, date
     * and list branches cast the wrapper to their own subclass.
     */
    private static void showDialog(final Activity activity,
                                   final CustomFieldDialogListener customFieldDialogListener,
                                   final CustomFieldWrapper customFieldWrapper,
                                   final CustomFieldDataType customFieldDataType) {
        switch (customFieldDataType) {
            case STRING:
                // STRING and INTEGER share the text dialog and differ only in the keyboard input
                // type, so an integer value still comes back as a String.
                showTextDialog(activity, customFieldWrapper, InputType.TYPE_CLASS_TEXT,
                        new TextDialogListener(customFieldWrapper, customFieldDialogListener));
                break;
            case BOOLEAN:
                showBooleanDialog(activity,
                        (CustomFieldWrapper.BooleanCustomFieldWrapper) customFieldWrapper,
                        new BooleanDialogListener(
                                (CustomFieldWrapper.BooleanCustomFieldWrapper) customFieldWrapper,
                                customFieldDialogListener));
                break;
            case INTEGER:
                showTextDialog(activity, customFieldWrapper, InputType.TYPE_CLASS_NUMBER,
                        new TextDialogListener(customFieldWrapper, customFieldDialogListener));
                break;
            case DATE:
                showDateDialog(activity,
                        (CustomFieldWrapper.DateCustomFieldWrapper) customFieldWrapper,
                        new DateDialogListener(
                                (CustomFieldWrapper.DateCustomFieldWrapper) customFieldWrapper,
                                customFieldDialogListener));
                break;
            case LIST:
                // The list choices come from the field's CustomField definition. If the wrapper
                // holds none, this case does nothing and no dialog appears.
                CustomField cf = customFieldWrapper.getCustomField();
                if (cf != null) {
                    showListDialog(activity,
                            (CustomFieldWrapper.ListCustomFieldWrapper) customFieldWrapper, cf,
                            new ListDialogListener(
                                    (CustomFieldWrapper.ListCustomFieldWrapper) customFieldWrapper,
                                    customFieldDialogListener));
                }
                break;
            // Unreachable from showCustomFieldDialog, which passes only the five handled types; it
            // guards against other enum constants passed here directly.
            default:
                throw new IllegalArgumentException("Invalid custom field data type '" +
                        customFieldDataType + "'");
        }
    }

    /**
     * Looks up a fragment by tag. Each dialog kind uses one fixed tag, so a second tap while that
     * kind of dialog is showing opens no duplicate.
     */
    private static boolean checkIfDialogAlreadyOpen(final Activity activity, final String dialogType) {
        return activity.getFragmentManager().findFragmentByTag(dialogType) != null;
    }

    /**
     * Opens the text dialog with the field's current value and label. inputType sets the keyboard,
     * for example TYPE_CLASS_NUMBER for integer fields.
     */
    private static void showTextDialog(final Activity activity,
                                       final CustomFieldWrapper caseCustomField,
                                       final int inputType,
                                       final TextDialogFragment.TextDialogListener listener) {
        String dialogType = "textDialog";
        if (!checkIfDialogAlreadyOpen(activity, dialogType)) {
            DialogFragment newFragment = TextDialogFragment.newInstance(caseCustomField.getValue(),
                    caseCustomField.getLabel(), inputType);
            // getDialog can return null before the fragment has created its dialog, so the call is
            // guarded.
            if (newFragment.getDialog() != null) {
                newFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            ((TextDialogFragment) newFragment).setTextDialogListener(listener);
            newFragment.show(activity.getFragmentManager(), dialogType);
        }
    }

    private static void showBooleanDialog(final Activity activity,
                                          final CustomFieldWrapper.BooleanCustomFieldWrapper
                                                  caseCustomField,
                                          final BooleanDialogFragment.BooleanDialogListener
                                                  listener) {
        String dialogType = "booleanDialog";
        if (!checkIfDialogAlreadyOpen(activity, dialogType)) {
            // The boolean dialog gets the label and the field's current boolean value.
            DialogFragment newFragment = BooleanDialogFragment.newInstance(caseCustomField.getLabel(),
                    caseCustomField.getBoolean());
            if (newFragment.getDialog() != null) {
                newFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            ((BooleanDialogFragment) newFragment).setBooleanDialogListener(listener);
            newFragment.show(activity.getFragmentManager(), dialogType);
        }
    }

    private static void showDateDialog(final Activity activity,
                                       final CustomFieldWrapper.DateCustomFieldWrapper caseCustomField,
                                       final DateDialogFragment.DateDialogListener listener) {
        String dialogType = "dateDialog";
        if (!checkIfDialogAlreadyOpen(activity, dialogType)) {
            // Calendar starts at the current moment, so a field without a date opens the picker on
            // today's date in UTC.
            Calendar c = Calendar.getInstance();
            // Reading the fields in UTC keeps the shown day the same on every device. Otherwise a
            // date stored at midnight UTC would show as the previous day in time zones west of
            // UTC.
            c.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date currentDate = caseCustomField.getDate();
            if (currentDate != null) {
                c.setTime(currentDate);
            }
            // Calendar.MONTH is zero-based (January is 0) and the picker receives it unchanged.
            // DateDialogListener passes it back to Calendar.set in the same form.
            DialogFragment newFragment = DateDialogFragment.newInstance(c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (newFragment.getDialog() != null) {
                newFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            ((DateDialogFragment) newFragment).setDateDialogListener(listener);
            newFragment.show(activity.getFragmentManager(), dialogType);
        }
    }

    private static void showListDialog(final Activity activity,
                                       final CustomFieldWrapper.ListCustomFieldWrapper caseCustomField,
                                       final CustomField customField,
                                       final ListDialogFragment.ListDialogListener
                                               listener) {
        String dialogType = "listDialog";
        if (!checkIfDialogAlreadyOpen(activity, dialogType)) {
            // Passes the current value and the label, along with the choices read from the field
            // definition's data.
            DialogFragment newFragment = ListDialogFragment.newInstance(caseCustomField.getValue(),
                    caseCustomField.getLabel(), customField.getData().getChoices());
            if (newFragment.getDialog() != null) {
                newFragment.getDialog().setCanceledOnTouchOutside(true);
            }
            ((ListDialogFragment) newFragment).setListDialogListener(listener);
            newFragment.show(activity.getFragmentManager(), dialogType);
        }
    }

    /**
     * Single callback for all field types. name is the wrapper's field name and value is the new
     * value as a string, so the caller need not know which dialog was shown.
     */
    public interface CustomFieldDialogListener {

        void onPositiveButtonClick(String name, String value);

    }

    /**
     * Adapts the boolean dialog's result. Every confirmation is reported, even when the chosen
     * value equals the current one.
     */
    private static class BooleanDialogListener implements BooleanDialogFragment.BooleanDialogListener {

        private CustomFieldWrapper.BooleanCustomFieldWrapper customField;
        private CustomFieldDialogListener listener;

        public BooleanDialogListener(final CustomFieldWrapper.BooleanCustomFieldWrapper customField,
                                     final CustomFieldDialogListener listener) {
            this.customField = customField;
            this.listener = listener;
        }

        @Override
        public void onDialogPositiveClick(DialogInterface dialog, boolean value) {
            // String.valueOf gives "true" or "false".
            listener.onPositiveButtonClick(customField.getName(),
                    String.valueOf(value));
        }

        /**
         * Cancelling leaves the field untouched and notifies no one; the same holds for the other
         * adapters.
         */
        @Override
        public void onDialogNegativeClick(DialogInterface dialog) {
        }

    }

    /**
     * Adapts the list dialog. The chosen value is forwarded as it is on every OK, with no
     * comparison to the current value.
     */
    private static class ListDialogListener implements ListDialogFragment.ListDialogListener {

        private CustomFieldWrapper.ListCustomFieldWrapper customField;
        private CustomFieldDialogListener listener;

        public ListDialogListener(final CustomFieldWrapper.ListCustomFieldWrapper customField,
                                  final CustomFieldDialogListener listener) {
            this.customField = customField;
            this.listener = listener;
        }

        @Override
        public void onListDialogOk(final DialogInterface dialog, final String value) {
            listener.onPositiveButtonClick(customField.getName(),
                    value);
        }

        @Override
        public void onListDialogCancel(final DialogInterface dialog) {
        }

    }

    /**
     * Adapts the text dialog for both string and integer fields.
     */
    private static class TextDialogListener implements TextDialogFragment.TextDialogListener {

        private CustomFieldWrapper customField;
        private CustomFieldDialogListener listener;

        public TextDialogListener(final CustomFieldWrapper customField,
                                  final CustomFieldDialogListener listener) {
            this.customField = customField;
            this.listener = listener;
        }

        @Override
        public void onTextDialogOk(String value) {
            // Only a value that differs from the wrapper's current one is reported, so confirming
            // unchanged text triggers no update; for example, "5" against a current "5" is
            // dropped.
            if (!value.equals(customField.getValue())) {
                listener.onPositiveButtonClick(customField.getName(),
                        value);
            }
        }

        @Override
        public void onTextDialogCancel() {
        }

    }

    /**
     * Adapts the date picker. The chosen day is turned into a Date and reported only if it differs
     * from the wrapper's current date.
     */
    private static class DateDialogListener implements DateDialogFragment.DateDialogListener {

        private CustomFieldWrapper.DateCustomFieldWrapper customField;
        private CustomFieldDialogListener listener;

        public DateDialogListener(final CustomFieldWrapper.DateCustomFieldWrapper customField,
                                  final CustomFieldDialogListener listener) {
            this.customField = customField;
            this.listener = listener;
        }

        @Override
        public void onDateDialogOk(int year, int month, int day) {
            Date currentDate = customField.getDate();
            // Rebuilds the date in UTC, matching the UTC reading in showDateDialog, so the day the
            // user picked is the day that is reported.
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Year, zero-based month and day come from the picker; hour, minute and second are set
            // to 0.
            c.set(year, month, day, 0, 0, 0);
            Date newDate = c.getTime();

            // A null current date never equals the new one, so a first value is always reported.
            if (!newDate.equals(currentDate)) {
                // The new value is sent as the string produced by
                // DateFormatUtils.formatISO8601Timestamp.
                listener.onPositiveButtonClick(customField.getName(),
                        DateFormatUtils.formatISO8601Timestamp(newDate));
            }
        }

        @Override
        public void onDateDialogCancel() {
        }

    }
}
