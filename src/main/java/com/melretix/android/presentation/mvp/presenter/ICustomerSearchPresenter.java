/*
 * Customer search: the generic search contract over Customer items, plus opening a customer's case
 * list with the tapped avatar view.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Customer;

public interface ICustomerSearchPresenter extends ISearchPresenter<Customer, ISearchView<Customer>> {

    void displayCustomerCaseList(Context context, Customer item, AvatarView itemAvatar);
}
