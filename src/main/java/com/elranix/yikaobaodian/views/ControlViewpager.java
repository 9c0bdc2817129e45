package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.entity.CardDataBean;

/**
 * The question pager of the computer-based exam. It knows the card on screen (setData) and holds
 * back the swipes the exam rules forbid on a case-analysis (A3TEST) card: swiping back to the
 * previous question is never allowed there, and swiping on to the next one only once the card is
 * answered. All other cards swipe freely, and setCurrentItem always works, so the screen's own
 * buttons and dialogs still move the pager.
 */
public class ControlViewpager extends ViewPager {
    private static final String TYPE_A3 = "A3TEST";

    private CardDataBean data;
    private float downX;
    /**
     * Set when the current gesture went in a forbidden direction; the rest of it is swallowed.
     */
    private boolean blocked;

    public ControlViewpager(Context context) {
        super(context);
    }

    public ControlViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tells the pager which card is on screen now.
     */
    public void setData(CardDataBean data) {
        this.data = data;
    }

    private boolean canGoBack() {
        return data == null || !TYPE_A3.equalsIgnoreCase(data.getType());
    }

    private boolean canGoForward() {
        return data == null || !TYPE_A3.equalsIgnoreCase(data.getType())
                || !TextUtils.isEmpty(data.getUserAnswer());
    }

    /**
     * Follows the gesture and returns true once it has gone in a direction that is not allowed.
     * A finger moving right pulls in the previous page, one moving left the next page.
     */
    private boolean isBlocked(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                blocked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!blocked) {
                    float dx = ev.getX() - downX;
                    blocked = (dx > 0 && !canGoBack()) || (dx < 0 && !canGoForward());
                }
                break;
            default:
                break;
        }
        return blocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBlocked(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBlocked(ev)) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A cancel lets the pager settle back on the current page if it had started to
                // drag before the gesture turned.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
