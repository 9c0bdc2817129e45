/*
 * Holds one lazily created client for the pay server, built at most once even when first requested
 * from several threads.
 */
package com.elranix.yikaobaodian.network.net;

import com.elranix.yikaobaodian.BuildConfig;

/**
 * Requests to the pay server (BuildConfig.PAY_URL).
 */
public class PayReq extends BaseReq {
    /**
     * volatile ensures the unlocked read sees a fully constructed instance.
     */
    private static volatile PayReq instance;

    private PayReq() {
        super(BuildConfig.PAY_URL);
    }

    public static PayReq getInstance() {
        if (instance == null) {
            synchronized (PayReq.class) {
                if (instance == null) {
                    instance = new PayReq();
                }
            }
        }
        return instance;
    }
}
