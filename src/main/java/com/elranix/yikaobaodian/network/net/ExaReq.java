/*
 * Holds one lazily created client for the exam server. getInstance builds it at most once, even
 * under concurrent first calls.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the exam server (BuildConfig.EXAM_URL).
 */
public class ExaReq extends BaseReq {
    /**
     * volatile lets threads reading outside the lock see the finished instance.
     */
    private static volatile ExaReq instance;

    private ExaReq() {
        super(BuildConfig.EXAM_URL);
    }

    public static ExaReq getInstance() {
        if (instance == null) {
            synchronized (ExaReq.class) {
                if (instance == null) {
                    instance = new ExaReq();
                }
            }
        }
        return instance;
    }
}
