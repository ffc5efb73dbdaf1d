package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;

/**
 * Status picker for a case; items are the statuses an agent may set.
 */
public interface IStatusPresenter extends ICaseFieldListPresenter<CaseStatusWrapper> {

    /**
     * When applyImmediately is false, the status changes only locally.
     */
    void updateStatus(Case aCase, CaseStatus status, boolean applyImmediately);
}
