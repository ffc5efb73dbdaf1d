/*
 * Receives the macro list for a bound case as one MacroPreviewViewModel, or the error that stopped
 * it from loading.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.mvp.model.MacroPreviewViewModel;
import com.melretix.java.apiclient.model.Case;

/**
 * View listing the macros that can be applied to a case.
 */
public interface ICaseMacroView {

    /**
     * Binds the case the macros are for and loads them.
     */
    void bindCase(Case deskCase);

    void loadFinished(MacroPreviewViewModel viewModel);

    void loadError(Throwable throwable);
}
