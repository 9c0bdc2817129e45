/*
 * Retrofit service with one POST call; the full address is given on each request and the map is
 * serialized as the body. The reply arrives as an RxJava Observable of BaseBean.
 */
package com.sensorsdata.analytics.android.sdk.httpclient;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 通过链接发送请求的接口
 */

public interface ApiHttp {
    @POST
    Observable<BaseBean> sendHttpClient(@Url String url, @Body Map<String,Object> map );
}
