/*
 * Retrofit endpoint that posts user feedback as a map body built by the caller and returns a
 * BaseBean Observable.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ComApi {
    @POST("userfeedback/Add/")
    Observable<BaseBean> feedBack(@Body Map<String, Object> body);
}
