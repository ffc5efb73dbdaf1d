/*
 * Presenter contract for choosing a macro for a case: load by case id into an attached view, then
 * hand off to a preview screen.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ICaseMacroView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Macro;

import java.util.List;
import java.util.Map;

public interface ICaseMacroPresenter {

    void load(long caseId);

    void attach(ICaseMacroView caseMacroView);

    void destroy();

    /**
     * The preview needs the case, the macro, the labels and the custom fields keyed by String.
     */
    void navigateToCaseMacroPreview(Context context, Case deskCase, Macro macro, List<Label> labels, Map<String, CustomField> customFields);
}
