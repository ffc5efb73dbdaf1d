/*
 * Adjusts an avatar's text view during a shared-element enter transition, using extras from the
 * launching intent. At start it records the view's own text size as the target, then applies the
 * font size and visibility taken from the intent. At end it restores that target size and
 * re-measures the view's parent so the final layout uses it. The end step relies on the start step
 * having run first to set the target size.
 */
package com.melretix.android.presentation.util;

import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class AvatarViewSharedElementCallback extends SharedElementCallback {
    /**
     * These keys are written by AvatarViewUtils.setupIntent and read back here from the
     * destination activity's intent.
     */
    static final String EXTRA_FONT_SIZE = "fontSize";
    static final String EXTRA_TEXT_VISIBLE = "textVisible";
    private final Intent intent;
    /**
     * Holds the destination view's own text size, captured at start and restored at end; it stays
     * 0 until onSharedElementStart finds a TextView.
     */
    private float targetTextSize;

    AvatarViewSharedElementCallback(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onSharedElementStart(List<String> sharedElementNames,
                                     List<View> sharedElements,
                                     List<View> sharedElementSnapshots) {

        TextView avatarTextView = getAvatarTextView(sharedElements);
        if (avatarTextView != null) {
            targetTextSize = avatarTextView.getTextSize();
            // With no font-size extra, the fallback is the view's current size, so the text does
            // not change size.
            final float textSize = intent.getFloatExtra(EXTRA_FONT_SIZE, targetTextSize);
            // The size is applied in pixels, the same unit getTextSize returns.
            avatarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Text stays visible unless the intent explicitly carries false.
            final boolean textVisible = intent.getBooleanExtra(EXTRA_TEXT_VISIBLE, true);
            if (!textVisible) {
                avatarTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames,
                                   List<View> sharedElements,
                                   List<View> sharedElementSnapshots) {
        TextView avatarTextView = getAvatarTextView(sharedElements);
        if (avatarTextView != null) {
            avatarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
            // The text view is looked up again and its parent is cast to ViewGroup before a forced
            // layout pass.
            ViewGroup transparentHost = (ViewGroup)
                    getAvatarTextView(sharedElements).getParent();
            forceSharedElementLayout(transparentHost);
        }
    }

    private void forceSharedElementLayout(View view) {
        // EXACTLY specs built from the view's current width and height keep its size unchanged.
        // Re-measuring and laying out at the same bounds then applies the restored text size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Returns the first TextView among the shared elements, or null if there is none; in that case
     * both callbacks do nothing.
     */
    private TextView getAvatarTextView(List<View> sharedElements) {
        for (View view : sharedElements) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        return null;
    }
}
