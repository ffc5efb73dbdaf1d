/*
 * Static helpers for customers. create builds a Customer from form fields with at most one email
 * contact and one phone contact. isValidCustomerForCaseType checks that a customer has the contact
 * that a case of the given type needs.
 */
package com.melretix.android.presentation.util;

import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerContact;

public final class CustomerHelper {
  private CustomerHelper() {

  }

  /**
   * Builds the customer sent to create or update one. An empty email or phone is left out, so
   * the customer gets no contact of that kind.
   *
   * @param emailType the kind of the email, such as "work" or "home"
   * @param phoneType the kind of the phone number
   */
  public static Customer create(String firstName, String lastName, String email, String emailType,
                                String phone, String phoneType) {
    Customer customer = new Customer();
    customer.setFirstName(firstName);
    customer.setLastName(lastName);
    if (!StringUtils.isEmpty(email)) {
      // A non-empty email sets a one-element array; emailType is stored as given, even when it is
      // null or empty.
      customer.setEmails(new CustomerContact[]{new CustomerContact(emailType, email)});
    }
    if (!StringUtils.isEmpty(phone)) {
      customer.setPhoneNumbers(new CustomerContact[]{new CustomerContact(phoneType, phone)});
    }
    return customer;
  }

  /**
   * An email case needs a customer with an email address and a Twitter case one with a Twitter
   * handle; any other case type takes any customer.
   */
  public static boolean isValidCustomerForCaseType(Customer customer, CaseType caseType) {
    // Compared by identity, so a null caseType falls through to true without the customer being
    // read.
    if (CaseType.EMAIL == caseType) {
      return !StringUtils.isEmpty(customer.getFirstEmail());
    } else if (CaseType.TWITTER == caseType) {
      return !StringUtils.isEmpty(customer.getTwitterHandle());
    }
    return true;
  }

}
