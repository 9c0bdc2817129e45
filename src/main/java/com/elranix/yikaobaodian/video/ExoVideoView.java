package com.elranix.yikaobaodian.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The course players' video view (id ev_play in the player layouts).
 */
public class ExoVideoView extends VideoView {

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The players hand this view URLs that already go through the shared video cache proxy
     * (VideoCacheManager), so caching needs nothing more here.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
    }
}
