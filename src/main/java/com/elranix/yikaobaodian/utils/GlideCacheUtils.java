package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears the images Glide keeps in memory and on disk.
 */
public class GlideCacheUtils {

    private static GlideCacheUtils instance = null;

    public static GlideCacheUtils getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtils.class) {
                if (instance == null) {
                    instance = new GlideCacheUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Clears both caches. Glide clears memory only on the main thread and disk only off it, so
     * from the main thread the disk part runs on a thread of its own.
     */
    public void clearImageAllCache(Context context) {
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }
}
