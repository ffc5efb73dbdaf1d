/*
 * Plain holder with public mutable fields for a macro preview: the current user, macros, labels
 * and the site's custom fields keyed by string.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.User;

import java.util.List;
import java.util.Map;

public class MacroPreviewViewModel
{

	public User currentUser;
	public List<Macro> macros;
	public List<Label> labels;
	public Map<String, CustomField> siteCustomFields;

}
