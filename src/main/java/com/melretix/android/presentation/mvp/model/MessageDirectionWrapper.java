/*
 * Pairs each API MessageDirection with the string resource that labels it.
 */
package com.melretix.android.presentation.mvp.model;

import android.support.annotation.StringRes;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.MessageDirection;

public enum MessageDirectionWrapper
{

	IN(MessageDirection.IN, R.string.message_direction_in),
	OUT(MessageDirection.OUT, R.string.message_direction_out);

	private MessageDirection direction;
	private @StringRes int labelResId;

	MessageDirectionWrapper(MessageDirection direction, int labelResId)
	{
		this.direction = direction;
		this.labelResId = labelResId;
	}

	/**
	 * Looks up by constant name, so a direction with no same-named constant here throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public static MessageDirectionWrapper forDirection(MessageDirection direction)
	{
		return valueOf(direction.name());
	}

	public MessageDirection getDirection()
	{
		return direction;
	}

	public @StringRes int getLabelResId()
	{
		return labelResId;
	}

}
