package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells a listener when the soft keyboard opens or closes. After each layout
 * pass of the window it compares the visible part of the window with the whole window: when more
 * than a quarter of it is covered, the keyboard counts as shown. The listener hears only changes
 * (and a new height while the keyboard stays open).
 */
public class KeyBoardLayout extends FrameLayout {

    /**
     * Receives the keyboard state: isActive is true while the keyboard is shown, and
     * keyBoardHeight is the covered height in pixels (0 when hidden).
     */
    public interface KeyBoardStateListener {
        void stateChange(boolean isActive, int keyBoardHeight);
    }

    private KeyBoardStateListener listener;
    private boolean active = false;
    private int keyBoardHeight = 0;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyBoard;

    public KeyBoardLayout(Context context) {
        super(context);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardStateListener(KeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyBoard() {
        View root = getRootView();
        int windowHeight = root.getHeight();
        if (windowHeight == 0) {
            return;
        }
        getWindowVisibleDisplayFrame(visibleFrame);
        int covered = Math.max(0, windowHeight - visibleFrame.bottom);
        // A quarter of the window keeps a navigation bar from counting as a keyboard.
        boolean nowActive = covered > windowHeight / 4;
        int nowHeight = nowActive ? covered : 0;
        if (nowActive == active && nowHeight == keyBoardHeight) {
            return;
        }
        active = nowActive;
        keyBoardHeight = nowHeight;
        if (listener != null) {
            listener.stateChange(active, keyBoardHeight);
        }
    }
}
