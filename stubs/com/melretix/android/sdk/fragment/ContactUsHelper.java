/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melretix.android.sdk.Desk;
import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.identity.UserIdentity;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerContact;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageDirection;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.server.DeskStore;
import com.melretix.java.apiclient.server.SiteData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The contact us form: the user's email (taken from the identity when one is set), a subject and
 * a message. Sending it opens an email case on the help site, from the customer with that email
 * (a new customer if the site has none).
 */
public final class ContactUsHelper {

    private static final String TAG = "ContactUsHelper";

    private ContactUsHelper() {
    }

    public static void launch(Activity activity) {
        Desk desk = Desk.with(activity);
        UserIdentity identity = desk.getIdentity();

        EditText email = field(activity, "Your email",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (identity != null) {
            email.setText(identity.getEmail());
        }
        EditText subject = field(activity, "Subject", InputType.TYPE_CLASS_TEXT);
        EditText body = field(activity, "How can we help?",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        body.setMinLines(3);

        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        form.setPadding(padding, padding, padding, 0);
        form.addView(email);
        form.addView(subject);
        form.addView(body);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Contact us")
                .setView(form)
                .setPositiveButton("Send", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The send button checks the form before the dialog closes.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> {
                    if (TextUtils.isEmpty(email.getText().toString().trim())) {
                        email.setError("Enter your email");
                    } else if (TextUtils.isEmpty(body.getText().toString().trim())) {
                        body.setError("Enter a message");
                    } else {
                        dialog.dismiss();
                        send(activity.getApplicationContext(), desk,
                                email.getText().toString().trim(),
                                subject.getText().toString().trim(),
                                body.getText().toString());
                    }
                }));
        dialog.show();
    }

    private static EditText field(Context context, String hint, int inputType) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        return field;
    }

    private static void send(Context context, Desk desk, String email, String subject, String body) {
        String siteName = desk.getSiteName();
        ContactUsConfig config = desk.getContactUsConfig();
        String caseSubject = !subject.isEmpty() ? subject : config != null ? config.getDefaultSubject() : null;
        Observable.fromCallable(() -> {
                    SiteData site = DeskStore.get().site(siteName);
                    if (site == null) {
                        throw new IllegalStateException("No help site named " + siteName);
                    }
                    return site.createCaseForCustomer(customerWithEmail(site, email).getId(),
                            emailCase(email, caseSubject, body));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        created -> Toast.makeText(context, "Your message was sent.", Toast.LENGTH_LONG).show(),
                        throwable -> {
                            Log.e(TAG, "The message could not be sent.", throwable);
                            Toast.makeText(context, "Your message could not be sent.", Toast.LENGTH_LONG).show();
                        });
    }

    /**
     * The site's customer with that email, or a new one.
     */
    private static Customer customerWithEmail(SiteData site, String email) {
        for (Customer customer : site.searchCustomers(email, null, 100, 1, null, null).getEntriesAsList()) {
            if (customer.getEmails() != null) {
                for (CustomerContact contact : customer.getEmails()) {
                    if (email.equalsIgnoreCase(contact.getValue())) {
                        return customer;
                    }
                }
            }
        }
        Customer customer = new Customer();
        customer.setEmails(new CustomerContact[]{new CustomerContact("home", email)});
        return site.createCustomer(customer);
    }

    /**
     * A new email case whose first message is the one received from the user.
     */
    private static Case emailCase(String email, String subject, String body) {
        Message message = new Message();
        message.setDirection(MessageDirection.IN);
        message.setStatus(MessageStatus.RECEIVED);
        message.setFrom(email);
        message.setSubject(subject);
        message.setBody(body);

        Case newCase = new Case();
        newCase.setType(CaseType.EMAIL);
        newCase.setSubject(subject);
        newCase.setMessage(message);
        return newCase;
    }
}
