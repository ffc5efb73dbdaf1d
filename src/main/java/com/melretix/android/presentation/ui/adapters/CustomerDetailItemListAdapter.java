/*
 * Builds the detail rows shown for a customer in a fixed order: emails, phone numbers, addresses,
 * then the General group (language, background), then the Social group (Facebook, Twitter), then
 * custom fields. In each group, only the first row that is added carries a header string. The
 * shared renderer draws a header only for rows that have one, so each group gets a single section
 * title. Boolean flags track whether a group's header is already placed. The constructor fills the
 * inherited items list once.
 */
package com.melretix.android.presentation.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melretix.android.R;
import com.melretix.android.presentation.helpers.LocaleHelper;
import com.melretix.android.presentation.mvp.model.CustomFieldWrapper;
import com.melretix.android.presentation.mvp.model.EntityDetailItem;
import com.melretix.android.presentation.mvp.model.IDetailItem;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Adapter with details info for {@link Customer} */
public class CustomerDetailItemListAdapter extends DetailItemListAdapter {

  public CustomerDetailItemListAdapter(Context context, Customer customer,
                                       Map<String, CustomField> customFields) {
    // A null customer leaves items empty, so the adapter shows zero rows.
    if (customer != null) {
      items.addAll(getCustomerDetailItems(context, customer,
          new ArrayList<>(customFields.values())));
    }
  }

  private static List<EntityDetailItem> getCustomerDetailItems(Context context,
                                                               @NonNull Customer customer,
                                                               List<CustomField> customFields) {
    List<EntityDetailItem> items = new ArrayList<>();

    // Each contact's index is passed along, so only the first contact of each kind carries the
    // group header. For example, two emails give a first row with the email header and a second
    // row with none.
    for (int i = 0; i < customer.getEmails().length; i++) {
      addContactInfo(customer.getEmails()[i], items, i, context.getString(R.string.label_email));
    }

    for (int i = 0; i < customer.getPhoneNumbers().length; i++) {
      addContactInfo(customer.getPhoneNumbers()[i],
                     items,
                     i,
                     context.getString(R.string.label_phone));
    }

    for (int i = 0; i < customer.getAddresses().length; i++) {
      addContactInfo(customer.getAddresses()[i],
                     items,
                     i,
                     context.getString(R.string.label_address));
    }

    // Background takes the General header only when no language row has already claimed it.
    boolean generalLabelSet = false;

    // The language code is shown through LocaleHelper's display name.
    if (!TextUtils.isEmpty(customer.getLanguage())) {
      items.add(new EntityDetailItem(context.getString(R.string.label_language),
                                     LocaleHelper.getDisplayLanguage(customer.getLanguage()),
                                     StringUtils.toTitleCase(
                                         context.getString(R.string.header_general))));
      generalLabelSet = true;
    }

    // For example, an empty language and a non-empty background give a single General row, the
    // background row, and it carries the header.
    if (!TextUtils.isEmpty(customer.getBackground())) {
      if (!generalLabelSet) {
        items.add(new EntityDetailItem(context.getString(R.string.label_background),
                                       customer.getBackground(),
                                       StringUtils.toTitleCase(
                                           context.getString(R.string.header_general))));
      } else {
        items.add(new EntityDetailItem(context.getString(R.string.label_background),
                                       customer.getBackground()));
      }

    }

    boolean socialLabelSet = false;

    // The Facebook row shows the profile URL as contact info. It also takes the Social header, so
    // a Twitter row that follows has none.
    if (customer.getFacebookUser() != null) {
      items.add(new EntityDetailItem(context.getString(R.string.label_facebook),
                                     customer.getFacebookUser().getProfileUrl(),
                                     context.getString(R.string.header_social),
                                     IDetailItem.Type.CONTACT_INFO));
      socialLabelSet = true;
    }

    // The Twitter row shows the handle, and it carries the Social header only when there is no
    // Facebook row.
    if (customer.getTwitterUser() != null) {
      if (!socialLabelSet) {
        items.add(new EntityDetailItem(context.getString(R.string.label_twitter),
                                       customer.getTwitterUser().getHandle(),
                                       context.getString(R.string.header_social),
                                       IDetailItem.Type.CONTACT_INFO));
      } else {
        items.add(new EntityDetailItem(context.getString(R.string.label_twitter),
                                       customer.getTwitterUser().getHandle(),
                                       IDetailItem.Type.CONTACT_INFO));
      }

    }

    // Passing false makes the first matching custom field carry the Custom fields header.
    items.addAll(getCustomFieldDetailItems(context, customer, customFields, false));
    return items;
  }

  /**
   * The contact's type becomes the row label and its value the row text. The group label becomes
   * the header only when i is 0.
   */
  private static void addContactInfo(CustomerContact contact, List<EntityDetailItem> items, int i,
                                     String label) {
    if (i == 0) {
      items.add(new EntityDetailItem(contact.getType(), contact.getValue(), label,
                                     IDetailItem.Type.CONTACT_INFO));
    } else {
      items.add(new EntityDetailItem(contact.getType(), contact.getValue(),
                                     IDetailItem.Type.CONTACT_INFO));
    }

  }

  /**
   * customFieldLabelSet is a local copy. It turns true after the first matching field, so only
   * that field gets the header.
   */
  private static List<EntityDetailItem> getCustomFieldDetailItems(Context context,
                                                                  Customer customer,
                                                                  List<CustomField> customFields,
                                                                  boolean customFieldLabelSet) {
    // With no definitions, no custom-field rows and no Custom fields header are added.
    if (customFields == null) { return Collections.emptyList(); }
    List<EntityDetailItem> items = new ArrayList<>();
    Map<String, String> customerCustomFields = customer.getCustomFields();

    for (CustomField customField : customFields) {
      // Definitions of other entity types and names missing from the customer's map are skipped.
      // For example, with definitions X (customer) and Y (customer) and the map {Y: "1"}, only Y
      // is added, and it carries the header.
      if (customField.typeIsCustomer() && customerCustomFields.containsKey(customField.getName())) {
        CustomFieldWrapper customFieldWrapper = CustomFieldWrapper
            .create(customField.getName(), customField.getLabel(),
                    customerCustomFields.get(customField.getName()), customField.getData().getType());

        if (!customFieldLabelSet) {
          items.add(new EntityDetailItem(customField.getLabel(),
                                         customFieldWrapper.getDisplayValue(context),
                                         IDetailItem.Type.CUSTOM_FIELD, customFieldWrapper,
                                         StringUtils.toTitleCase(
                                             context.getString(R.string.label_custom_fields))));
          customFieldLabelSet = true;
        } else {
          items.add(new EntityDetailItem(customField.getLabel(),
                                         customFieldWrapper.getDisplayValue(context),
                                         IDetailItem.Type.CUSTOM_FIELD, customFieldWrapper));
        }

      }
    }
    return items;
  }
}
