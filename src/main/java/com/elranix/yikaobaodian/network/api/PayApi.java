/*
 * Declares the Retrofit endpoints for order numbers, price lists, promotion posts, purchased-user
 * lists and trial codes; each returns an Observable that runs its request on subscription and
 * emits the BaseBean envelope.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.HasBetExamVideoBean;
import com.elranix.yikaobaodian.entity.PayListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PayApi {
    /**
     * 获取订单 post
     */
    @POST("getOrderNumber")
    Observable<BaseBean> orderNumber(@QueryMap Map<String, Object> map);

    /**
     * 所有价格列表
     */
    @GET("pricelist")
    Observable<BaseBean<List<PayListBean>>> priceList(@QueryMap Map<String, Object> map);

    /**
     * 推广post
     */
    @POST("spread")
    Observable<BaseBean> spread(@QueryMap Map<String, Object> map);

    /**
     * 获取已报名视频课程用户信息
     */
    @GET("purchasedUserList")
    Observable<BaseBean<HasBetExamVideoBean>> getHasBetExamVideoUser(@QueryMap Map<String, Object> map);

    /**
     * 获取体验码
     */
    @GET("newvncode")
    Observable<BaseBean> newvncode(@Query("userID") int userID,
                                   @Query("regCode") String regCode,
                                   @Query("appEName") String appEName,
                                   @Query("agentCode") String agentCode);


}
