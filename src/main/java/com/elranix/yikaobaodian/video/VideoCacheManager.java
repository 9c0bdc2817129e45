package com.elranix.yikaobaodian.video;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Holds the one video cache proxy of the app, made on first use with the application context.
 * Used from the players as VideoCacheManager.INSTANCE.getProxy(context).
 */
public final class VideoCacheManager {

    public static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private HttpProxyCacheServer proxy;

    private VideoCacheManager() {
    }

    public synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
