/*
 * Create case contract: modelLoaded or modelLoadError ends setup, then creatingCase signals that
 * the request is under way, and caseCreated or caseCreateError reports its result.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.mvp.model.CreateCaseViewModel;
import com.melretix.java.apiclient.model.Case;

/**
 * View of the create case flow.
 */
public interface ICreateCaseView {

    /**
     * The model holds what the agent may do in the flow; the view fills in the rest.
     */
    void modelLoaded(CreateCaseViewModel model);

    void modelLoadError(Throwable e);

    void creatingCase();

    void caseCreated(Case created);

    void caseCreateError(Throwable e);
}
