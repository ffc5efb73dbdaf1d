/*
 * Priority picker over Integer values; updatePriority takes the case, the chosen value and a
 * notifyServer flag.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;

public interface IPriorityPresenter extends ICaseFieldListPresenter<Integer> {

    void updatePriority(Case aCase, int priority, boolean notifyServer);

}
