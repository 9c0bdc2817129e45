// Stand-in for dkplayer's com.dueeeke.videocontroller.component.ErrorView (the library is not served
// by any registry): the cover shown when a video cannot be played.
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
 * Covers the picture after a play error; a tap opens the video again from its saved position.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private BaseVideoController mController;

    public ErrorView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView retry = new TextView(context);
        retry.setText("视频播放失败，点击重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(14);
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mController != null && mController.getPlayer() != null) {
                mController.getPlayer().replay(false);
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
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
