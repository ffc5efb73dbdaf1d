/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.identity;

/**
 * Who uses the help: contact us sends its messages from this email.
 */
public class UserIdentity {

    private final String email;

    private UserIdentity(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private final String email;

        public Builder(String email) {
            this.email = email;
        }

        public UserIdentity create() {
            return new UserIdentity(email);
        }
    }
}
