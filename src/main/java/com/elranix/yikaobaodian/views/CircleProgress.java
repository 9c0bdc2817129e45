package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.elranix.yikaobaodian.R;

/**
 * The lists' progress ring: the ring view in the app's colour, its progress a percentage (out of
 * 100). Giving the start and end colour the same value draws the arc plain.
 */
public class CircleProgress extends com.qyq.circleprogress.CircleProgress {

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStartColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setEndColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
