/*
 * Holds one lazily created client for the community server. Several classes target the same URL,
 * but each one keeps its own separate instance.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the community server (BuildConfig.COMMUNITY_URL) for user portraits (CMApi).
 */
public class CMReq extends BaseReq {
    /**
     * volatile lets unlocked reads see a fully constructed instance.
     */
    private static volatile CMReq instance;

    private CMReq() {
        super(BuildConfig.COMMUNITY_URL);
    }

    public static CMReq getInstance() {
        if (instance == null) {
            synchronized (CMReq.class) {
                if (instance == null) {
                    instance = new CMReq();
                }
            }
        }
        return instance;
    }
}
