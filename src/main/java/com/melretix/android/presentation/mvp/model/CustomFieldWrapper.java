/*
 * Wraps one custom field's name, label and raw string value, and turns the value into display text
 * according to the field's data type. The static create methods choose a nested subclass from the
 * CustomFieldDataType, and one of them also keeps the API CustomField the wrapper came from. The
 * base getters replace empty values with "", while the date and boolean subclasses parse the raw
 * value on first use and cache both the parsed result and the formatted text.
 */
package com.melretix.android.presentation.mvp.model;

import android.content.Context;

import com.melretix.android.R;
import com.melretix.android.presentation.util.DateFormatUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.CustomFieldDataType;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CustomFieldWrapper
{
	private String name;
	private String label;
	private String value;
	private CustomField customField;

	/**
	 * Builds the typed wrapper through the other factory, then attaches the source CustomField;
	 * the other factory leaves that field null, so getCustomField returns null for wrappers made
	 * there.
	 */
	public static CustomFieldWrapper create(CustomField customField, String name, String label, String value, CustomFieldDataType type)
	{
		CustomFieldWrapper customFieldWrapper = create(name, label, value, type);
		customFieldWrapper.customField = customField;
		return customFieldWrapper;
	}

	public static CustomFieldWrapper create(String name, String label, String value, CustomFieldDataType type)
	{
		CustomFieldWrapper wrapper;
		// Switching on a null type throws NullPointerException, and any constant not listed falls
		// to the default and throws IllegalArgumentException.
		switch (type)
		{
			case STRING:
				wrapper = new StringCustomFieldWrapper(name, label, value);
				break;
			case BOOLEAN:
				wrapper = new BooleanCustomFieldWrapper(name, label, value);
				break;
			case INTEGER:
				wrapper = new IntegerCustomFieldWrapper(name, label, value);
				break;
			case DATE:
				wrapper = new DateCustomFieldWrapper(name, label, value);
				break;
			case LIST:
				wrapper = new ListCustomFieldWrapper(name, label, value);
				break;
			default:
				throw new IllegalArgumentException("Invalid type '" + type + "'");
		}

		return wrapper;
	}

	/**
	 * Private, so only the nested subclasses below can extend this class; values are stored as
	 * given and normalised only in the getters.
	 */
	private CustomFieldWrapper(String name, String label, String value)
	{
		this.name = name;
		this.label = label;
		this.value = value;
	}

	public String getName()
	{
		return emptyStringIfNull(name);
	}

	public String getLabel()
	{
		return emptyStringIfNull(label);
	}

	public String getValue()
	{
		return emptyStringIfNull(value);
	}

	public String getDisplayValue(Context context)
	{
		return emptyStringIfNull(value);
	}

	/**
	 * Returns "" whenever StringUtils.isEmpty reports the value empty, and otherwise the value
	 * unchanged.
	 */
	private String emptyStringIfNull(String value)
	{
		return StringUtils.isEmpty(value) ? "" : value;
	}

	public CustomField getCustomField()
	{
		return customField;
	}

	public static class DateCustomFieldWrapper
		extends CustomFieldWrapper
	{
		private DateFormat displayFormat;
		private Date parsedDate;
		private String formattedDate;

		public DateCustomFieldWrapper(String name, String label, String value)
		{
			super(name, label, value);
		}

		/**
		 * Formats once and caches the text; a value that fails to parse returns "" without
		 * caching, so parsing is retried on the next call. The format built from the first context
		 * passed is reused afterwards.
		 */
		@Override
		public String getDisplayValue(Context context)
		{
			if (formattedDate == null)
			{
				Date date = getDate();
				if (date == null)
				{
					return "";
				}

				DateFormat format = getDisplayFormat(context);
				formattedDate = format.format(date);
			}

			return formattedDate;
		}

		public Date getDate()
		{
			if (parsedDate == null)
			{
				parsedDate = DateFormatUtils.parseISO8601Date(getValue());
			}

			return parsedDate;
		}

		/**
		 * Uses the device's medium date style but pins the zone to UTC, so the displayed day does
		 * not depend on the device's time zone.
		 */
		private DateFormat getDisplayFormat(Context context)
		{
			if (displayFormat == null)
			{
				displayFormat = android.text.format.DateFormat.getMediumDateFormat(context);
				TimeZone timeZone = TimeZone.getTimeZone("UTC");
				displayFormat.setTimeZone(timeZone);
			}

			return displayFormat;
		}
	}

	public static class ListCustomFieldWrapper
		extends CustomFieldWrapper
	{
		public ListCustomFieldWrapper(String name, String label, String value)
		{
			super(name, label, value);
		}
	}

	public static class BooleanCustomFieldWrapper
		extends CustomFieldWrapper
	{
		private Boolean booleanValue;
		private String formattedValue;

		private BooleanCustomFieldWrapper(String name, String label, String value)
		{
			super(name, label, value);
		}

		/**
		 * Boolean.valueOf gives true only for "true" in any letter case, so anything else,
		 * including "" or "yes", shows the false label. The label is resolved from the first
		 * context passed and then cached.
		 */
		@Override
		public String getDisplayValue(Context context)
		{
			if (formattedValue == null)
			{
				formattedValue = Boolean.valueOf(getValue()).booleanValue() ? context.getString(R.string.label_custom_field_true) : context.getString(R.string.label_custom_field_false);
			}

			return formattedValue;
		}

		/**
		 * Boolean.parseBoolean never returns null, so the value is parsed once and cached for
		 * later calls.
		 */
		public Boolean getBoolean()
		{
			if (booleanValue == null)
			{
				booleanValue = Boolean.parseBoolean(getValue());
			}

			return booleanValue;
		}
	}

	public static class IntegerCustomFieldWrapper
		extends CustomFieldWrapper
	{
		private IntegerCustomFieldWrapper(String name, String label, String value)
		{
			super(name, label, value);
		}
	}

	public static class StringCustomFieldWrapper
		extends CustomFieldWrapper
	{
		public StringCustomFieldWrapper(String name, String label, String value)
		{
			super(name, label, value);
		}
	}
}
