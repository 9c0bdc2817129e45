package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elranix.yikaobaodian.R;

/**
 * A ring that shows a percentage: a grey track with an arc from twelve o'clock, clockwise, whose
 * length is the current progress out of 100. The arc is shaded from the start colour to the end
 * colour; giving both the same colour draws it plain.
 */
public class CircleProgress extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private final int defaultSize;

    private int currProgress;
    private int startColor;
    private int endColor;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        defaultSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        startColor = ContextCompat.getColor(context, R.color.colorPrimary);
        endColor = startColor;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the progress in percent; values outside 0..100 are clamped.
     */
    public void setCurrProgress(int progress) {
        currProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentWidth, contentHeight) - ringWidth;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        oval.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);
        canvas.drawOval(oval, trackPaint);
        if (currProgress == 0) {
            return;
        }
        // The gradient runs once around the circle; it is turned so that it starts at the top,
        // where the arc starts.
        SweepGradient gradient = new SweepGradient(cx, cy, new int[]{startColor, endColor}, null);
        Matrix rotate = new Matrix();
        rotate.setRotate(-90, cx, cy);
        gradient.setLocalMatrix(rotate);
        arcPaint.setShader(gradient);
        canvas.drawArc(oval, -90, 360f * currProgress / MAX_PROGRESS, false, arcPaint);
    }
}
