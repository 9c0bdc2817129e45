// Stand-in for dkplayer's com.dueeeke.videocontroller.component.ErrorView (the library is not served
// by any registry): the cover shown when a video cannot be played.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Covers the picture after a play error; a tap opens the video again from its saved position.
 */
public class ErrorView extends CoverView {

    public ErrorView(Context context) {
        super(context, Color.BLACK, "视频播放失败，点击重试", 14, VideoView.STATE_ERROR, false);
    }
}
