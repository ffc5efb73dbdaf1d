/*
 * Company search: the generic search contract over Company items, plus opening a company's case
 * list with the tapped avatar view.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Company;

public interface ICompanySearchPresenter extends ISearchPresenter<Company, ISearchView<Company>> {

    void displayCompanyCaseList(Context context, Company company, AvatarView itemAvatar);
}
