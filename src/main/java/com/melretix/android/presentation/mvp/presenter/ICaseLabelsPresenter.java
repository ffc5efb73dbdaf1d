package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

/**
 * Label picker for a case.
 */
public interface ICaseLabelsPresenter extends ICaseFieldListPresenter<Label> {

    /**
     * labels are the case's new label names, picked from siteLabels. applyImmediately saves them
     * in the background; otherwise they are posted as an event.
     */
    void updateLabels(Case targetCase, String[] labels, List<Label> siteLabels, boolean applyImmediately);
}
