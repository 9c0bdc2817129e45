package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the community server (BuildConfig.COMMUNITY_URL) for articles and their
 * favourites (CMApi).
 */
public class CMReq2 extends BaseReq {
    private static volatile CMReq2 instance;

    private CMReq2() {
        super(BuildConfig.COMMUNITY_URL);
    }

    public static CMReq2 getInstance() {
        if (instance == null) {
            synchronized (CMReq2.class) {
                if (instance == null) {
                    instance = new CMReq2();
                }
            }
        }
        return instance;
    }
}
