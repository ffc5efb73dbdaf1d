/*
 * Tests LabelLayout under Robolectric by filling it with fixed-size Space children, then measuring
 * and laying it out at set widths and checking its width, its children's positions and its child
 * count. The helper layOut measures before it lays out, because layout takes the measured height.
 */
package com.melretix.android.presentation.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Space;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The labels' layout in the case list and header: sizes, wrapping and the 'more' label. */
@RunWith(RobolectricTestRunner.class)
public class LabelLayoutTest {

    /**
     * The height is left unspecified so that it follows the number of wrapped lines.
     */
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void theMeasuredWidthHoldsLabelsAndPaddingAndLinesWrapInsideThePadding() {
        LabelLayout labels = labels(3, 55);
        labels.setPadding(10, 0, 10, 0);
        labels.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST), UNSPECIFIED);
        // Three labels of 55 plus 10 padding on each side give 165 + 20 = 185, below the 400
        // limit.
        assertEquals(185, labels.getMeasuredWidth());
        labels.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), UNSPECIFIED);
        assertEquals(400, labels.getMeasuredWidth());

        // 100 pixels inside the padding hold one label a line, three lines as measured.
        layOut(labels, 120);
        // Two labels need 110, more than 100, so the second starts a new line at the left padding.
        assertEquals(10, labels.getChildAt(1).getLeft());
        assertEquals(labels.getMeasuredHeight(), labels.getChildAt(2).getBottom());
    }

    @Test
    public void theMoreLabelIsGoneOnceAllLabelsFit() {
        LabelLayout labels = labels(4, 50);
        labels.setMaxLines(1);
        layOut(labels, 120);
        // Four labels of 50 need 200 on one line but only 120 is available, so one extra child is
        // added.
        assertEquals(5, labels.getChildCount());
        layOut(labels, 400);
        assertEquals(4, labels.getChildCount());
        // The fourth label starts at 3 × 50 = 150, with no gap between labels.
        assertEquals(150, labels.getChildAt(3).getLeft());
    }

    private static LabelLayout labels(int count, int width) {
        LabelLayout labels = new LabelLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            Space label = new Space(RuntimeEnvironment.getApplication());
            label.setMinimumWidth(width);
            label.setMinimumHeight(20);
            labels.addView(label);
        }
        return labels;
    }

    private static void layOut(View labels, int width) {
        labels.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), UNSPECIFIED);
        labels.layout(0, 0, width, labels.getMeasuredHeight());
    }
}
