/*
 * Company detail presenter: the generic entity detail contract for Company, plus a customer count
 * and custom fields keyed by String.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;

import java.util.Map;

public interface ICompanyDetailPresenter extends IEntityDetailPresenter<Company, IEntityDetailView<Company>> {

    int getCustomerCount();

    Map<String, CustomField> getCustomFields();
}
