/*
 * Shows one Label as a bold, all-caps, single-line chip that ends in an ellipsis when cut off. Its
 * background and text color are picked by LabelResources from the label's color. Every constructor
 * runs init, so the text size always comes from the same pixel dimension.
 */
package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.LabelResources;
import com.melretix.java.apiclient.model.Label;

public class LabelView extends TextView {
    private Label label;
    private LabelResources labelResources;

    public LabelView(Context context) {
        super(context);
        init();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LabelView(Context context, Label label) {
        super(context);
        init();
        setLabel(label);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The right margin matches LabelLayout's row spacing; the cast needs the parent to hand
        // out MarginLayoutParams, which LabelLayout enforces.
        final int margin = getContext().getResources().getDimensionPixelSize(R.dimen.label_margin);
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();

        lp.setMargins(0, 0, margin, 0); // right
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setSingleLine(true);
        setAllCaps(true);
        setTypeface(Typeface.DEFAULT_BOLD);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.label_text_size));
    }

    /**
     * label must be non-null, since its color is read right away; the background, color and text
     * update at once.
     */
    public void setLabel(Label label) {
        this.label = label;
        this.labelResources = LabelResources.forColor(this.label.getColor());

        updateUI();
    }

    private void updateUI() {
        setBackgroundResource(labelResources.getBg());
        setTextColor(ContextCompat.getColor(getContext(), labelResources.getTextColorResId()));
        setText(this.label.getName());
    }
}
