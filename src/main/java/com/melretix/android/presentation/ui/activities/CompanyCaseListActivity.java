/*
 * Reads a Company from its intent and sets up a case list container in company mode, with this
 * activity as its entity manager. getCompany then supplies the stored company. Starting goes
 * through EntityDetailActivity's avatar transition, with the caller's AvatarView as the shared
 * element.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCompanyCaseListBinding;
import com.melretix.android.presentation.mvp.view.ICaseListView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.AvatarViewUtils;
import com.melretix.android.presentation.util.DefaultEntityManager;
import com.melretix.java.apiclient.model.Company;

/** The cases of one company, whose avatar moves from the calling screen into the toolbar. */
public class CompanyCaseListActivity extends DefaultEntityManager {
  static final String EXTRA_COMPANY =
      "com.melretix.android.presentation.ui.activities.CompanyCaseListActivity.EXTRA_COMPANY";
  private Company company;

  public static void startWithSharedElement(Activity activity, Company company,
      AvatarView avatarView) {
    // The company travels as a Serializable extra and is read back in onCreate.
    Intent intent = new Intent(activity, CompanyCaseListActivity.class)
        .putExtra(EXTRA_COMPANY, company);
    EntityDetailActivity.startWithAvatarTransition(activity, intent, avatarView);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is read before setContentView, so company is already set when the container asks for it
    // after attach.
    company = (Company) getIntent().getSerializableExtra(EXTRA_COMPANY);
    ActivityCompanyCaseListBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_company_case_list);
    // The window has its transitions once the content is set.
    AvatarViewUtils.setupSharedElementTransitions(this);
    // Both are read when the container is attached, which happens after onCreate.
    binding.caseListContainer.setMode(ICaseListView.Mode.COMPANY);
    binding.caseListContainer.setEntityManager(this);
  }

  @Override public Company getCompany() {
    // Returns null if the activity was started without EXTRA_COMPANY.
    return company;
  }
}
