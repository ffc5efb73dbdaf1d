package com.melretix.android.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.helpers.DialogFragmentHelper;

/**
 * Dialog with a single text field prefilled from arguments; OK and the editor's submit action both
 * deliver the text to the listener, Cancel reports cancellation.
 */
public class TextDialogFragment extends DialogFragment {

  // Use this instance of the interface to deliver action events.
  private TextDialogListener listener;
  /**
   * Assigned in onCreateDialog; doOk reads it, so it must not run before the dialog is built.
   */
  private EditText editText;
  private String defaultText = "";
  private String title = "";

  /**
   * Arguments go through a Bundle so the fragment can be recreated by the system and still find
   * its text, title and input type.
   */
  public static TextDialogFragment newInstance(String defaultText, String title, int inputType) {
    TextDialogFragment f = new TextDialogFragment();

    // Supply the default text, title and input type as arguments.
    Bundle args = new Bundle();
    args.putString("defaultText", defaultText);
    args.putString("title", title);
    args.putInt("inputType", inputType);
    f.setArguments(args);

    return f;
  }

  /**
   * Not stored in arguments, so a recreated fragment has no listener until this is called again;
   * doOk and Cancel then dereference null.
   */
  public void setTextDialogListener(TextDialogListener listener) {
    this.listener = listener;
  }

  /**
   * The dialog window exists only after onCreateDialog, which runs before this callback.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState){
    super.onActivityCreated(savedInstanceState);

    //show keyboard programmatically
    getDialog().getWindow().setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  /**
   * The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   */
  public interface TextDialogListener {
    public void onTextDialogOk(String response);

    public void onTextDialogCancel();
  }

  /**
   * Requires both the listener and editText to be set; neither is null-checked.
   */
  public void doOk() {
    listener.onTextDialogOk(editText.getText().toString());

  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Without arguments the defaults stay empty strings and input type falls back to plain text.
    if (getArguments() != null) {
      defaultText = getArguments().getString("defaultText");
      title = getArguments().getString("title");
    }

    int inputType = InputType.TYPE_CLASS_TEXT;
    if (getArguments() != null) {
      inputType = getArguments().getInt("inputType");
    }

    // Use the Builder class for convenient dialog construction
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    // Get the layout inflater
    LayoutInflater inflater = getActivity().getLayoutInflater();

    // Null parent because the builder attaches the view to the dialog's own layout.
    View v = inflater.inflate(R.layout.fragment_text_dialog, null);

    editText = (EditText) v.findViewById(R.id.edit);
    editText.setText(defaultText);
    editText.setInputType(inputType);
    // Selecting the prefilled text lets the first keystroke replace it.
    editText.selectAll();

    //limit the length of numeric input
    if (inputType == InputType.TYPE_CLASS_NUMBER) {
      InputFilter[] FilterArray = new InputFilter[1];
      // Replaces any existing filters, capping input at 15 characters.
      FilterArray[0] = new InputFilter.LengthFilter(15);
      editText.setFilters(FilterArray);
    }

    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the action so the keyboard does not also handle it; the dialog
        // is dismissed by hand because no button click closes it here.
        if (DialogFragmentHelper.actionIdShouldSubmitForm(actionId)) {
          doOk();
          dismiss();
          return true;
        }
        return false;
      }
    });

    // Inflate and set the layout for the dialog
    // Pass null as the parent view because its going in the dialog layout
    builder.setView(v)
      .setTitle(title)
      .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          doOk();
        }
      })
      .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          listener.onTextDialogCancel();
        }
      });
    return builder.create();
  }
}
