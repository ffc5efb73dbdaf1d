/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.util;

/**
 * The OAuth endpoints of a site. The site's base url comes from the system property
 * "melretix.site.url", a pattern with %s for the site name (by default a server on this machine).
 */
public final class DeskClientUtils {

    public static final String SITE_URL_PROPERTY = "melretix.site.url";
    private static final String DEFAULT_SITE_URL = "http://localhost:8765/sites/%s";

    private DeskClientUtils() {
    }

    public static String siteUrl(String siteName) {
        return String.format(System.getProperty(SITE_URL_PROPERTY, DEFAULT_SITE_URL), siteName);
    }

    public static String oAuthRequestUrl(String siteName) {
        return siteUrl(siteName) + "/oauth/request_token";
    }

    public static String oAuthAccessUrl(String siteName) {
        return siteUrl(siteName) + "/oauth/access_token";
    }

    public static String oAuthAuthorizeUrl(String siteName) {
        return siteUrl(siteName) + "/oauth/authorize";
    }
}
