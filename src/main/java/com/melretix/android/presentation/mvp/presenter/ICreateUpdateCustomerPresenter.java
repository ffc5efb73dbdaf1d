/*
 * Presenter contract for a customer form: create or update a customer from name, email and phone
 * fields, and add a Twitter screen name to an existing Customer.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.ICreateUpdateCustomerView;
import com.melretix.java.apiclient.model.Customer;

public interface ICreateUpdateCustomerPresenter {

    /**
     * Email and phone each come with their type.
     */
    void createCustomer(String firstName, String lastName, String email, String emailType, String phone, String phoneType);

    /**
     * Same fields as createCustomer, plus the customerId to update.
     */
    void updateCustomer(long customerId, String firstName, String lastName, String email, String emailType, String phone, String phoneType);

    void attach(ICreateUpdateCustomerView view);

    void createTwitterUser(Customer customer, String screenName);

    void detach();
}
