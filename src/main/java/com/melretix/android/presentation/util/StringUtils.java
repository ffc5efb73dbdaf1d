/*
 * Null-safe string helpers that treat empty text like null when comparing, check for blank text,
 * strip angle brackets from email text, title-case words and split a full name in two. All methods
 * are static and keep no state; splitName uses isEmpty to skip blank input.
 */
package com.melretix.android.presentation.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

public class StringUtils {

    /**
     * Only the exact empty string is folded to null, so isSame("", null) is true but isSame(" ",
     * "") is false.
     */
    public static boolean isSame(String s1, String s2) {
        if ("".equals(s1)) {
            s1 = null;
        }
        if ("".equals(s2)) {
            s2 = null;
        }
        if (s1 == null) {
            return s2 == null;
        } else return s1.equals(s2);
    }

    /**
     * Compares just the first charLength characters once empty strings are folded to null. Each
     * non-null string must have at least charLength characters, or substring throws; for example,
     * "ab" with charLength 3 throws.
     */
    public static boolean isSame(String s1, String s2, int charLength, boolean caseSensitive) {
        if ("".equals(s1)) {
            s1 = null;
        }
        if ("".equals(s2)) {
            s2 = null;
        }
        if (s1 == null) {
            return s2 == null;
        }
        if (s2 == null) {
            return false;
        } else {
            return (caseSensitive) ?
                    s1.substring(0, charLength).equals(s2.substring(0, charLength)) : s1.substring(0, charLength)
                    .equalsIgnoreCase(s2.substring(0, charLength));
        }
    }

    public static String prepareEmails(@NonNull String emails) {
        //remove angle bracket characters if any
        String formattedEmails = emails.replaceAll("<", "");
        formattedEmails = formattedEmails.replaceAll(">", "");
        return formattedEmails.trim();
    }

    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Converts a string to title case (first letter of each word upper case, the rest lower case).
     *
     * @return title case version of the given string
     */
    public static String toTitleCase(String str) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;
        for (char c : str.toCharArray()) {
            // Only Unicode space separators start a new word, so letters after a tab or hyphen are
            // lower-cased; "hELLO wORLD" gives "Hello World".
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            } else {
                c = Character.toLowerCase(c);
            }
            titleCase.append(c);
        }

        return titleCase.toString();
    }

    /**
     * Splits a full name into first name and last name
     *
     * @param name full name
     * @return Pair containing both the first name and last name
     */
    public static Pair<String, String> splitName(String name) {
        String firstName = null;
        String lastName = null;
        if (!StringUtils.isEmpty(name)) {
            String[] names = name.split(" ");
            // With three or more parts, the first is the first name and the rest are joined, so
            // "Ana Maria Lopez" gives ("Ana", "Maria Lopez"). A single part leaves the last name
            // null, and blank input gives (null, null).
            if (names.length > 2) {
                firstName = names[0];
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < names.length; i++) {
                    sb.append(names[i]).append(" ");
                }
                lastName = sb.toString().trim();
            } else {
                firstName = names[0];
                if (names.length > 1) {
                    lastName = names[1];
                }
            }
        }
        return Pair.create(firstName, lastName);
    }

}
