/*
 * Declares the HTTP endpoints used for exam content as a Retrofit service interface. These cover
 * chapter menus and statistics, mock and simulated exams, sprint materials, practice records,
 * notes, favourites, error sets and question version updates. Retrofit generates the
 * implementation from the annotations and resolves each relative path against the base URL of the
 * Retrofit instance that creates it. Every method returns an RxJava Observable that performs the
 * request when subscribed and emits the decoded BaseBean envelope. Methods hold no state of their
 * own; callers supply the identifiers each route reads, such as appID and guid.
 */
package com.elranix.yikaobaodian.network.api;

import com.google.gson.JsonObject;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.CatalogBean;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ChapterTestBean;
import com.elranix.yikaobaodian.entity.ChoiceExamBean;
import com.elranix.yikaobaodian.entity.ComputerResultBean;
import com.elranix.yikaobaodian.entity.ComputerStatusBean;
import com.elranix.yikaobaodian.entity.ConfigBean;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.entity.FirstMockBean;
import com.elranix.yikaobaodian.entity.GuideLogBean;
import com.elranix.yikaobaodian.entity.KnowledgeBean;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;
import com.elranix.yikaobaodian.entity.LNZTPXBean;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.entity.PdfBean;
import com.elranix.yikaobaodian.entity.PdfImgBean;
import com.elranix.yikaobaodian.entity.PointMustBean;
import com.elranix.yikaobaodian.entity.SprintListBean;
import com.elranix.yikaobaodian.entity.SprintOutBean;
import com.elranix.yikaobaodian.entity.TestPreBean;
import com.elranix.yikaobaodian.entity.VersionBean;
import com.elranix.yikaobaodian.entity.VideoFeedbackInfoBean;
import com.elranix.yikaobaodian.entity.VideoLogBean;
import com.elranix.yikaobaodian.entity.VideoLogNameBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExaApi {

    /**
     * 获取旧接口
     */
    @GET("chapterMenu/getChapterMenuX")
    Observable<BaseBean<ChapterBean>> chapterData(@QueryMap Map<String, Object> map);

    /**
     * 获取更新时间接口
     */
    @GET("chapterMenu/getChapterMenuUpdateTimeX")
    Observable<BaseBean<ChapterBean>> chapterData2(@QueryMap Map<String, Object> map);

    /**
     * 获取模考直达
     */
    @GET("test/centre/menu")
    Observable<BaseBean<ChoiceExamBean>> testMenu(@QueryMap Map<String, Object> map);

    /**
     * 更新章节历史记录
     */
    @POST("chapterHistory/updateChapterHistory")
    Observable<BaseBean> updateChapterHistory(@Body Map<String, Object> map);

    /**
     * 获取巅峰冲刺下载列表
     */
    @GET("sprint/getSprintList")
    Observable<BaseBean<SprintListBean>> sprintList(@Query("appID") int appID, @Query("guid") String guid,
                                                    @Query("chapterID") String chapterID);

    /**
     * 获取巅峰冲刺图片页码数
     */
    @GET("sprint/getSprintImgList")
    Observable<BaseBean<PdfImgBean>> getSprintImg(@QueryMap Map<String, Object> map);

    /**
     * 获取巅峰冲刺pdf
     */
    @GET("sprint/getSprintImgPdf")
    Observable<BaseBean<PdfBean>> getSprintImgPdf(@QueryMap Map<String, Object> map);

    /**
     * 获取巅峰冲刺左侧树
     */
    @GET("sprint/getSprintMenu")
    Observable<BaseBean<JsonObject>> sprintMenu(@Query("appID") int appID, @Query("guid") String guid,
                                                @Query("menuType") int menuType);

    /**
     * 获取免费试用
     */
    @GET("exam/freeTest")
    Observable<BaseBean<ExamTestBean>> freeExam(@Query("appID") int appID,
                                                @Query("queryHistory") int queryHistory,
                                                @Query("queryTestInfo") int queryTestInfo,
                                                @Query("queryKnowledge") int queryKnowledge,
                                                @Query("guid") String guid);
    /**
     * 获取免费试用类型列表
     */
    @POST("test/getpremenu")
    Observable<BaseBean<TestPreBean>> getTestPre(@QueryMap Map<String, Object> map);

    /**
     * 免费试用类型列表保存
     */
    @POST("modular/updateCptTreeTagMJ")
    Observable<BaseBean> setTestPre(@QueryMap Map<String, Object> map);

    /**
     * 考过指南
     */
    @GET("exam/getExamDate")
    Observable<BaseBean<List<GuideLogBean>>> examGuideLog(@Query("appEName") String appEName,
                                                          @Query("guid") String guid, @Query("vip") int vip);

    /**
     * 获取练习记录
     */
    @GET("testInfoMenu/testInfoMenu")
    Observable<BaseBean<String>> guideMenuData(@Query("appEName") String appEName, @Query("appID") int appID,
                                               @Query("guid") String guid,@Query("vip") int vip);

    /**
     * 获取练习记录
     */
    @GET("testInfoMenu/testInfoHtml")
    Observable<BaseBean<String>> guideData(@Query("appEName") String appEName, @Query("lastMenuID") String lastMenuID);

    /**
     * 获取课件更新记录
     */
    @GET("video/getVideoLogList")
    Observable<BaseBean<List<VideoLogBean>>> videoLogList(@Query("appID") int appID, @Query("guid") String guid, @Query("vip") int vip);

    /**
     * 获取课件更新记录子类
     */
    @GET("video/getVideoLogName")
    Observable<BaseBean<List<VideoLogNameBean>>> videoLogName(@Query("appID") int appID, @Query("guid") String guid, @Query("UpdateDate") String UpdateDate);

    /**
     * 课件更新记录红点
     */
    @GET("video/updateVideoRedDot")
    Observable<BaseBean> updateRedDog(@Query("appID") int appID, @Query("guid") String guid, @Query("vip") int vip);

    /**
     * 更新练习记录红点
     */
    @POST("testInfoMenu/updateRedDot")
    Observable<BaseBean> updateRedDot(@Body Map<String, Object> map);


    /**
     * 获取考试列表
     */
    @GET("test/centre/books")
    Observable<BaseBean<List<SprintOutBean>>> sprintLook(@QueryMap Map<String, Object> map);

    /**
     * 获取模考详情
     */
    @GET("test/centre/data")
    Observable<BaseBean<ExamTestBean>> testData(@QueryMap Map<String, Object> map);

    /**
     * 获取模考考点列表
     */
    @GET("test/centre/list")
    Observable<BaseBean<List<KnowledgeBean>>> testKnowledge(@QueryMap Map<String, Object> map);

    /**
     * 获取章节统计信息
     */
    @GET("chapterMenu/getCptStatistics")
    Observable<BaseBean<List<ChapterStatisticsBean>>> statistics(@Query("appID") int appID,
                                                                 @Query("guid") String guid);

    /**
     * 获取章节测试导航树数据
     */
    @GET("chapterMenu/getCptTreeSrc")
    Observable<BaseBean<PointMustBean>> pointMustData(@QueryMap Map<String, Object> map);

    /**
     * 章节操作
     */
    @GET("chapterMenu/controllerStatistic")
    Observable<BaseBean<List<ChapterStatisticsBean>>> getRealStatistic(@QueryMap Map<String, Object> map);

    /**
     * 获取练习卷操作
     */
    @GET("chapterMenu/realPaper")
    Observable<BaseBean<List<LNZTPXBean>>> getRealPage(@QueryMap Map<String, Object> map);

    /**
     * 获取练习卷测试
     */
    @GET("exam/realPaperTest")
    Observable<BaseBean<ExamTestBean>> getRealTest(@QueryMap Map<String, Object> map);

    /**
     * 重置测试
     */
    @POST("resettest/resetController")
    Observable<BaseBean> clearRealTest(@Body Map<String, Object> map);

    /**
     * 觅题法
     */
    @GET("missproblem/getspecialtest")
    Observable<BaseBean<ExamTestBean>> getSpecialTest(@QueryMap Map<String, Object> map);

    /**
     * 重置觅题法
     */
    @POST("exam/resetSpecialTest")
    Observable<BaseBean> clearSpecialTest(@Body Map<String, Object> map);


    /**
     * 获取自选试卷
     */
    @GET("choice/test/catalogue")
    Observable<BaseBean<ChoiceExamBean>> choiceExam(@QueryMap Map<String, Object> map);

    /**
     * 获取笔记题目
     */
    @POST("exam/getUserNoteTest")
    Observable<BaseBean<ExamTestBean>> noteTest(@Body Map<String, Object> map);

    /**
     * 删除答题记录
     */
    @POST("newplan/useranswerdeletes")
    Observable<BaseBean> deleteAnswer(@Body Map<String, Object> map);

    /**
     * 章节测试
     */
    @POST("exam/getChapterTestExAddPy")
    Observable<BaseBean<ExamTestBean>> chapterTest(@Body Map<String, Object> map);

    /**
     * 章节测试 晚上试用
     */
    @POST("exam/getChapterTestExAddPyNight")
    Observable<BaseBean<ExamTestBean>> getChapterTest(@Body Map<String, Object> map);


    /**
     * 章节测试记录
     */
    @GET("analysis/getEvaluationTest")
    Observable<BaseBean<List<ChapterTestBean>>> getChapterTestResult(@Query("guid") String guid,
                                                                     @Query("appID") int appID, @Query("cptID") int cptID, @Query("type") int type);

    /**
     * 保存章节测试
     */
    @POST("analysis/evaluationTest")
    Observable<BaseBean> setChapterTest(@Body Map<String, Object> map);

    /**
     * 提交答案
     */
    @POST("newplan/saveanswer")
    Observable<BaseBean> saveAnswer(@Body Map<String, Object> map);

    /**
     * 获取收藏测试
     */
    @POST("exam/getUserFav")
    Observable<BaseBean<ExamTestBean>> getFav(@Body Map<String, Object> map);

    /**
     * 获取易错测试
     */
    @POST("exam/getErrorTest")
    Observable<BaseBean<ExamTestBean>> errorTest(@Body Map<String, Object> map);

    /**
     * 获取在考趋势
     */
    @POST("testRank/getFavOrErrorRankTest")
    Observable<BaseBean<ExamTestBean>> frErrorTest(@Body Map<String, Object> map);

    /**
     * 搜索题目
     */
    @POST("searchTest/getTestByTestKeyApi")
    Observable<BaseBean<ExamTestBean>> searchTest(@Body Map<String, Object> map);

    /**
     * 获取模考或者仿真测试题目
     */
    @POST("simulationTest/getTests")
    Observable<BaseBean<ExamTestBean>> getTests(@Query("appID") int appID,
                                                @Query("simulationExamJson") String simulationExamJson,
                                                @Query("guid") String guid,
                                                @Query("userID") int userID);

    /**
     * 获取仿真考试保存考试配置的模式名
     */
    @POST("simulationTest/getStyles")
    Observable<BaseBean<List<ConfigStyleBean>>> getStyles(@Body Map<String, Object> map);

    /**
     * 获取惯用项
     */
    @GET("simulationTest/userConfig")
    Observable<BaseBean<ConfigBean>> userConfig(@Query("appID") int appID,
                                                @Query("guid") String guid);

    /**
     * 重置全部试卷的答题信息
     */
    @POST("exam/resetallTestReplyInfo")
    Observable<BaseBean> clearAnswer(@Query("guid") String guid,
                                     @Query("appID") int appID);

    /**
     * 重置章节考试答题信息
     */
    @POST("exam/resetTestReplyInfo")
    Observable<BaseBean> clearChapterReply(@Query("appID") int appID,
                                           @Query("cptID") int cptID,
                                           @Query("guid") String guid,
                                           @Query("chapterType") int chapterType);

    /**
     * 重置自由考试答题信息
     */
    @POST("exam/resetfreeTest")
    Observable<BaseBean> clearFreeExam(@Query("appID") int appID,
                                       @Query("guid") String guid);

    /**
     * 获取题库重做题库
     */
    @GET("exam/knowTest")
    Observable<BaseBean<ExamTestBean>> getKnowTest(@QueryMap Map<String, Object> map);

    /**
     * 获取错题笔记、完型、排序来自的题库信息
     */
    @GET("knowledge/getKnowledgeByID")
    Observable<BaseBean<ExamTestBean>> getKnowledgeTest(@QueryMap Map<String, Object> map);


    /**
     * 获取考点精要简单显示接口
     */
    @GET("chapterMenu/knowList")
    Observable<BaseBean<List<KnowledgeShorthandBean>>> getKnowledgeShorthand(@QueryMap Map<String, Object> map);


        /**
         * 获取一模测试
         */
        @POST("yimotest/gettest")
        Observable<BaseBean<FirstMockBean>> getTest(
                @Query("appEName") String appEName,
                @Query("guid") String guid,
                @Query("userName") String userName
        );


    /**
     * 错题精讲视频列表
     */
    @GET("erroressence/missProblemList")
    Observable<BaseBean<MissProblemVideoBean>> missProblemList(
            @Query("appID") int appID,
            @Query("guid") String guid
    );

    /**
     * 视频反馈列表
     */
    @GET("errorTestFeedback/feedbackList")
    Observable<BaseBean<VideoFeedbackInfoBean>> feedbackList(
            @Query("guid") String guid,
            @Query("appID") int appID,
            @Query("curPage") int curPage,
            @Query("eachPageNum") int eachPageNum
    );

    /**
     * 老师视频反馈列表
     */
    @GET("errorTestFeedback/teacherFeedbackList")
    Observable<BaseBean> teacherFeedbackList(@Query("guid") String guid,
                                             @Query("appID") int appID,
                                             @Query("curPage") int curPage,
                                             @Query("eachPageNum") int eachPageNum
    );


    /**
     * 仿真考试结果入库保存到后台服务器
     */
    @POST("answer/addSimulationReplys")
    Observable<BaseBean<List<ComputerResultBean>>> saveComputerApply(@Body Map<String, Object> map);

    /**
     * 查询仿真考试结果
     */
    @GET("simulationtest/status/get")
    Observable<BaseBean<ComputerStatusBean>> getComputerStatus(@QueryMap Map<String, Object> map);

    /**
     * 添加仿真考试结果
     */
    @POST("simulationtest/status/add")
    Observable<BaseBean> addComputerStatus(@QueryMap Map<String, Object> map);

    /**
     * 改变仿真考试标识
     */
    @POST("simulationTest/setConfig")
    Observable<BaseBean> setConfig(@Query("appID") int appID,
                                   @Query("simulationExamJson") String simulationExamJson,
                                   @Query("guid") String guid,
                                   @Query("configTitle") String configTitle);


    /**
     * 题目考点笔记添加
     */
    @POST("exam/addUserNote")
    Observable<BaseBean> addNote(@Body Map<String, Object> map);

    /**
     * 题目考点笔记查询
     */
    @POST("exam/getCataloglist")
    Observable<BaseBean<List<CatalogBean>>> catalogList(@Body Map<String, Object> map);

    /**
     * Serializes the map with the converter and sends it as the POST body to
     * exam/updateUserReplys. Keys are not checked at compile time, so whatever the caller puts in
     * the map is sent as is. The result is a raw BaseBean, so no payload bean is decoded and the
     * caller can read only the envelope.
     */
    @POST("exam/updateUserReplys")
    Observable<BaseBean> updateUserReplys(@Body Map<String, Object> map);

    /**
     * 获取题目版本更新列表
     */
    @GET("feedbacktest/versionList")
    Observable<BaseBean<List<VersionBean>>> versionList(@Query("appID") int appID,
                                                        @Query("guid") String guid,
                                                        @Query("vip") int vip);

    /**
     * 获取版本更新题目
     */
    @GET("feedbacktest/versionTest")
    Observable<BaseBean<ExamTestBean.TestBean>> versionTest(@QueryMap Map<String, Object> map);

    /**
     * 设置版本更新题目已读
     */
    @GET("feedbacktest/setIsRead")
    Observable<BaseBean> versionTestRed(@QueryMap Map<String, Object> map);

}
