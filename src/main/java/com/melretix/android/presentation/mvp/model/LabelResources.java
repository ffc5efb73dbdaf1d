/*
 * Maps each API LabelColor to the resources used to draw a label in that color: a small circle
 * drawable, a background drawable and a text color. forColor finds the entry by constant name, so
 * the two enums are linked only through matching names. BLACK and WHITE take their text color from
 * the platform's android.R.color instead of the app's own colors.
 */
package com.melretix.android.presentation.mvp.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.LabelColor;

public enum LabelResources
{

	BLUE(LabelColor.BLUE, R.drawable.label_circle_blue, R.drawable.label_bg_blue, R.color.label_blue_text),
	TEAL(LabelColor.TEAL, R.drawable.label_circle_teal, R.drawable.label_bg_teal, R.color.label_teal_text),
	GREEN(LabelColor.GREEN, R.drawable.label_circle_green, R.drawable.label_bg_green, R.color.label_green_text),
	YELLOW(LabelColor.YELLOW, R.drawable.label_circle_yellow, R.drawable.label_bg_yellow, R.color.label_yellow_text),
	ORANGE(LabelColor.ORANGE, R.drawable.label_circle_orange, R.drawable.label_bg_orange, R.color.label_orange_text),
	RED(LabelColor.RED, R.drawable.label_circle_red, R.drawable.label_bg_red, R.color.label_red_text),
	PINK(LabelColor.PINK, R.drawable.label_circle_pink, R.drawable.label_bg_pink, R.color.label_pink_text),
	PURPLE(LabelColor.PURPLE, R.drawable.label_circle_purple, R.drawable.label_bg_purple, R.color.label_purple_text),
	BROWN(LabelColor.BROWN, R.drawable.label_circle_brown, R.drawable.label_bg_brown, R.color.label_brown_text),
	BLACK(LabelColor.BLACK, R.drawable.label_circle_black, R.drawable.label_bg_black, android.R.color.black),
	GREY(LabelColor.GREY, R.drawable.label_circle_grey, R.drawable.label_bg_grey, R.color.label_grey_text),
	DEFAULT(LabelColor.DEFAULT, R.drawable.label_circle_default, R.drawable.label_bg_default, R.color.label_default_text),
	WHITE(LabelColor.WHITE, R.drawable.label_circle_white, R.drawable.label_bg_white, android.R.color.white);

	private LabelColor color;
	private @DrawableRes int circleDrawableResId;
	private @DrawableRes int bgDrawableResId;
	private @ColorRes int textColorResId;

	LabelResources(LabelColor color, int circleDrawableResId, int bgDrawableResId, int textColorResId)
	{
		this.color = color;
		this.circleDrawableResId = circleDrawableResId;
		this.bgDrawableResId = bgDrawableResId;
		this.textColorResId = textColorResId;
	}

	/**
	 * Relies on valueOf(color.name()), so a LabelColor with no same-named constant here throws
	 * IllegalArgumentException and a null color throws NullPointerException. Each new LabelColor
	 * constant needs a matching entry here.
	 */
	public static LabelResources forColor(LabelColor color)
	{
		return valueOf(color.name());
	}

	public LabelColor getColor()
	{
		return color;
	}

	/**
	 * This is the id of the small circle drawable, as distinct from the background that getBg
	 * returns.
	 */
	@DrawableRes
	public int getCircle()
	{
		return circleDrawableResId;
	}

	@DrawableRes
	public int getBg()
	{
		return bgDrawableResId;
	}

	@ColorRes
	public int getTextColorResId()
	{
		return textColorResId;
	}

}
