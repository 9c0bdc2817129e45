/*
 * Retrofit interface for answer-related POST calls: saving user replies, adding and deleting
 * favourites, and deleting notes. Each call sends a map built by the caller as the body and
 * returns a BaseBean Observable.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnsApi {

    @POST("exam/updateUserReply")
    Observable<BaseBean> updateUserReply(@Body Map<String, Object> paramsMap);

    @POST("exam/addUserFav")
    Observable<BaseBean> addUserFav(@Body Map<String, Object> paramsMap);


    @POST("exam/deleteUserFav")
    Observable<BaseBean> deleteUserFav(@Body Map<String, Object> paramsMap);

    @POST("exam/deleteUserFavs")
    Observable<BaseBean> deleteUserFavs(@Body Map<String, Object> paramsMap);

    @POST("exam/deleteUserNote")
    Observable<BaseBean> deleteUserNote(@Body Map<String, Object> paramsMap);

    /**
     * Unlike updateUserReply, this posts to the controllers path rather than the exam path.
     */
    @POST("controllers/updateUserReply")
    Observable<BaseBean> updateRealTest(@Body Map<String,Object> paramsMap);

}
