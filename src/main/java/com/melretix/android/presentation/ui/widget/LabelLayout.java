/*
 * Lays out child views left to right in wrapped rows, up to a maximum number of rows. When
 * children overflow the last allowed row, a bold "more" label is swapped in at the overflow point.
 * onMeasure sizes each child against the padded width and groups the children into rows the same
 * way onLayout does. It then sums the row heights plus spacing, and also measures the "more" label
 * and stores its width for onLayout. onLayout assigns children to rows, makes room for the label
 * by dropping trailing views of the last row if needed, and then positions each row from the top
 * padding.
 */
package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;

import java.util.ArrayList;
import java.util.List;

public class LabelLayout extends ViewGroup {
    private static final int DEFAULT_MAX_LINES = 3;

    /**
     * Views of each placed row, built in onLayout; lineHeights and lineMargins are parallel lists
     * indexed by the same row.
     */
    private final List<List<View>> lines = new ArrayList<>();

    private final List<Integer> lineHeights = new ArrayList<>();

    private final List<Integer> lineMargins = new ArrayList<>();

    /**
     * Row heights gathered in onMeasure, one entry per row, each including the tallest child's
     * vertical margins.
     */
    private final List<Integer> totalLines = new ArrayList<>();

    private final int lineSpacing;

    /**
     * Row being filled during onLayout; it is replaced by a fresh list each time a row is
     * committed, so committed rows keep their own lists.
     */
    private List<View> lineViews;

    private int maxLines;

    private LabelView moreLabelView;

    /**
     * Measured width of the "more" label plus its margins; set in onMeasure and read by onLayout,
     * so a layout relies on an earlier measure.
     */
    private int moreLabelWidth;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout, defStyle, 0);

        // An absent attribute falls back to 3 lines.
        maxLines = ta.getInt(R.styleable.LabelLayout_labelLayoutMaxLines, DEFAULT_MAX_LINES);

        ta.recycle();

        // The same dimension serves as the gap between rows here and as the right margin LabelView
        // sets on itself.
        lineSpacing = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.label_margin);

        lineViews = new ArrayList<>();

        moreLabelView = new LabelView(getContext());
        moreLabelView.setText(getContext().getString(R.string.label_more_text));
        moreLabelView.setTypeface(Typeface.DEFAULT_BOLD);
        moreLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.label_more_text));
        moreLabelView.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreLabelView.setBackgroundResource(R.drawable.label_bg_more);
    }

    /**
     * The new value takes effect on the next measure and layout; no relayout is requested here.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int finalWidth = getPaddingLeft() + getPaddingRight();
        int finalHeight = getPaddingTop() + getPaddingBottom();

        int lineWidth = 0;
        int lineHeight = 0;
        // The 'more' label is a child only from the layout that needs it to the next pass.
        removeViewInLayout(moreLabelView);
        int childCount = getChildCount();
        totalLines.clear();

        // measure moreLabelView
        measureChildWithMargins(moreLabelView, widthMeasureSpec, lineWidth, heightMeasureSpec, finalHeight);
        final MarginLayoutParams mlLp = (MarginLayoutParams) moreLabelView.getLayoutParams();
        moreLabelWidth = moreLabelView.getMeasuredWidth() + mlLp.leftMargin + mlLp.rightMargin;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, finalHeight);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidthMode = MeasureSpec.AT_MOST;
            int childHeightMode = MeasureSpec.AT_MOST;
            int childHeightSize = availableHeight;

            // child height is unspecified if ours is
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED;
                childHeightSize = 0;
            }

            // Each child is measured again with the padded width as an upper bound, so no single
            // child is wider than a row; LabelView children are single-line with an end ellipsis,
            // so long text is cut off.
            child.measure(MeasureSpec.makeMeasureSpec(availableWidth, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode));

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // start a new line unless the max line count is reached
            if (lineWidth + childWidth > availableWidth && totalLines.size() < maxLines - 1) {
                totalLines.add(lineHeight);

                finalHeight += lineHeight;
                finalWidth = Math.max(finalWidth, lineWidth + getPaddingLeft() + getPaddingRight());

                lineHeight = 0;
                lineWidth = 0;
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }

        totalLines.add(lineHeight);
        finalHeight += lineHeight;
        finalWidth = Math.max(finalWidth, lineWidth + getPaddingLeft() + getPaddingRight());

        if (totalLines.size() > maxLines) {
            for (int i = totalLines.size() - 1; i >= maxLines; i--) {
                finalHeight -= totalLines.get(i);
            }
        }

        // One lineSpacing is added per gap between counted rows, e.g. 3 rows give 2 gaps.
        if (totalLines.size() > 1) {
            int end = Math.min(totalLines.size(), maxLines);
            for (int i = 1; i < end; i++) {
                finalHeight += lineSpacing;
            }
        }

        // Under AT_MOST and UNSPECIFIED the computed content size is reported as is.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? MeasureSpec.getSize(widthMeasureSpec) : finalWidth,
                (heightMode == MeasureSpec.EXACTLY) ? availableHeight : finalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineMargins.clear();
        lineViews.clear();

        // Lines wrap against the width inside the padding, as in onMeasure.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int lineHeight = 0;
        int lineWidth = 0;

        // With a factor of 0, every row starts at the left padding.
        final float horizontalGravityFactor = 0;

        // The 'more' label of an earlier pass is taken out, so it is placed only where it is due.
        removeViewInLayout(moreLabelView);
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // Same row cap as onMeasure: a new row opens only while fewer than maxLines - 1 rows
            // are committed; otherwise the overflow is handled on the last row.
            if (lineWidth + childWidth > width) {
                if (lines.size() < maxLines - 1) {
                    lineHeights.add(lineHeight);
                    lines.add(lineViews);
                    lineMargins.add((int) ((width - lineWidth) * horizontalGravityFactor) + getPaddingLeft());
                } else {
                    if (i < childCount) {
                        // swap view: the 'more' label, taken out before the loop, goes in here.
                        // Inserting at i shifts the current child to i + 1; childCount is not
                        // refreshed, but the loop breaks right after.
                        addViewInLayout(moreLabelView, i, moreLabelView.getLayoutParams());

                        // check moreLabelView could be fit from last view
                        if (moreLabelWidth + lineWidth <= width) {
                            lineViews.add(moreLabelView);
                            break;
                        }

                        // more label width too wide
                        // find if could be fit when remove previous view and add more label
                        int newLineWidth = lineWidth;
                        for (int j = lineViews.size() - 1; j >= 0; j--) {
                            View c = lineViews.get(j);

                            final MarginLayoutParams cLp = (MarginLayoutParams) c.getLayoutParams();
                            final int cWidth = c.getMeasuredWidth() + cLp.leftMargin + cLp.rightMargin;

                            // Views are dropped from the end one at a time until the label fits.
                            // E.g. width 100, moreLabelWidth 30 and a row of two 40-wide views: 30
                            // + 80 exceeds 100, and removing one 40 gives 70, so the row becomes
                            // one view plus the label. If no count of views fits, the row is left
                            // empty.
                            lineViews.remove(c);

                            if (newLineWidth - cWidth + moreLabelWidth <= width) {
                                lineViews.add(moreLabelView);
                                break;
                            }

                            newLineWidth -= cWidth;
                        }
                    }

                    // The row built so far is committed after the loop; children from i on belong
                    // to no row and get no layout call in this pass.
                    break;
                }

                lineHeight = 0;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);

            lineViews.add(child);
        }

        lineHeights.add(lineHeight);
        lines.add(lineViews);
        lineMargins.add((int) ((width - lineWidth) * horizontalGravityFactor) + getPaddingLeft());

        int numLines = 0;
        int verticalGravityMargin = 0;

        if (lines.size() > maxLines) {
            numLines = maxLines;
        } else {
            numLines = lines.size();
        }

        int top = getPaddingTop();

        // Only the first numLines rows are placed, and top advances by each row's height plus
        // lineSpacing.
        for (int i = 0; i < numLines; i++) {
            lineHeight = lineHeights.get(i);
            lineViews = lines.get(i);

            int left = lineMargins.get(i);

            int children = lineViews.size();
            for (int j = 0; j < children; j++) {
                final View child = lineViews.get(j);

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // vertical gravity
                int gravityMargin = 0;

                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // With both vertical offsets at 0, children are top-aligned in their row; left
                // advances by each child's full width including margins.
                child.layout(lp.leftMargin + left, lp.topMargin + top + gravityMargin + verticalGravityMargin,
                        lp.leftMargin + left + childWidth, lp.topMargin + top + childHeight + gravityMargin + verticalGravityMargin);

                left += lp.leftMargin + childWidth + lp.rightMargin;
            }

            top += lineSpacing + lineHeight;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Every pass casts child params to MarginLayoutParams, so other params are rejected and
        // converted through generateLayoutParams.
        return super.checkLayoutParams(p) && p instanceof MarginLayoutParams;
    }
}
