/*
 * Base activity that meets the case list container's entity manager contract by reporting no
 * customer and no company. Subclasses override either getter to supply one.
 */
package com.melretix.android.presentation.util;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.melretix.android.presentation.ui.container.CaseListContainer;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.Customer;

public abstract class DefaultEntityManager extends AppCompatActivity
        implements CaseListContainer.EntityManager {
  @Nullable
  @Override
  public Customer getCustomer() {
    // no-op
    return null;
  }

  @Nullable
  @Override
  public Company getCompany() {
    // no-op
    return null;
  }
}
