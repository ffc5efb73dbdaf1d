/*
 * Maps each CaseType to the label and coloured icon resources shown for that channel. Unlike
 * CaseStatusWrapper, it keeps no reference to the CaseType, so the mapping only goes from type to
 * wrapper, through forType.
 */
package com.melretix.android.presentation.mvp.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.CaseType;

/**
 * Pairs each case type (channel), by constant name, with the string resource for its label and the
 * drawable for its coloured icon.
 */
public enum CaseTypeWrapper
{

	EMAIL(R.string.case_type_email, R.drawable.ic_case_type_email),
	PHONE(R.string.case_type_phone, R.drawable.ic_case_type_phone),
	TWITTER(R.string.case_type_twitter, R.drawable.ic_case_type_twitter),
	FACEBOOK(R.string.case_type_facebook, R.drawable.ic_case_type_facebook),
	CHAT(R.string.case_type_chat, R.drawable.ic_case_type_chat),
	QNA(R.string.case_type_qna, R.drawable.ic_case_type_qna);

	private @StringRes int labelResId;
	private @DrawableRes int colorIconResId;

	CaseTypeWrapper(int labelResId, int colorIconResId)
	{
		this.labelResId = labelResId;
		this.colorIconResId = colorIconResId;
	}

	/**
	 * A null type throws a NullPointerException, and a type with no constant of the same name
	 * makes valueOf throw an IllegalArgumentException.
	 */
	public static CaseTypeWrapper forType(CaseType type)
	{
		// Looks up by constant name, so every CaseType needs a constant here with the same name.
		return valueOf(type.name());
	}

	public @StringRes int getLabelResId()
	{
		return labelResId;
	}

	public @DrawableRes int getColorIconResId()
	{
		return colorIconResId;
	}

}
