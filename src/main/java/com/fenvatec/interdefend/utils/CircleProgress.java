package com.fenvatec.interdefend.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The practice chapters' completion ring: the ring view, its progress a percentage (out of 100).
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
    }
}
