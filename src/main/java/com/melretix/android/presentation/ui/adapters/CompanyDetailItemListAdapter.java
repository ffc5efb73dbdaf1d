/*
 * Builds the detail rows shown for a company and hands them to the row renderer it extends. The
 * first row always lists the company's domains, and the custom-field rows follow it. A
 * custom-field row is added only for a definition of company type that has a value in the
 * company's own custom-field map. The constructor fills the inherited items list once;
 * getCompanyDetailItems can also be called on its own to get the same rows without an adapter.
 */
package com.melretix.android.presentation.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.CustomFieldWrapper;
import com.melretix.android.presentation.mvp.model.EntityDetailItem;
import com.melretix.android.presentation.mvp.model.IDetailItem;
import com.melretix.android.presentation.util.CompanyHelper;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Adapter with details info for {@link Company} */
public class CompanyDetailItemListAdapter extends DetailItemListAdapter {

  public CompanyDetailItemListAdapter(Context context, Company company,
                                      Map<String, CustomField> customFields) {
    // A null company leaves items empty, so the adapter shows zero rows.
    if (company != null) {
      items.addAll(getCompanyDetailItems(context, company,
          new ArrayList<>(customFields.values())));
    }
  }

  /**
   * Rows come out in a fixed order: the domains row, then the custom-field rows in the order of
   * the customFields list.
   */
  public static List<EntityDetailItem> getCompanyDetailItems(Context context,
                                                             @NonNull Company company,
                                                             List<CustomField> customFields) {
    List<EntityDetailItem> items = new ArrayList<>();
    items.add(new EntityDetailItem(
        context.getString(R.string.label_domains),
        CompanyHelper.getDomainsForDisplay(company),
        IDetailItem.Type.DOMAINS));

    items.addAll(getCustomFieldDetailItems(context, company, customFields));
    return items;
  }

  private static List<EntityDetailItem> getCustomFieldDetailItems(Context context,
                                                                  Company company,
                                                                  List<CustomField>
                                                                      customFields) {
    // With no definitions, the caller still gets the domains row and no custom-field rows.
    if (customFields == null) {
      return Collections.emptyList();
    }
    List<EntityDetailItem> items = new ArrayList<>();
    Map<String, String> companyCustomField = company.getCustomFields();

    for (CustomField customField : customFields) {
      // A row needs both checks to pass. For example, with definitions A (company) and B
      // (customer) and the company map {A: "x"}, only A produces a row.
      if (customField.typeIsCompany() && companyCustomField.containsKey(customField.getName())) {
        // The wrapper joins the definition's name, label and data type with the company's raw
        // string value, and getDisplayValue turns these into the row text.
        CustomFieldWrapper customFieldWrapper = CustomFieldWrapper
            .create(customField.getName(), customField.getLabel(),
                companyCustomField.get(customField.getName()), customField.getData().getType());
        items.add(new EntityDetailItem(customField.getLabel(),
            customFieldWrapper.getDisplayValue(context),
            IDetailItem.Type.CUSTOM_FIELD, customFieldWrapper));
      }
    }
    return items;
  }
}
