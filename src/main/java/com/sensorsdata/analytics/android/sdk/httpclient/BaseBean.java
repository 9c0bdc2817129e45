package com.sensorsdata.analytics.android.sdk.httpclient;

/**
 * Reply to a request sent through {@link ApiHttp}: the servers' usual envelope (status, message,
 * data), with untyped data.
 */
public class BaseBean extends com.elranix.yikaobaodian.base.BaseBean<Object> {
}
