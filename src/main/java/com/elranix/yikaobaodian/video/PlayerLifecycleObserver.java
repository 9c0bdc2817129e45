package com.elranix.yikaobaodian.video;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Ties a player to its page: pauses it when the page goes to the background, resumes it when
 * the page comes back and releases it when the page is destroyed.
 */
public class PlayerLifecycleObserver implements LifecycleObserver {

    private final ExoVideoView videoView;

    public PlayerLifecycleObserver(ExoVideoView videoView) {
        this.videoView = videoView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        videoView.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        videoView.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        videoView.release();
    }
}
