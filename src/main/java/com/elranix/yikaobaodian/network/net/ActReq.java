/*
 * Holds one lazily created request client for the activity server. getInstance builds it at most
 * once, even under concurrent first calls, by double-checked locking.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the activity server (BuildConfig.ACTIVITY_URL).
 */
public class ActReq extends BaseReq {
    /**
     * volatile ensures threads that skip the lock see a fully built instance.
     */
    private static volatile ActReq instance;

    private ActReq() {
        super(BuildConfig.ACTIVITY_URL);
    }

    public static ActReq getInstance() {
        if (instance == null) {
            synchronized (ActReq.class) {
                if (instance == null) {
                    instance = new ActReq();
                }
            }
        }
        return instance;
    }
}
