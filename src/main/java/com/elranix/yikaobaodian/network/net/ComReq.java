/*
 * Holds one lazily created client for the community server. Like the other community-URL classes,
 * it keeps a separate instance of its own.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the community server (BuildConfig.COMMUNITY_URL) for feedback (ComApi).
 */
public class ComReq extends BaseReq {
    /**
     * volatile makes the double-checked creation publish a complete object.
     */
    private static volatile ComReq instance;

    private ComReq() {
        super(BuildConfig.COMMUNITY_URL);
    }

    public static ComReq getInstance() {
        if (instance == null) {
            synchronized (ComReq.class) {
                if (instance == null) {
                    instance = new ComReq();
                }
            }
        }
        return instance;
    }
}
