/*
 * Maps locale codes to display names using every locale the device offers, keyed by the
 * lower-cased Locale.toString form.
 */
package com.melretix.android.presentation.helpers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A helper for handling the mapping between language codes and {@link Locale}s.
 */
public final class LocaleHelper {
    private static final Map<String, Locale> localeMap;
    static {
        // preload the locale map with all languages available
        // on this device
        localeMap = new HashMap<>();

        for (Locale locale : Locale.getAvailableLocales()) {
            // Keys look like "en_us" for a Locale.toString of "en_US", so an input written with a
            // hyphen, such as "en-US", finds nothing.
            localeMap.put(locale.toString().toLowerCase(), locale);
        }
    }

    private LocaleHelper() {}

    /**
     * Gets the display language for a language code.
     *
     * @param languageCode the locale code, matched case-insensitively
     * @return the display name, or null if not matched
     */
    public static String getDisplayLanguage(String languageCode) {
        // A null languageCode throws NullPointerException from toLowerCase.
        Locale locale = localeMap.get(languageCode.toLowerCase());
        return locale == null ? null : locale.getDisplayName();
    }
}
