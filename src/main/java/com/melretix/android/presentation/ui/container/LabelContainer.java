package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.widget.LabelLayout;
import com.melretix.android.presentation.ui.widget.LabelView;
import com.melretix.java.apiclient.model.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container used to display a {@link LabelLayout}.
 */
public class LabelContainer extends FrameLayout implements IContainer {

    private static final int DEF_MAX_LABELS = Integer.MAX_VALUE;
    private static final int DEF_MAX_LINES = Integer.MAX_VALUE;

    private LabelLayout labelsLayout;
    private TextView noLabels;

    private LinearLayout.LayoutParams labelParams;

    private int maxLabels;
    private int maxLines;

    public LabelContainer(Context context) {
        this(context, null);
    }

    public LabelContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Deal with our XML attributes.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.LabelContainer, defStyleAttr, 0);
        // Both limits default to Integer.MAX_VALUE, so an unset attribute means no limit.
        maxLabels = typedArray.getInteger(R.styleable.LabelContainer_labelContainerMaxLabels, DEF_MAX_LABELS);
        maxLines = typedArray.getInteger(R.styleable.LabelContainer_labelContainerMaxLines, DEF_MAX_LINES);
        typedArray.recycle();

        init(); // Init the container's configuration.
    }

    /**
     * Initializes the container. Sets its layout and label layout parameters.
     */
    private void init() {

        // Attaches the inflated layout to this container; onFinishInflate later looks up
        // labels_layout and no_labels in it.
        LayoutInflater.from(getContext()).inflate(R.layout.label_container, this, true);

        // Set the label's layout parameters
        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.label_margin), 0);
    }

    /**
     * Initializes the container's components.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Grab a reference to our components.
        labelsLayout = findViewById(R.id.labels_layout);
        // maxLines from XML is pushed to the layout here, because labelsLayout does not exist
        // until the children are inflated.
        labelsLayout.setMaxLines(maxLines);
        noLabels = findViewById(R.id.no_labels);
    }

    /**
     * Set a limit to the total number of labels that can be displayed.
     */
    public void setMaxLabels(int maxLabels) {
        // Takes effect on the next setLabels call; views already shown are not trimmed.
        this.maxLabels = maxLabels;
    }

    /**
     * Set the labels for this container with the given max lines.
     *
     * @param labels The labels to display.
     */
    public void setLabels(@NonNull List<Label> labels, int maxLines) {
        // This overrides the XML maxLines for the layout from now on, not just for this call.
        labelsLayout.setMaxLines(maxLines);
        setLabels(labels);
    }

    /**
     * Set the labels for this container.
     *
     * @param labels The labels to display.
     */
    public void setLabels(@NonNull List<Label> labels) {
        // Remove all existing label views.
        labelsLayout.removeAllViews();

        // An empty list shows the no-labels text instead of any label views.
        if (labels.isEmpty()) {
            noLabels.setVisibility(VISIBLE);
        } else {
            noLabels.setVisibility(GONE);

            // Create the label views.
            final int max = Math.min(labels.size(), maxLabels); // Determine how many labels to show
            // Sorting a copy leaves the caller's list in its original order.
            final List<Label> sortedLabels = new ArrayList<>(labels);
            Collections.sort(sortedLabels,
                    (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
            for (int i = 0; i < max; i++) {
                // Every label view shares the same params, which give each one a right margin of
                // label_margin.
                labelsLayout.addView(new LabelView(getContext(), sortedLabels.get(i)), labelParams);
            }
        }
    }

}
