/*
 * URLSpan that applies the normal link styling and then turns off the underline; a click still
 * opens the URL through URLSpan's own onClick.
 */
package com.melretix.android.presentation.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Link span that opens its URL like URLSpan but draws the text without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and the underline first, so clearing the underline afterwards
        // keeps the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
