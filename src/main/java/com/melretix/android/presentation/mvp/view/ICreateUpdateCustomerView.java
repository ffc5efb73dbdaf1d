/*
 * Each of the three operations (creating a customer, adding a Twitter user and updating a
 * customer) has its own in-progress callback, its own success callback with the resulting
 * customer, and its own error callback.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.java.apiclient.model.Customer;

/**
 * View of the form that creates or updates a customer and adds a Twitter user to one.
 */
public interface ICreateUpdateCustomerView {

    void creatingCustomer();

    void creatingTwitterUser();

    void updatingCustomer();

    void customerCreated(Customer customer);

    /**
     * The customer now carries the created Twitter user.
     */
    void twitterUserCreated(Customer customer);

    void customerUpdated(Customer customer);

    void createCustomerError(Throwable error);

    void createTwitterUserError(Throwable error);

    void updateCustomerError(Throwable error);
}
