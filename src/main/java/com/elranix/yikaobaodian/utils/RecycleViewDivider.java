/*
 * Reserves a strip of mDividerSize pixels after every item, including the last, in getItemOffsets,
 * then paints each strip in onDraw, so the two must agree on which side the space sits. Both
 * branch on the orientation fixed at construction, and one paint is built once and reused for
 * every frame.
 */
package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid dividers between RecyclerView items: below each item for
 * {@link LinearLayoutManager#VERTICAL}, to the right of each item for
 * {@link LinearLayoutManager#HORIZONTAL}.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    /**
     * @param orientation  LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param dividerSize  divider thickness in pixels
     * @param dividerColor divider colour
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        // Any other value is rejected here so that the else branches below can treat every
        // non-vertical case as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom inset is set, which also leaves a gap after the last item; a size of
            // 0 reserves no space.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawBelow(c, parent);
        } else {
            drawRight(c, parent);
        }
    }

    private void drawBelow(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, where getItemOffsets reserved it:
            // a child ending at 200 with margin 8 and size 2 gets a rectangle from 208 to 210,
            // spanning the parent's width inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + mDividerSize, mPaint);
        }
    }

    private void drawRight(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawBelow on the x axis: the strip starts after the right margin and spans
            // the parent's height inside its padding.
            int left = child.getRight() + params.rightMargin;
            canvas.drawRect(left, top, left + mDividerSize, bottom, mPaint);
        }
    }
}
