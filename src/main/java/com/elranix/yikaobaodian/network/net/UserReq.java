/*
 * Holds one lazily created client for the user server. getInstance creates it at most once, using
 * double-checked locking.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the user server (BuildConfig.USER_URL).
 */
public class UserReq extends BaseReq {
    /**
     * volatile makes the instance seen outside the lock fully built.
     */
    private static volatile UserReq instance;

    private UserReq() {
        super(BuildConfig.USER_URL);
    }

    public static UserReq getInstance() {
        if (instance == null) {
            synchronized (UserReq.class) {
                if (instance == null) {
                    instance = new UserReq();
                }
            }
        }
        return instance;
    }
}
