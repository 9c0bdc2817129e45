/*
 * Holds one lazily created client for the video server. getInstance creates it at most once, using
 * double-checked locking.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the video server (BuildConfig.VIDEO_URL).
 */
public class VideoReq extends BaseReq {
    /**
     * volatile makes the instance seen outside the lock fully built.
     */
    private static volatile VideoReq instance;

    private VideoReq() {
        super(BuildConfig.VIDEO_URL);
    }

    public static VideoReq getInstance() {
        if (instance == null) {
            synchronized (VideoReq.class) {
                if (instance == null) {
                    instance = new VideoReq();
                }
            }
        }
        return instance;
    }
}
