/*
 * Gives every RecyclerView item except the last a bottom offset equal to the divider's intrinsic
 * height, and then onDraw paints the divider into that gap for each attached child. Both methods
 * apply the same test against state.getItemCount(), so the offsets and the drawn dividers stay in
 * step. The divider runs across the parent's width, less the parent's padding and dividerPadding
 * on each side.
 */
package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable divider below every item of a vertical RecyclerView but the last, inset on
 * both sides by the divider padding.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Defaults to 0, which spans the full padded width; it changes only where dividers are drawn,
     * not the offsets.
     */
    private int dividerPadding;

    public DividerItemDecoration(Context context, @DrawableRes int dividerResId) {
        divider = ContextCompat.getDrawable(context, dividerResId);
    }

    /**
     * @param dividerPadding the inset of the divider from the left and right edges, in pixels
     */
    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Room for the divider below each item but the last.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Example: a width of 1080, padding of 16 on each side and a dividerPadding of 32 give
        // left 48 and right 1032.
        final int left = parent.getPaddingLeft() + dividerPadding;
        final int right = parent.getWidth() - parent.getPaddingRight() - dividerPadding;

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding bottomMargin puts the divider below the child's margin, in the offset
                // space, and translationY makes it follow a child that is animating.
                final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
