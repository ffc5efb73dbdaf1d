/*
 * Represents either a macro or a folder entry in a macro list. The macro factory copies the
 * macro's name, self link and position when it is created. The folder factory takes a name and a
 * position and leaves the link and macro null. getType tells the two kinds apart.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.Macro;

public class MacroWrapper
{

	private String name;
	private String macroLink;
	private int position;
	private MacroType type;
	private Macro macro;

	public static MacroWrapper macro(Macro macro)
	{
		return new MacroWrapper(macro);
	}

	public static MacroWrapper folder(String folderName, int position)
	{
		return new MacroWrapper(folderName, null, position);
	}

	private MacroWrapper(Macro macro)
	{
		this.macro = macro;
		this.name = macro.getName();
		this.macroLink = macro.getSelfLinkUrl();
		this.position = macro.getPosition();
		this.type = MacroType.MACRO;
	}

	private MacroWrapper(String name, String macroLink, int position)
	{
		this.name = name;
		this.macroLink = macroLink;
		this.position = position;
		this.type = MacroType.FOLDER;
	}

	public String getName()
	{
		return name;
	}

	public String getMacroLink()
	{
		return macroLink;
	}

	public int getPosition()
	{
		return position;
	}

	public MacroType getType()
	{
		return type;
	}

	public Macro getMacro()
	{
		return macro;
	}

	public enum MacroType
	{
		FOLDER,
		MACRO
	}

}
