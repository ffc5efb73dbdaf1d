/*
 * Customer version of the detail screen: it binds the customer layout, hands its container to the
 * base class, and gives the id used to match the avatar transition names.
 */
package com.melretix.android.presentation.ui.activities;

import android.databinding.DataBindingUtil;

import com.melretix.android.R;
import com.melretix.android.databinding.ActivityCustomerDetailBinding;
import com.melretix.android.presentation.ui.container.EntityDetailContainer;
import com.melretix.java.apiclient.model.Customer;

/** Detail screen of one customer, started through {@link EntityDetailActivity#start}. */
public class CustomerDetailActivity extends EntityDetailActivity<Customer> {

  @Override EntityDetailContainer<Customer> createContainer() {
    ActivityCustomerDetailBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);
    // The container comes from the generated binding, so the layout must hold a view with that id.
    return binding.customerDetailContainer;
  }

  /**
   * The base class calls this only on a shared element start.
   */
  @Override long getEntityId(Customer customer) {
    return customer.getId();
  }
}
