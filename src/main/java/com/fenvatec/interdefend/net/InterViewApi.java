/*
 * Declares the Retrofit endpoints of the interview service, each returning an RxJava Observable of
 * a BaseBean wrapper around its payload type. Paths are relative, so they resolve against the base
 * URL of whatever Retrofit instance builds this interface. GET calls pass their parameters as
 * query maps, the two answer-recording POST calls send their argument as the request body, and the
 * audio upload sends a single multipart part.
 */
package com.fenvatec.interdefend.net;

import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.bean.HistoryBean;
import com.fenvatec.interdefend.bean.HistoryDetailBean;
import com.fenvatec.interdefend.bean.InterViewBean;
import com.fenvatec.interdefend.bean.PracticeBean;
import com.fenvatec.interdefend.bean.PrepareBean;
import com.fenvatec.interdefend.bean.SimulateAnswerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface InterViewApi {

    /**
     * 模块列表
     * */
    @GET("function/list")
    Observable<BaseBean<List<InterViewBean>>> getInterView();

    /**
     * 根据文件获取音频Url
     * */
    @Multipart
    @POST("save/audio")
    Observable<BaseBean<String>> updateMp3(@Part MultipartBody.Part number);

    /**
     * 准备列表
     * */
    @GET("preparation/list")
    Observable<BaseBean<List<PrepareBean>>> getPrepare();

    /**
     * 记录列表
     * */
    @GET("simulate/record")
    Observable<BaseBean<List<HistoryBean>>> getHistory(@QueryMap Map<String, Object> number);

    /**
     * 记录详情
     * */
    @GET("simulate/recordDetail")
    Observable<BaseBean<HistoryDetailBean>> getHistoryDetail(@QueryMap Map<String, Object> number);

    /**
     * 章节列表
     * */
    @GET("chapter/list")
    Observable<BaseBean<List<PracticeBean>>> getPractice(@QueryMap Map<String, Object> number);

    /**
     * 题目列表
     * */
    @GET("test/list")
    Observable<BaseBean<List<AnswerBean>>> getPracticeAnswer(@QueryMap Map<String, Object> number);

    /**
     * 记录用户答案
     * */
    @POST("test/answer")
    Observable<BaseBean> updateUserAnswer(@Body Map<String,Object> number);

    /**
     * 记录模拟用户答案
     * */
    @POST("simulate/answer")
    Observable<BaseBean> updateSimulateAnswer(@Body List<SimulateAnswerBean> number);

    /**
     * 模拟考试题目
     * */
    @GET("simulate/list")
    Observable<BaseBean<AnswerBean>> getSimulate(@QueryMap Map<String, Object> number);

}
