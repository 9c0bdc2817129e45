// Stand-in for dkplayer's com.dueeeke.videocontroller.component.CompleteView (the library is not
// served by any registry): the cover shown when a video has played to its end.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Covers the picture when the video has ended; a tap plays it again from the start.
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    private BaseVideoController mController;

    public CompleteView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setTextSize(16);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mController != null && mController.getPlayer() != null) {
                mController.getPlayer().replay(true);
            }
        });
        setVisibility(GONE);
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
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
