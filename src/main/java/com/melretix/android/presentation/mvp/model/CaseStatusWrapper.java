/*
 * Maps each CaseStatus to the label and icon resources the app shows for it, and names the subset
 * an agent may pick. forStatus finds the wrapper by the status's constant name, and getStatus
 * gives the status back, so a status can go to a wrapper and back again.
 */
package com.melretix.android.presentation.mvp.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.CaseStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Pairs each case status with the string resource for its label and the drawable for its icon.
 */
public enum CaseStatusWrapper
{

	NEW(CaseStatus.NEW, R.string.case_status_new, R.drawable.ic_status_new),
	OPEN(CaseStatus.OPEN, R.string.case_status_open, R.drawable.ic_status_open),
	PENDING(CaseStatus.PENDING, R.string.case_status_pending, R.drawable.ic_status_pending),
	RESOLVED(CaseStatus.RESOLVED, R.string.case_status_resolved, R.drawable.ic_status_resolved),
	CLOSED(CaseStatus.CLOSED, R.string.case_status_closed, R.drawable.ic_status_closed);

	private CaseStatus status;
	private @StringRes int labelResId;
	private @DrawableRes int iconResId;

	CaseStatusWrapper(CaseStatus status, int labelResId, int iconResId)
	{
		this.status = status;
		this.labelResId = labelResId;
		this.iconResId = iconResId;
	}

	/**
	 * A null status throws a NullPointerException, and a status with no constant of the same name
	 * makes valueOf throw an IllegalArgumentException.
	 */
	public static CaseStatusWrapper forStatus(CaseStatus status)
	{
		// Looks up by constant name, so every CaseStatus needs a constant here with the same name.
		return valueOf(status.name());
	}

	/**
	 * The statuses an agent can set on a case, in the order they are offered. A case is new only
	 * until it is first worked on, so NEW is not among them.
	 */
	public static List<CaseStatusWrapper> getEditableStatuses()
	{
		// Arrays.asList gives a fixed-size list, so adding to it or removing from it throws; a new
		// list is built on each call.
		return Arrays.asList(OPEN, PENDING, RESOLVED, CLOSED);
	}

	public CaseStatus getStatus()
	{
		return status;
	}

	public @StringRes int getLabelResId()
	{
		return labelResId;
	}

	public @DrawableRes int getIconResId()
	{
		return iconResId;
	}

}
