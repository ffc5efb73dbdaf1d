/*
 * Customer detail presenter: the generic entity detail contract for Customer, plus its custom
 * fields keyed by String.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import java.util.Map;

public interface ICustomerDetailPresenter extends IEntityDetailPresenter<Customer, IEntityDetailView<Customer>> {

    Map<String, CustomField> getCustomFields();
}
