/*
 * Turns web, email, phone and map text in a TextView into links, then links @handles to a Twitter
 * profile URL.
 */
package com.melretix.android.presentation.util;

import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Pattern;

public class LinkifyUtils {
    private LinkifyUtils() {

    }

    private static final String TWITTER_USER_URL = "http://twitter.com/";
    private static final Pattern TWITTER_USER_MATCHER = Pattern.compile("\\B@[^:\\s]+");

    public static void addLinks(TextView textView) {
        Linkify.addLinks(textView, Linkify.ALL);
        Linkify.addLinks(textView, TWITTER_USER_MATCHER, TWITTER_USER_URL);
    }
}
