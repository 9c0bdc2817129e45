/*
 * Declares the Retrofit endpoints for video features: menus, course catalogues, play URLs, teacher
 * lists, learning progress, last-played records, error-explanation videos and sprint videos. Each
 * method returns an Observable that issues its request when subscribed and emits a BaseBean whose
 * payload type the method fixes. Progress is written through videoPreviousAdd and read back
 * through videoPrevious.
 */
package com.elranix.yikaobaodian.network.api;

import com.google.gson.JsonObject;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.CourseVideoUrl;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.ReviewReplayBean;
import com.elranix.yikaobaodian.entity.TeacherBean;
import com.elranix.yikaobaodian.entity.VideoFirstMenuBean;
import com.elranix.yikaobaodian.entity.VideoLearnProgressBean;
import com.elranix.yikaobaodian.entity.VideoPreviousBean;
import com.elranix.yikaobaodian.entity.VideoTeacherBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * videoCatalogue and videoCatalogueReviewReply both GET video_catalogue but decode the payload
 * differently, as an untyped Object or as ReviewReplayBean, so the method a caller picks decides
 * how the data field is parsed. videoPreviousAdd form-encodes each map entry into the body as a
 * string field, and Retrofit rejects a null key or value. In missProblemUrl every int argument is
 * always sent, while a null videoName is omitted. getMenus, getMenusFirst and getTeacherList are
 * POSTs with URL-only parameters, whereas teacherScircleUrl sends its map as a serialized body.
 */
public interface VideoApi {

    /**
     * 获取视频菜单列表
     */
    @POST("teachers/getmenus")
    Observable<BaseBean<List<FreeVideoBean>>> getMenus(@QueryMap Map<String, Object> map);

    /**
     * 获取课程目录接口2
     */
    @GET("video_catalogue")
    Observable<BaseBean<Object>> videoCatalogue(@QueryMap Map<String, Object> map);

    /**
     * 获取回放页视频列表
     */
    @GET("video_catalogue")
    Observable<BaseBean<ReviewReplayBean>> videoCatalogueReviewReply(@QueryMap Map<String, Object> map);

    /**
     * 视频播放接口
     */
    @GET("video_play_url")
    Observable<BaseBean<CourseVideoUrl>> videoPlay(@Query("appID") int appID,
                                                   @Query("videoID") int videoID,
                                                   @Query("src") int src,
                                                   @Query("type") int type,
                                                   @Query("guid") String guid);


    /**
     * 点击项目获取老师信息 POST
     */
    @POST("teachers/getmenusfirst")
    Observable<BaseBean<VideoFirstMenuBean>> getMenusFirst(@Query("appID") int appID,
                                                           @Query("guid") String guid,
                                                           @Query("type") int type,
                                                           @Query("userID") int userID);


    /**
     * 点击项目后点击免费试用获取老师列表
     */
    @POST("freetrial/getteacherlist")
    Observable<BaseBean<TeacherBean>> getTeacherList(@Query("appID") int appID,
                                                     @Query("guid") String guid);


    /**
     * 学习进度查询
     */
    @GET("video/learn/progress")
    Observable<BaseBean<VideoLearnProgressBean>> getVideoProgress(@QueryMap Map<String, Object> map);

    /**
     * 学习进度清空
     */
    @POST("delete/user/video_progress")
    Observable<BaseBean> clearVideoProgress(@Query("guid") String guid,
                                            @Query("appID") int appID);

    /**
     * 增加保存视频播放进度接口
     */
    @FormUrlEncoded
    @POST("record_previous_video/add")
    Observable<BaseBean> videoPreviousAdd(@FieldMap Map<String, Object> map);

    /**
     * 获取最近一次播放记录接口
     */
    @GET("record_previous_video/get")
    Observable<BaseBean<VideoPreviousBean>> videoPrevious(@QueryMap Map<String, Object> map);


    /**
     * 错题精讲视频地址
     */
    @GET("erroressence/missProblemUrl")
    Observable<BaseBean<VideoTeacherBean>> missProblemUrl(@Query("AllTestID") int AllTestID,
                                                          @Query("ChildTableID") int ChildTableID,
                                                          @Query("version") int version,
                                                          @Query("appID") int appID,
                                                          @Query("guid") String guid,
                                                          @Query("src") int src,
                                                          @Query("videoName") String videoName);

    /**
     * 获取巅峰冲刺视频
     */
    @GET("sprint/getSprintVideo")
    Observable<BaseBean<JsonObject>> sprintVideo(@QueryMap Map<String, Object> map);


    /**
     * 视频入口网址
     */
    @POST("teachers/teacherscircleUrl")
    Observable<BaseBean<VideoTeacherBean>> teacherScircleUrl(@Body Map<String, Object> map);

}
