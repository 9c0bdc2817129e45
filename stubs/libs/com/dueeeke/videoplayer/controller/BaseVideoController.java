// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.BaseVideoController (the library is not
// served by any registry): the layer over the video that holds the control components.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Holds the control components over a VideoView, passes them the player's states, shows and hides
 * them, and while the video plays tells them the position once a second. With orientation enabled
 * it enters full screen when the device is turned to landscape and leaves it in portrait.
 */
public abstract class BaseVideoController extends FrameLayout {

    private static final int PROGRESS_INTERVAL_MS = 1000;

    protected VideoView mPlayer;
    protected final List<IControlComponent> mComponents = new ArrayList<>();
    private boolean mShowing = true;
    private boolean mEnableOrientation;
    private OrientationEventListener mOrientationListener;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                int duration = (int) mPlayer.getDuration();
                int position = (int) mPlayer.getCurrentPosition();
                for (IControlComponent component : mComponents) {
                    component.setProgress(duration, position);
                }
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by VideoView.setVideoController.
     */
    public void setMediaPlayer(VideoView player) {
        mPlayer = player;
    }

    public VideoView getPlayer() {
        return mPlayer;
    }

    /**
     * Adds each component's view over the video, in the given order (later ones on top).
     */
    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mComponents.add(component);
            component.attach(this);
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                addView(view);
            }
            component.onVisibilityChanged(mShowing);
        }
    }

    /**
     * Whether turning the device switches full screen on and off.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        if (isAttachedToWindow()) {
            updateOrientationListener();
        }
    }

    /**
     * Leaves full screen if the player is in it.
     *
     * @return true when back was used up here, false when the page should handle it
     */
    public boolean onBackPressed() {
        if (mPlayer != null && mPlayer.isFullScreen()) {
            mPlayer.toggleFullScreen();
            return true;
        }
        return false;
    }

    public void toggleShowState() {
        setShowing(!mShowing);
    }

    /**
     * Pauses a playing video, otherwise starts or resumes it.
     */
    public void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    /**
     * Called by VideoView on every play state.
     */
    public void setPlayState(int playState) {
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
        removeCallbacks(mShowProgress);
        if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED) {
            post(mShowProgress);
        }
    }

    /**
     * Called by VideoView when it enters or leaves full screen.
     */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : mComponents) {
            component.onPlayerStateChanged(playerState);
        }
    }

    private void setShowing(boolean showing) {
        mShowing = showing;
        for (IControlComponent component : mComponents) {
            component.onVisibilityChanged(showing);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateOrientationListener();
        // moving in or out of full screen detaches the controller for a moment
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowProgress);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void updateOrientationListener() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    onDeviceTurned(degrees);
                }
            };
        }
        if (mEnableOrientation) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    private void onDeviceTurned(int degrees) {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (mPlayer == null || activity == null || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
        boolean portrait = degrees < 30 || degrees > 330;
        if (landscape && !mPlayer.isFullScreen()) {
            activity.setRequestedOrientation(degrees < 180
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayer.startFullScreen();
        } else if (portrait && mPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayer.stopFullScreen();
        }
    }

}
