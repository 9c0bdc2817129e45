package com.elranix.yikaobaodian.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The course players' video view (id ev_play in the player layouts). With the cache turned on,
 * every URL it is given is routed through the app's shared video cache proxy.
 */
public class ExoVideoView extends VideoView {

    private boolean cacheEnabled;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void setUrl(String url) {
        if (cacheEnabled && url != null) {
            super.setUrl(VideoCacheManager.INSTANCE.getProxy(getContext()).getProxyUrl(url));
        } else {
            super.setUrl(url);
        }
    }
}
