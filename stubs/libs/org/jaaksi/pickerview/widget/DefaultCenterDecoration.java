// Stand-in for org.jaaksi.pickerview.widget.DefaultCenterDecoration of the pickerview library (not
// served by any registry): the lines above and below a column's chosen row.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.jaaksi.pickerview.util.Util;

/**
 * Draws a line over and under the centre row of a PickerView. The statics set every new
 * decoration: line width in dp, colour, and a margin rect whose positive values pull the lines
 * in and negative values push them out.
 */
public class DefaultCenterDecoration {

    public static float sDefaultLineWidth = 1f;
    public static int sDefaultLineColor = Color.LTGRAY;
    public static Rect sDefaultMarginRect;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect margin;

    public DefaultCenterDecoration(Context context) {
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(Util.dip2px(context, sDefaultLineWidth));
        margin = sDefaultMarginRect != null ? new Rect(sDefaultMarginRect) : new Rect();
    }

    /**
     * Draws the two lines around the centre row, whose bounds are given.
     */
    public void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        float startX = left + margin.left;
        float stopX = right - margin.right;
        float topY = top + margin.top;
        float bottomY = bottom - margin.bottom;
        canvas.drawLine(startX, topY, stopX, topY, paint);
        canvas.drawLine(startX, bottomY, stopX, bottomY, paint);
    }
}
