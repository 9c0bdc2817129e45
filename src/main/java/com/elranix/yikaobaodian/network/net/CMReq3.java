/*
 * Holds one lazily created client for the community server, separate from the other classes that
 * use that same URL.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the community server (BuildConfig.COMMUNITY_URL) for banners (CMApi).
 */
public class CMReq3 extends BaseReq {
    /**
     * volatile makes the instance safe to read outside the synchronized block.
     */
    private static volatile CMReq3 instance;

    private CMReq3() {
        super(BuildConfig.COMMUNITY_URL);
    }

    public static CMReq3 getInstance() {
        if (instance == null) {
            synchronized (CMReq3.class) {
                if (instance == null) {
                    instance = new CMReq3();
                }
            }
        }
        return instance;
    }
}
