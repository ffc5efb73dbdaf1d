/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * A customer. Built by the app for a create or an update it holds only the fields to change.
 */
public class Customer implements Serializable {

    private long id;
    private String firstName;
    private String lastName;
    private String title;
    private String company;
    private String background;
    private String language;
    private String avatar;
    private CustomerContact[] emails;
    private CustomerContact[] phoneNumbers;
    private CustomerContact[] addresses;
    private HashMap<String, String> customFields;
    private Date createdAt;
    private Date updatedAt;
    private CustomerLinks links = new CustomerLinks();
    private CustomerEmbedded embedded = new CustomerEmbedded();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name, either one alone when the other is empty.
     */
    public String getName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            name.append(firstName);
        }
        if (lastName != null && !lastName.isEmpty()) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName);
        }
        return name.toString();
    }

    /**
     * The name, or without one the first email, phone number or Twitter handle.
     */
    public String getDisplayName() {
        String name = getName();
        if (!name.isEmpty()) {
            return name;
        }
        if (getFirstEmail() != null) {
            return getFirstEmail();
        }
        if (getFirstPhone() != null) {
            return getFirstPhone();
        }
        return getTwitterHandle();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return company;
    }

    public void setCompanyName(String company) {
        this.company = company;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public CustomerContact[] getEmails() {
        return emails;
    }

    public void setEmails(CustomerContact[] emails) {
        this.emails = emails;
    }

    public String getFirstEmail() {
        return first(emails);
    }

    public CustomerContact[] getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(CustomerContact[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getFirstPhone() {
        return first(phoneNumbers);
    }

    public CustomerContact[] getAddresses() {
        return addresses;
    }

    public void setAddresses(CustomerContact[] addresses) {
        this.addresses = addresses;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(HashMap<String, String> customFields) {
        this.customFields = customFields;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CustomerLinks getLinks() {
        return links;
    }

    public void setLinks(CustomerLinks links) {
        this.links = links;
    }

    public Link getSelfLink() {
        return new Link("/api/v2/customers/" + id, "customer");
    }

    public CustomerEmbedded getEmbedded() {
        return embedded;
    }

    public void setEmbedded(CustomerEmbedded embedded) {
        this.embedded = embedded;
    }

    public TwitterUser getTwitterUser() {
        return embedded == null ? null : embedded.getTwitterUser();
    }

    public FacebookUser getFacebookUser() {
        return embedded == null ? null : embedded.getFacebookUser();
    }

    public String getTwitterHandle() {
        return getTwitterUser() == null ? null : getTwitterUser().getHandle();
    }

    private static String first(CustomerContact[] contacts) {
        return contacts == null || contacts.length == 0 ? null : contacts[0].getValue();
    }
}
