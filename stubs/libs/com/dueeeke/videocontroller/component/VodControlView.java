// Stand-in for dkplayer's com.dueeeke.videocontroller.component.VodControlView (the library is not
// served by any registry): the bottom bar of an on-demand video.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * Bottom bar with play/pause, the position, a seek bar, the length and a full-screen switch. It
 * is shown while a loaded video plays or is paused and the controls are shown.
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    private final LinearLayout mBar;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final SeekBar mSeekBar;
    private final TextView mTotalTime;
    private final TextView mFullScreen;
    private BaseVideoController mController;
    private boolean mTracking;
    private boolean mLoaded;
    private boolean mControlsShown = true;

    public VodControlView(Context context) {
        super(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0x66000000);
        mBar.setPadding(padding, padding, padding, padding);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> {
            if (mController != null) {
                mController.togglePlay();
            }
        });
        mBar.addView(mPlayButton);

        mCurrTime = timeText(context);
        mBar.addView(mCurrTime);

        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mCurrTime.setText(stringForTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                if (mController != null && mController.getPlayer() != null) {
                    mController.getPlayer().seekTo(seekBar.getProgress());
                }
            }
        });
        mBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mTotalTime = timeText(context);
        mBar.addView(mTotalTime);

        mFullScreen = timeText(context);
        mFullScreen.setText("全屏");
        mFullScreen.setOnClickListener(v -> {
            if (mController != null && mController.getPlayer() != null) {
                mController.getPlayer().toggleFullScreen();
            }
        });
        mBar.addView(mFullScreen);

        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateVisibility();
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, 0, padding, 0);
        text.setText(stringForTime(0));
        return text;
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on; 125400 gives "02:05".
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                mLoaded = true;
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PAUSED:
                mLoaded = true;
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_IDLE:
                mSeekBar.setProgress(0);
                mCurrTime.setText(stringForTime(0));
                mTotalTime.setText(stringForTime(0));
                mLoaded = false;
                break;
            default:
                mLoaded = false;
                break;
        }
        updateVisibility();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        mControlsShown = isVisible;
        updateVisibility();
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mTracking) {
            return;
        }
        mSeekBar.setMax(Math.max(duration, 0));
        mSeekBar.setProgress(position);
        mCurrTime.setText(stringForTime(position));
        mTotalTime.setText(stringForTime(duration));
    }

    private void updateVisibility() {
        mBar.setVisibility(mLoaded && mControlsShown ? VISIBLE : GONE);
    }
}
