/*
 * Supplies the two company-specific pieces that EntityDetailActivity asks for: the detail
 * container from this layout, and a company's id.
 */
package com.melretix.android.presentation.ui.activities;

import android.databinding.DataBindingUtil;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCompanyDetailBinding;
import com.melretix.android.presentation.ui.container.EntityDetailContainer;
import com.melretix.java.apiclient.model.Company;

/** Detail screen of one company, started through {@link EntityDetailActivity#start}. */
public class CompanyDetailActivity extends EntityDetailActivity<Company> {

  /**
   * Inflates the company detail layout as the content view and returns the container bound in it.
   */
  @Override EntityDetailContainer<Company> createContainer() {
    ActivityCompanyDetailBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_company_detail);
    return binding.companyDetailContainer;
  }

  @Override long getEntityId(Company company) {
    return company.getId();
  }
}
