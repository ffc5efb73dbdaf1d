/*
 * Turns a flat list of macros into list rows, and create groups them by folder name. A row counts
 * as a folder only when it holds more than one macro. Rows built by create are never marked as the
 * last macro of a folder. The public constructors let callers build single rows and set that flag,
 * and showDivider combines it with the expanded state.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.Macro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MacroViewModel
{

	public final String name;
	public final List<Macro> macros;
	public final boolean isFolder;
	public final boolean isLastMacroInFolder;
	public boolean isExpanded;

	public static List<MacroViewModel> create(List<Macro> macros)
	{
		Map<String, List<Macro>> folderNameToMacroMap = new LinkedHashMap<>();

		// Grouping keeps first-seen order through the LinkedHashMap, and a macro in two folders
		// appears under both. For example, A in [X], B in [X, Y] and C in no folder give rows X
		// [A, B] as a folder, and Y [B] and C [C] as single rows.
		for (Macro macro : macros)
		{
			// A macro with no folder is keyed by its own name and shares the list of any entry
			// with that same name.
			if (macro.getFolders().length == 0)
			{
				if (folderNameToMacroMap.containsKey(macro.getName()))
				{
					folderNameToMacroMap.get(macro.getName()).add(macro);
				}
				else
				{
					folderNameToMacroMap.put(macro.getName(), new ArrayList<>(Collections.singletonList(macro)));
				}
			}
			else
			{
				int foldersLength = macro.getFolders().length;
				for (int i = 0; i < foldersLength; i++)
				{
					String folderName = macro.getFolders()[i];
					if (folderNameToMacroMap.containsKey(folderName))
					{
						folderNameToMacroMap.get(folderName).add(macro);
					}
					else
					{
						List<Macro> list = new ArrayList<>();
						list.add(macro);
						folderNameToMacroMap.put(folderName, list);
					}
				}
			}
		}

		List<MacroViewModel> models = new ArrayList<>();
		for (Map.Entry<String, List<Macro>> entry : folderNameToMacroMap.entrySet())
		{
			models.add(new MacroViewModel(entry.getKey(), entry.getValue()));
		}

		return models;
	}

	private MacroViewModel(String name, List<Macro> macros)
	{
		this(name, macros, false);
	}

	public MacroViewModel(String name, Macro macro, String lastMacroInFolderName)
	{
		this(name, Collections.singletonList(macro), name.equals(lastMacroInFolderName));
	}

	public MacroViewModel(String name, List<Macro> macros, boolean isLastMacroInFolder)
	{
		this.name = name;
		this.macros = macros;
		isFolder = macros.size() > 1;
		this.isLastMacroInFolder = isLastMacroInFolder;
	}

	public boolean showDivider()
	{
		return (isFolder && !isExpanded) || isLastMacroInFolder;
	}
}
