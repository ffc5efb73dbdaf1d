package com.melretix.android.presentation.util;

import com.melretix.java.apiclient.model.Company;

public final class CompanyHelper {
    private CompanyHelper() {
    }

    /**
     * Utility to format list of all domains for display in the UI.
     *
     * @return The formatted list of domains.
     */
    public static String getDomainsForDisplay(Company company) {
        String domains = "";

        // Each domain is followed by a space, including the last, e.g. "a.com b.com "; no domains
        // give an empty string.
        for (String domain : company.getDomains()) {
            domains += domain + " ";
        }

        return domains;
    }
}
