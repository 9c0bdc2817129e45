package com.fenvatec.interdefend.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.fenvatec.interdefend.ui.answer.AnswerPresenter;

/**
 * The answer screen's question pager. setScroll(false) ignores swipes (the mock interview moves
 * on with its own button); setRight(true) holds back a swipe to the next question and shows the
 * buy dialog instead (an unpaid user's practice stops at the fifth question). setCurrentItem
 * always works.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scroll = true;
    private boolean right;
    private float downX;
    private boolean blocked;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    /**
     * Follows the gesture and returns true once a finger moving left (which pulls in the next
     * page) is held back; the buy dialog shows once per gesture.
     */
    private boolean isBlocked(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            blocked = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && right && !blocked && ev.getX() < downX) {
            blocked = true;
            AnswerPresenter.showDialog();
        }
        return blocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && !isBlocked(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scroll) {
            return false;
        }
        return isBlocked(ev) || super.onTouchEvent(ev);
    }
}
