package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

/**
 * Label picker for a case.
 */
public interface ICaseLabelsPresenter extends ICaseFieldListPresenter<Label> {

    /**
     * Old labels are passed with the new list; notifyServer false updates locally only.
     */
    void updateLabels(Case targetCase, String[] oldLabels, List<Label> labelsIds, boolean notifyServer);
}
