/*
 * Builds Gravatar image URLs from email addresses and loads them into image views with Glide,
 * cropped to a circle, falling back to the default avatar.
 */
package com.melretix.android.presentation.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melretix.android.R;
import com.melretix.android.presentation.util.CropCircleTransformation;
import com.melretix.android.presentation.util.MD5Util;

/**
 * Util methods for loading the gravatar images.
 */
public class GravatarHelper {

    public final static String GRAVATAR_URL = "http://www.gravatar.com/avatar/";

    /**
     * Given an email address, generate the URL for its Gravatar image.
     *
     * @param email the email address for which to find the gravatar
     * @return the URL to the gravatar image, or "" if email is null/empty
     */
    public static String getUrl(final String email) {
        String url = "";
        if (!TextUtils.isEmpty(email)) {
            // The email is hashed exactly as passed, with no trimming or lower-casing here, so a
            // change in letter case changes the hash and therefore the URL.
            String hash = MD5Util.md5Hex(email);
            url = GRAVATAR_URL + hash;
        }
        return url;
    }

    /**
     * Load an agent/customer gravatar image into the image view given the resource url.
     *
     * @param ctx the context used for loading
     * @param iv the image view to load into
     * @param url the image url; the default avatar is shown if empty
     */
    public static void loadImage(final Context ctx, final ImageView iv, final String url) {
        // An empty URL, such as the "" that getUrl returns for a missing email, sets the default
        // avatar directly without a Glide request.
        if(TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.avatar_default);
        } else {
            // The default avatar shows while loading and if loading fails;
            // CropCircleTransformation is applied to the loaded bitmap.
            Glide.with(ctx)
                    .load(url)
                    .placeholder(R.drawable.avatar_default)
                    .bitmapTransform(new CropCircleTransformation(ctx))
                    .error(R.drawable.avatar_default)
                    .into(iv);
        }
    }
}
