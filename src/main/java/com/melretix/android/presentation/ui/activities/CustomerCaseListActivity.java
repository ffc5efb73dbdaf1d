/*
 * Reads a Customer from its intent and sets up a case list container in customer mode, with this
 * activity as its entity manager. getCustomer then supplies the stored customer. Starting goes
 * through EntityDetailActivity's avatar transition, with the caller's AvatarView as the shared
 * element.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCustomerCaseListBinding;
import com.melretix.android.presentation.mvp.view.ICaseListView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.AvatarViewUtils;
import com.melretix.android.presentation.util.DefaultEntityManager;
import com.melretix.java.apiclient.model.Customer;

/** The cases of one customer, whose avatar moves from the calling screen into the toolbar. */
public class CustomerCaseListActivity extends DefaultEntityManager {
  static final String EXTRA_CUSTOMER =
      "com.melretix.android.presentation.ui.activities.CustomerCaseListActivity.EXTRA_CUSTOMER";
  private Customer customer;

  public static void startWithSharedElement(Activity activity, Customer customer,
      AvatarView avatarView) {
    // The customer travels as a Serializable extra and is read back in onCreate.
    Intent intent = new Intent(activity, CustomerCaseListActivity.class)
        .putExtra(EXTRA_CUSTOMER, customer);
    EntityDetailActivity.startWithAvatarTransition(activity, intent, avatarView);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is read before setContentView, so customer is already set when the container asks for
    // it after attach.
    customer = (Customer) getIntent().getSerializableExtra(EXTRA_CUSTOMER);
    ActivityCustomerCaseListBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_customer_case_list);
    // The window has its transitions once the content is set.
    AvatarViewUtils.setupSharedElementTransitions(this);
    // Both are read when the container is attached, which happens after onCreate.
    binding.caseListContainer.setMode(ICaseListView.Mode.CUSTOMER);
    binding.caseListContainer.setEntityManager(this);
  }

  @Override public Customer getCustomer() {
    // Returns null if the activity was started without EXTRA_CUSTOMER.
    return customer;
  }
}
