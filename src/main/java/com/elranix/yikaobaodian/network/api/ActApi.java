/*
 * Retrofit interface whose methods each return an RxJava Observable that sends the HTTP request
 * when subscribed and yields the server reply wrapped in BaseBean. Paths are relative to the
 * Retrofit base URL. @Query arguments become URL query parameters, and @Body maps are serialized
 * as the request body by the configured converter. The calls cover system notices, video progress
 * and feedback, course counts, classes, hot-spot questions and agent info.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.AgentInfoBean;
import com.elranix.yikaobaodian.entity.ClassBean;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.CourseCountBean;
import com.elranix.yikaobaodian.entity.PointBean;
import com.elranix.yikaobaodian.entity.ServerProblemBean;
import com.elranix.yikaobaodian.entity.SystemInfoBean;
import com.elranix.yikaobaodian.entity.VideoProgressBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActApi {

    @GET("notify/course/system")
    Observable<BaseBean<List<SystemInfoBean>>> systemInfo(
            @Query("guid") String guid,
            @Query("appID") int id,
            @Query("vip") int vip,
            @Query("channelID") int channelID
    );

    /**
     * 课程进度
     */
    @POST("video/progress")
    Observable<BaseBean<VideoProgressBean>> videoProgress(
            @Body Map<String, Object> paramsMap
    );

    /**
     * Although this is a POST, all three arguments are sent as query parameters, not in the body.
     */
    @POST("errorTestFeedback/AddNewReply")
    Observable<BaseBean> addNewReply(
            @Query("guid") String guid,
            @Query("errorTestFeedbackID") int id,
            @Query("replyContent") String replyContent
    );

    /**
     * 课程数量
     */
    @GET("videocount/getcount")
    Observable<BaseBean<CourseCountBean>> getCount(
            @Query("appID") int appID
    );

    /**
     * 课程->班级
     */
    @GET("research/getKsbClass")
    Observable<BaseBean<List<ClassBean>>> ksbClass(
            @Query("isHot") int isHot
    );

    /**
     * 班级-->课程
     */
    @GET("research/getKsbClassInfo")
    Observable<BaseBean<List<ClassInfoBean>>> ksbClassInfo(
            @Query("KsbClassID") int KsbClassID
    );

    @GET("research/getSprintConfig")
    Observable<BaseBean<PointBean>> sprintConfig(
            @Query("appEName") String appEName
    );

    @GET("search/appEName")
    Observable<BaseBean<List<ClassInfoBean>>> searchClass(
            @Query("appPName") String appPName
    );

    /**
     * problemList and searchProblem call the same path; searchProblem only adds searchStr as a
     * query parameter.
     */
    @GET("hotspotissue/list")
    Observable<BaseBean<List<ServerProblemBean.ChildsBean>>> problemList(
    );

    @POST("hotspotissue/isful")
    Observable<BaseBean> upIsUsing(
            @Query("isFul") int isFul
    );

    @GET("hotspotissue/list")
    Observable<BaseBean<List<ServerProblemBean.ChildsBean>>> searchProblem(
            @Query("searchStr") String searchStr
    );

    /**
     * The map's keys become the body's field names, so they must match what the server expects.
     */
    @POST("errorTestFeedback/AddNews")
    Observable<BaseBean> videoFeedback(
            @Body Map<String, Object> paramsMap
    );

    @POST("agentInfo/getAgentInfo")
    Observable<BaseBean<AgentInfoBean>> getAgentInfo(
            @Query("AgentCode") String agentCode
    );
}
