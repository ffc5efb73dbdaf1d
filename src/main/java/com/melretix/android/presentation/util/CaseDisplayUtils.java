/*
 * Turns a case into text and a typeface style for display. It gives the subject with an
 * interaction-count suffix and the blurb on a single line. It also picks a customer label from the
 * name, phone, Twitter handle or email, depending on the case type.
 */
package com.melretix.android.presentation.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.util.StringUtils;

public class CaseDisplayUtils {
    public static String getSubjectForDisplay(@NonNull Context context, @NonNull Case cs) {
        String subject = cs.getSubject();

        // A null or empty subject is replaced by the localized no-subject string.
        if (StringUtils.isEmpty(subject)) {
            subject = context.getString(R.string.no_subject);
        }

        int interactionCount = CaseHelper.getInteractionCount(cs);

        // The count is shown only from 2 upward: subject "Refund" with 3 interactions becomes
        // "Refund (3)", while 1 interaction adds nothing.
        if (interactionCount >= 2) {
            subject += " (" + Integer.toString(interactionCount) + ")";
        }

        return subject;
    }

    /**
     * @return Cases with {@link CaseStatus#NEW} should have the subject in {@link Typeface#BOLD}.
     */
    public static int getSubjectTypefaceStyle(@NonNull Case cs) {
        return CaseStatus.NEW == cs.getStatus() ? Typeface.BOLD : Typeface.NORMAL;
    }

    public static String getBlurbForDisplay(@NonNull Case cs) {
        String blurb = cs.getBlurb();

        if (StringUtils.isEmpty(blurb)) {
            blurb = "";
        } else {
            // Each run of line breaks becomes a single space, so "Hi\r\n\r\nThanks" becomes "Hi
            // Thanks".
            blurb = blurb.replaceAll("[\n\r]+", " ");
        }

        return blurb;
    }

    public static String getCustomerNameForDisplay(@NonNull Context context, @NonNull Case cs) {
        // This default remains when the customer is null, when the type is null, or when no
        // fallback field has a value.
        String name = context.getString(R.string.no_name);

        Customer customer = cs.getCustomer();
        if (customer != null) {
            // Only the first name is tested, but the full name from getName is what gets shown.
            if (!StringUtils.isEmpty(customer.getFirstName())) {
                name = customer.getName();
            } else {
                final CaseType type = cs.getType();
                if (type != null) {
                    // A phone case prefers the first phone number and a Twitter case prefers the
                    // handle. If that value is empty, or for any other type, the first email is
                    // used.
                    if (CaseType.PHONE.equals(type) && !StringUtils.isEmpty(customer.getFirstPhone())) {
                        name = customer.getFirstPhone();
                    } else if (CaseType.TWITTER.equals(type) && !StringUtils.isEmpty(customer.getTwitterHandle())) {
                        name = customer.getTwitterHandle();
                    } else if (!StringUtils.isEmpty(customer.getFirstEmail())) {
                        name = customer.getFirstEmail();
                    }
                }
            }
        }

        return name;
    }
}
