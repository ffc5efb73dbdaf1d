/*
 * Plain holder for the create case flow, with no change notifications unlike the data-bound view
 * models. The permission flags read false, and the case type and customer read null, until their
 * setters run.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;

/**
 * State of the create case flow: what the agent may do, loaded up front, and the case type and
 * customer picked along the way.
 */
public class CreateCaseViewModel {

    private boolean updateCustomerEnabled;
    private boolean createCustomerEnabled;
    private boolean twitterEnabled;

    /**
     * Both picks start as null and can be changed any number of times; nothing here checks the
     * case type against twitterEnabled.
     */
    private CaseType caseType;
    private Customer customer;

    public boolean isUpdateCustomerEnabled() {
        return updateCustomerEnabled;
    }

    public void setUpdateCustomerEnabled(boolean updateCustomerEnabled) {
        this.updateCustomerEnabled = updateCustomerEnabled;
    }

    public boolean isCreateCustomerEnabled() {
        return createCustomerEnabled;
    }

    public void setCreateCustomerEnabled(boolean createCustomerEnabled) {
        this.createCustomerEnabled = createCustomerEnabled;
    }

    /**
     * True when the site has at least one Twitter account, so Twitter cases can be created.
     */
    public boolean isTwitterEnabled() {
        return twitterEnabled;
    }

    public void setTwitterEnabled(boolean twitterEnabled) {
        this.twitterEnabled = twitterEnabled;
    }

    public CaseType getCaseType() {
        return caseType;
    }

    public void setCaseType(CaseType caseType) {
        this.caseType = caseType;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
