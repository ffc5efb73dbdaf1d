/*
 * Presenter contract for creating a case: attach a view, load its model, create a case of a given
 * CaseType for a Customer, open a case, then detach.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ICreateCaseView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;

public interface ICreateCasePresenter {

    void loadModel();

    void createCase(Context context, CaseType caseType, Customer customer);

    void attach(ICreateCaseView createCaseView);

    void viewCase(Context context, Case aCase);

    void detach();
}
