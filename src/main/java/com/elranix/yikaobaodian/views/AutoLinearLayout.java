/*
 * Laid-out rows come from splitRows, which is called twice: once in onMeasure to size the layout,
 * and again in onLayout from the measured width to place the children. Both passes read the
 * children's measured sizes and margins through outerWidth and rowHeight. Because of that,
 * onMeasure must run first. The generate and check overrides turn every child's params into
 * MarginLayoutParams, which is what makes the casts in those helpers hold.
 */
package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout for tags: children are placed left to right and wrap into a new row when the next
 * one does not fit the width. Children keep their own size; a small gap separates neighbours and
 * rows, and each child is centred vertically in its row. Child margins are honoured.
 */
public class AutoLinearLayout extends ViewGroup {
    /**
     * Gap between two children of a row and between two rows, in pixels.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Spacings are converted once, using the display metrics current at construction. At
        // density 2 they come to 12 px and 8 px.
        horizontalSpacing = dp(6);
        verticalSpacing = dp(4);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps, so all children end up in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // No width is counted as used, so each child may be as wide as the whole line
                // minus padding and its own margins.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }

        int widest = 0;
        int contentHeight = 0;
        // The widest row sets the wanted width. Row heights add up with one gap between rows: rows
        // of 40 and 30 px with an 8 px gap give 78 px before padding.
        List<List<View>> rows = splitRows(maxLineWidth);
        for (int r = 0; r < rows.size(); r++) {
            widest = Math.max(widest, rowWidth(rows.get(r)));
            contentHeight += rowHeight(rows.get(r));
            if (r > 0) {
                contentHeight += verticalSpacing;
            }
        }

        // resolveSize keeps an exact spec's size and caps the wanted size at an AT_MOST limit.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
                Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The line width comes from the measured width, the same as onMeasure's line width under
        // an exact or AT_MOST spec. Under an unspecified spec, the measured width fits the widest
        // row, so everything stays in one row.
        int maxLineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (List<View> row : splitRows(maxLineWidth)) {
            int lineHeight = rowHeight(row);
            int left = getPaddingLeft();
            for (View child : row) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int childLeft = left + lp.leftMargin;
                // The child's margin box is centred in the row. A 20 px child with no margins in a
                // 40 px row sits 10 px below the row's top.
                int childTop = top + lp.topMargin
                        + (lineHeight - ch - lp.topMargin - lp.bottomMargin) / 2;
                child.layout(childLeft, childTop, childLeft + cw, childTop + ch);
                left += lp.leftMargin + cw + lp.rightMargin + horizontalSpacing;
            }
            // The gap added after the last row is never used.
            top += lineHeight + verticalSpacing;
        }
    }

    /**
     * Groups the visible children into rows no wider than maxLineWidth. A child wider than the
     * whole line still gets a row of its own.
     */
    private List<List<View>> splitRows(int maxLineWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = outerWidth(child);
            // With 100 px already in the row, a 12 px gap and a 50 px child, the row needs 162 px.
            // If the line allows only 150, the child starts a new row whose width becomes 50.
            int needed = row.isEmpty() ? cw : lineWidth + horizontalSpacing + cw;
            // The non-empty check puts an oversized child alone in a row and never emits an empty
            // row.
            if (!row.isEmpty() && needed > maxLineWidth) {
                rows.add(row);
                row = new ArrayList<>();
                needed = cw;
            }
            row.add(child);
            lineWidth = needed;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private int rowWidth(List<View> row) {
        int width = 0;
        for (int i = 0; i < row.size(); i++) {
            width += outerWidth(row.get(i)) + (i > 0 ? horizontalSpacing : 0);
        }
        return width;
    }

    private int rowHeight(List<View> row) {
        int height = 0;
        for (View child : row) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The row height includes vertical margins, so onLayout's centring works on the margin
            // box.
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    private int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Plain LayoutParams are wrapped with zero margins and keep their width and height.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup passes the params through generateLayoutParams on
        // addView, so every child holds MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
