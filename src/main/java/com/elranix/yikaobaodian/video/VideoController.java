/*
 * Touches reach the GestureDetector only through onTouchEvent, whose listener turns taps into the
 * inherited show and play toggles and horizontal scrolls into a slide. A slide keeps its state in
 * the controller's fields and reports to every held component that implements IGestureComponent:
 * onStartSlide once, onPositionChange on each scroll, then onStopSlide when the finger lifts or
 * the gesture is cancelled. Only a lift commits the slide by seeking the player, and it does so
 * after the detector has seen the final event.
 */
package com.elranix.yikaobaodian.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IGestureComponent;

/**
 * The course players' controller. Over the components it holds it handles touches on the video:
 * a tap shows or hides the controls, a double tap pauses or plays, and a horizontal slide seeks
 * (a slide across the whole width moves by at most two minutes).
 */
public class VideoController extends BaseVideoController {

    /**
     * A slide across the full width covers min(duration, this). For example, with a width of 1080
     * px and a 10-minute video, a 540 px move right seeks 540/1080 × 120000 = 60000 ms ahead.
     */
    private static final int MAX_SLIDE_MS = 120 * 1000;

    private final GestureDetector gestureDetector;
    /**
     * sliding is true from the first horizontal scroll until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean sliding;
    /**
     * slideStartPosition is the playback position at the start of the slide. Each scroll measures
     * from e1 to e2, so the target comes from the total drag and is not added up step by step.
     */
    private int slideStartPosition;
    private int slidePosition;

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the event stream coming, so taps, double taps and
                // scrolls can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleShowState();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A new slide needs a playing player. Once a slide has started, it goes on even if
                // playback stops.
                if (e1 == null || mPlayer == null || !mPlayer.isPlaying() && !sliding) {
                    return false;
                }
                float deltaX = e2.getX() - e1.getX();
                if (!sliding) {
                    // only a mostly horizontal move starts a seek
                    if (Math.abs(deltaX) <= Math.abs(e2.getY() - e1.getY())) {
                        return false;
                    }
                    sliding = true;
                    slideStartPosition = (int) mPlayer.getCurrentPosition();
                    for (IControlComponent component : mComponents) {
                        if (component instanceof IGestureComponent) {
                            ((IGestureComponent) component).onStartSlide();
                        }
                    }
                }
                int duration = (int) mPlayer.getDuration();
                // A width of at least 1 avoids dividing by zero before the view is measured.
                int width = Math.max(getMeasuredWidth(), 1);
                int target = slideStartPosition + (int) (deltaX / width * Math.min(duration, MAX_SLIDE_MS));
                // The target is clamped to 0..duration. For example, starting at 10000 ms, a
                // half-width drag left on a 10-minute video gives -50000, which becomes 0.
                slidePosition = Math.max(0, Math.min(target, duration));
                for (IControlComponent component : mComponents) {
                    if (component instanceof IGestureComponent) {
                        ((IGestureComponent) component).onPositionChange(slidePosition, slideStartPosition, duration);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The check runs after the detector, so slidePosition already holds the last scroll's
        // value.
        if (sliding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            sliding = false;
            for (IControlComponent component : mComponents) {
                if (component instanceof IGestureComponent) {
                    ((IGestureComponent) component).onStopSlide();
                }
            }
            // A cancel ends the slide without seeking.
            if (action == MotionEvent.ACTION_UP && mPlayer != null) {
                mPlayer.seekTo(slidePosition);
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
