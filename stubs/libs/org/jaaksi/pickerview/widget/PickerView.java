// Stand-in for org.jaaksi.pickerview.widget.PickerView of the pickerview library (not served by any
// registry): one scrollable column of a picker.
package org.jaaksi.pickerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.jaaksi.pickerview.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A column showing an odd number of rows with the chosen one in the middle between two lines.
 * Dragging moves the rows; on release the nearest row snaps to the middle and becomes the choice.
 * The statics set every new column.
 */
public class PickerView extends View {

    /** Rows shown; an even number is raised by one so a middle row exists. */
    public static int sDefaultVisibleItemCount = 5;
    /** Row height in dp. */
    public static int sDefaultItemSize = 50;
    /** Whether the rows wrap round from the last to the first. */
    public static boolean sDefaultIsCirculation = false;
    /** Text size of the other rows, in sp. */
    public static int sOutTextSize = 14;
    /** Text size of the middle row, in sp. */
    public static int sCenterTextSize = 18;
    public static int sCenterColor = 0xFF000000;
    public static int sOutColor = 0xFF888888;

    /**
     * Hears the column settle on a row after a drag.
     */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int selectedPosition);
    }

    private final List<CharSequence> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultCenterDecoration decoration;
    private final int itemSize;
    private final boolean circulation;
    private int visibleItemCount;
    private int selectedPosition;
    private float offset;
    private float lastY;
    private boolean scrolling;
    private ValueAnimator snapAnimator;
    private OnSelectedListener onSelectedListener;

    public PickerView(Context context) {
        super(context);
        itemSize = Util.dip2px(context, sDefaultItemSize);
        circulation = sDefaultIsCirculation;
        setVisibleItemCount(sDefaultVisibleItemCount);
        centerPaint.setColor(sCenterColor);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sCenterTextSize,
                getResources().getDisplayMetrics()));
        outPaint.setColor(sOutColor);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sOutTextSize,
                getResources().getDisplayMetrics()));
        decoration = new DefaultCenterDecoration(context);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount % 2 == 0 ? visibleItemCount + 1 : visibleItemCount;
        requestLayout();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Replaces the rows, keeping the chosen position where it still exists.
     */
    public void setItems(List<? extends CharSequence> newItems) {
        items.clear();
        items.addAll(newItems);
        selectedPosition = items.isEmpty() ? 0 : Math.min(selectedPosition, items.size() - 1);
        offset = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
            offset = 0;
            invalidate();
        }
    }

    /**
     * True while the user drags the column or it snaps into place.
     */
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemSize * visibleItemCount, heightMeasureSpec);
        float textWidth = 0;
        for (CharSequence item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(item, 0, item.length()));
        }
        int width = resolveSize((int) textWidth + itemSize / 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        int half = visibleItemCount / 2;
        if (!items.isEmpty()) {
            for (int i = -half - 1; i <= half + 1; i++) {
                int index = selectedPosition + i;
                if (circulation) {
                    index = ((index % items.size()) + items.size()) % items.size();
                } else if (index < 0 || index >= items.size()) {
                    continue;
                }
                float rowCenter = centerY + i * itemSize + offset;
                Paint paint = Math.abs(rowCenter - centerY) < itemSize / 2f ? centerPaint : outPaint;
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2;
                CharSequence text = items.get(index);
                canvas.drawText(text, 0, text.length(), getWidth() / 2f, baseline, paint);
            }
        }
        decoration.drawIndicator(canvas, getPaddingLeft(), (int) (centerY - itemSize / 2f),
                getWidth() - getPaddingRight(), (int) (centerY + itemSize / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                scrolling = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToCenter();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dy) {
        offset += dy;
        while (offset > itemSize / 2f && (circulation || selectedPosition > 0)) {
            selectedPosition = circulation && selectedPosition == 0 ? items.size() - 1 : selectedPosition - 1;
            offset -= itemSize;
        }
        while (offset < -itemSize / 2f && (circulation || selectedPosition < items.size() - 1)) {
            selectedPosition = circulation && selectedPosition == items.size() - 1 ? 0 : selectedPosition + 1;
            offset += itemSize;
        }
        if (!circulation) {
            // at either end the rows may be pulled at most half a row past the middle
            offset = Math.max(-itemSize / 2f, Math.min(itemSize / 2f, offset));
        }
        invalidate();
    }

    private void snapToCenter() {
        snapAnimator = ValueAnimator.ofFloat(offset, 0f);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                offset = 0;
                scrolling = false;
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(PickerView.this, selectedPosition);
                }
            }
        });
        snapAnimator.start();
    }
}
