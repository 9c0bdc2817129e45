// Stand-in for dkplayer's com.dueeeke.videocontroller.component.CompleteView (the library is not
// served by any registry): the cover shown when a video has played to its end.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Covers the picture when the video has ended; a tap plays it again from the start.
 */
public class CompleteView extends CoverView {

    public CompleteView(Context context) {
        super(context, 0x99000000, "重新播放", 16, VideoView.STATE_PLAYBACK_COMPLETED, true);
    }
}
