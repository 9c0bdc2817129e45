/*
 * Holds one lazily created client for the community server, distinct from the other community-URL
 * classes, each of which builds its own.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the community server (BuildConfig.COMMUNITY_URL) for the course list (CMApi).
 */
public class CMReq4 extends BaseReq {
    /**
     * volatile ensures the unlocked check sees a fully built instance.
     */
    private static volatile CMReq4 instance;

    private CMReq4() {
        super(BuildConfig.COMMUNITY_URL);
    }

    public static CMReq4 getInstance() {
        if (instance == null) {
            synchronized (CMReq4.class) {
                if (instance == null) {
                    instance = new CMReq4();
                }
            }
        }
        return instance;
    }
}
