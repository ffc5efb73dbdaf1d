/*
 * Builds the rows of a customer profile screen, each holding a label, a value and a
 * CustomerItemType, plus optionally the source contact, a custom field wrapper or a key.
 * getCustomerItems assembles the full list from a Customer in a fixed order. It uses
 * itemsFromContactInfos for emails, phones and addresses and getCustomFieldCustomerItems for
 * custom fields. linkify tells the view which item types may be turned into links.
 */
package com.melretix.android.presentation.mvp.model;

import android.content.Context;

import com.melretix.android.R;
import com.melretix.android.presentation.helpers.LocaleHelper;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerContact;
import com.melretix.java.apiclient.model.FacebookUser;
import com.melretix.java.apiclient.model.TwitterUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerItem
{

	private String label;
	private String value;

	private CustomerItemType type;

	private CustomerContact contactObj;
	private CustomFieldWrapper customField;
	private String customObjKey;

	public CustomerItem(String l, String v, CustomerItemType t)
	{
		initialize(l, v, t);
	}

	public CustomerItem(String l, String v, CustomerItemType t, CustomerContact co)
	{
		initialize(l, v, t);
		contactObj = co;
	}

	public CustomerItem(String l, String v, CustomerItemType t, String k)
	{
		initialize(l, v, t);
		customObjKey = k;
	}

	/**
	 * The label gains the contact type through getLabel; the contact object itself is not stored,
	 * so getContactObj returns null for these items.
	 */
	public CustomerItem(String label, CustomerContact info, CustomerItemType type)
	{
		String lbl = getLabel(label, info);
		initialize(lbl, info.getValue(), type);
	}

	/**
	 * A missing Facebook or Twitter user still yields an item, with "" as its value.
	 */
	public CustomerItem(FacebookUser fb, String label, CustomerItemType type)
	{
		initialize(label, fb == null ? "" : fb.getProfileUrl(), type);
	}

	public CustomerItem(TwitterUser tw, String label, CustomerItemType type)
	{
		initialize(label, tw == null ? "" : tw.getHandle(), type);
	}

	public CustomerItem(String l, String v, CustomerItemType t, CustomFieldWrapper cf)
	{
		initialize(l, v, t);
		customField = cf;
	}

	/**
	 * Appends the contact type in parentheses: label "Phone" with a type printing as "mobile"
	 * gives "Phone (mobile)".
	 */
	public static String getLabel(String lbl, CustomerContact c)
	{
		return String.format("%s (%s)", lbl, c.getType());
	}

	/**
	 * Makes one item per contact, in array order; a null array throws NullPointerException in the
	 * loop.
	 */
	public static ArrayList<CustomerItem> itemsFromContactInfos(CustomerContact[] arr, String label, CustomerItemType type)
	{
		ArrayList<CustomerItem> results = new ArrayList<>();
		for (CustomerContact info : arr) results.add(new CustomerItem(label, info, type));
		return results;
	}

	/**
	 * Only fields that are customer fields and whose name is a key in the customer's map become
	 * items, in customFields order. A customer with no custom field map yields an empty list. An
	 * unsupported data type makes CustomFieldWrapper.create throw.
	 */
	public static ArrayList<CustomerItem> getCustomFieldCustomerItems(Context ctx, Customer customer, List<CustomField> customFields)
	{
		ArrayList<CustomerItem> items = new ArrayList<CustomerItem>();

		Map<String, String> customerCf = customer.getCustomFields();
		if (customerCf != null)
		{
			for (CustomField cf : customFields)
			{
				if (cf.typeIsCustomer() && customerCf.containsKey(cf.getName()))
				{
					String val = customerCf.get(cf.getName());
                    // The wrapper is made without its CustomField, so its getCustomField returns
                    // null.
                    CustomFieldWrapper newCustomField = CustomFieldWrapper.create(cf.getName(), cf.getLabel(), val, cf.getData().getType());
					items.add(new CustomerItem(cf.getLabel(), val, CustomerItemType.CUSTOM, newCustomField));
				}
			}
		}

		return items;
	}

	/**
	 * The order is fixed: emails, phones, addresses, Facebook, Twitter, then language and
	 * background only when set, and custom fields last.
	 */
	public static ArrayList<CustomerItem> getCustomerItems(Context ctx, Customer customer, List<CustomField> customFields)
	{
		ArrayList<CustomerItem> items = new ArrayList<>();

		CustomerContact[] emails = customer.getEmails();
		ArrayList<CustomerItem> emailItems = itemsFromContactInfos(emails, ctx.getString(R.string.label_email), CustomerItemType.EMAIL);
		items.addAll(emailItems);

		CustomerContact[] phones = customer.getPhoneNumbers();
		ArrayList<CustomerItem> phoneItems = itemsFromContactInfos(phones, ctx.getString(R.string.label_phone), CustomerItemType.PHONE);
		items.addAll(phoneItems);

		CustomerContact[] addresses = customer.getAddresses();
		ArrayList<CustomerItem> addressItems = itemsFromContactInfos(addresses, ctx.getString(R.string.label_address), CustomerItemType.ADDRESS);
		items.addAll(addressItems);

		items.add(new CustomerItem(customer.getFacebookUser(), ctx.getString(R.string.label_facebook), CustomerItemType.FACEBOOK));
		items.add(new CustomerItem(customer.getTwitterUser(), ctx.getString(R.string.label_twitter), CustomerItemType.TWITTER));

		if (customer.getLanguage() != null)
		{
			items.add(new CustomerItem(ctx.getString(R.string.label_language), LocaleHelper.getDisplayLanguage(customer.getLanguage()), CustomerItemType.LANGUAGE));
		}

		if (customer.getBackground() != null)
		{
			items.add(new CustomerItem(ctx.getString(R.string.label_background), customer.getBackground(), CustomerItemType.BACKGROUND));
		}

		items.addAll(getCustomFieldCustomerItems(ctx, customer, customFields));

		return items;
	}

	public void initialize(String l, String v, CustomerItemType t)
	{
		label = l;
		value = v;
		type = t;
	}

	public String getLabel()
	{
		return label;
	}

	public String getValue()
	{
		// Null values read as "", but labels are returned as stored.
		return value != null ? value : "";
	}

	public CustomerItemType getType()
	{
		return type;
	}

	public CustomerContact getContactObj()
	{
		return contactObj;
	}

	public CustomFieldWrapper getCustomField()
	{
		return customField;
	}

	public boolean linkify()
	{
		return getType() == CustomerItemType.EMAIL ||
			   getType() == CustomerItemType.ADDRESS ||
			   getType() == CustomerItemType.PHONE;
	}

	public static enum CustomerItemType
	{
		LANGUAGE,
		NAME,
		TITLE,
		ADDRESS,
		PHONE,
		EMAIL,
		FACEBOOK,
		TWITTER,
		BACKGROUND,
		CUSTOM,
	}

}
