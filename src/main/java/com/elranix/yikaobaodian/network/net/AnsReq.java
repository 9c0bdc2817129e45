/*
 * Holds one lazily created request client for the answer server. getInstance creates it at most
 * once, even when first called from several threads.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the answer server (BuildConfig.ANSWER_URL).
 */
public class AnsReq extends BaseReq {
    /**
     * volatile makes the published instance complete for threads reading it outside the lock.
     */
    private static volatile AnsReq instance;

    private AnsReq() {
        super(BuildConfig.ANSWER_URL);
    }

    public static AnsReq getInstance() {
        if (instance == null) {
            synchronized (AnsReq.class) {
                if (instance == null) {
                    instance = new AnsReq();
                }
            }
        }
        return instance;
    }
}
