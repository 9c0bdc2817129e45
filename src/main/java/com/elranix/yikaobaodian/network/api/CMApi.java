/*
 * Retrofit interface for information articles, collections, recommendations, banners, user avatars
 * and live rooms; each call returns an RxJava Observable that sends its request on subscription.
 * Responses use three wrappers: BaseBean, BaseBeanString, and BaseCBean, whose second type
 * argument is Object here. Most arguments go in the query string, even for the DELETE and POST
 * calls. addOrUpdateImg instead sends form fields, which Retrofit accepts only because the method
 * is marked @FormUrlEncoded.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseBeanString;
import com.elranix.yikaobaodian.base.BaseCBean;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.CourseListBean;
import com.elranix.yikaobaodian.entity.InfoBean;
import com.elranix.yikaobaodian.entity.InfoDetailBean;
import com.elranix.yikaobaodian.entity.LabelTitleBean;
import com.elranix.yikaobaodian.entity.LiveNewBean;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.entity.UserHeadBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit sends the names given in the annotations, not the Java parameter names. For example,
 * liveRoomDataV2 sends source, pageSize and currentPage as type, limit and page, so renaming a
 * parameter is harmless but changing an annotation value changes the request.
 */
public interface CMApi {


    /**
     * 信息详情
     */
    @GET("v2/information")
    Observable<BaseBean<InfoDetailBean>> getInfoDetail(@Query("informationId") String informationId,
                                                       @Query("userId") String userId);

    /**
     * 添加收藏
     */
    @POST("v2/information/saveCollection")
    Observable<BaseBeanString> saveCollectionInfo(@Query("informationId") String informationId,
                                                  @Query("userId") String userId);

    /**
     * 删除知识库收藏
     */
    @DELETE("v2/information/delCollection")
    Observable<BaseBeanString> deleteCollectionInfo(@Query("informationId") String informationId,
                                                    @Query("userId") String userId);

    /**
     * Each map entry becomes its own query parameter, so the caller decides which filters are
     * sent.
     */
    @GET("recommend")
    Observable<BaseBean<List<RecommendBean>>> getRecommend(@QueryMap Map<String, Object> params);

    /**
     * 获取新闻资讯
     */
    @GET("information/findPlacement")
    Observable<BaseCBean<List<InfoBean>, Object>> getInfo(@Query("label_name") String labelName,
                                                          @Query("fb_status") int fbStatus);

    /**
     * 获取新闻资讯头部标题
     */
    @GET("v2/label")
    Observable<BaseBean<List<LabelTitleBean>>> getTitleInfo(@Query("type") String type);
    /**
     * 获取banner信息
     */
    @GET("agent/banner/list")
    Observable<BaseCBean<List<BannerBean>, Object>> getBanner(@Query("type") String type,
                                                              @Query("appType") int appid);

    /**
     * 获取指定用户头像框
     */
    @GET("user/findUserImg")
    Observable<BaseCBean<List<UserHeadBean>, Object>> findUserImg(@Query("phone") String phone);

    /**
     * The km_code argument is sent unchanged as the query parameter of that name, and the course
     * list comes back inside BaseCBean.
     */
    @GET("system/findGndList_New")
    Observable<BaseCBean<List<CourseListBean>, Object>> GndList(@Query("km_code") String km_code);

    /**
     * 更改指定用户图像
     */
    @FormUrlEncoded
    @POST("user/addOrUpdateImg")
    Observable<BaseCBean> addOrUpdateImg(@Field("phone") String phone,
                                         @Field("img_url") String img_url);

    /**
     * 直播详情
     * @param source 来源id
     * @param pageSize 每页大小
     * @param currentPage 当前页码
     */
    @GET("v2/live_broadcasting_root")
    Observable<BaseBean<LiveNewBean>> liveRoomDataV2(@Query("type") int source,
                                                                    @Query("limit") int pageSize,
                                                                    @Query("page") int currentPage);
}
