// Stand-in for com.qyq.circleprogress.CircleProgress (the library is not served by any registry): a
// ring that fills clockwise from the top by progress out of a maximum.
package com.qyq.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey ring with an arc over it for currProgress / maxProgress (100 unless set). The arc is
 * shaded from the start colour to the end colour along its length.
 */
public class CircleProgress extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int currProgress;
    private int startColor = Color.parseColor("#4D7CFE");
    private int endColor = Color.parseColor("#4D7CFE");
    private final int defaultSize;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        defaultSize = Math.round(48 * getResources().getDisplayMetrics().density);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrProgress(int currProgress) {
        this.currProgress = currProgress;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        if (maxProgress <= 0 || currProgress <= 0) {
            return;
        }
        float sweep = 360f * Math.min(currProgress, maxProgress) / maxProgress;
        SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(),
                new int[]{startColor, endColor}, new float[]{0f, sweep / 360f});
        // the gradient starts at 3 o'clock; turn it so it starts where the arc does
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, oval.centerX(), oval.centerY());
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
    }
}
