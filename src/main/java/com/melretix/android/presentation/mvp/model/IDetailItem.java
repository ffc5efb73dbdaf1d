/*
 * Read-only view of one labelled detail row, with its type, optional header and linkify flag.
 */
package com.melretix.android.presentation.mvp.model;

public interface IDetailItem
{

	String getLabel();

	String getValue();

	boolean shouldLinkify();

	Type getType();

	String getHeader();

	enum Type
	{
		DOMAINS,
		CUSTOM_FIELD,
		CONTACT_INFO,
		GENERAL
	}

}
