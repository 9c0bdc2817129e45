/*
 * Retrofit interface for collections, watch logs, course clicks and likes; each call returns an
 * Observable that sends its request on subscription. Each add and remove pair uses POST and DELETE
 * on matching paths with the same userId and dataId query parameters.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseBeanString;
import com.elranix.yikaobaodian.entity.IsCollectionBean;
import com.elranix.yikaobaodian.entity.MyFavoriteBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getIsCollection returns IsCollectionBean directly rather than inside BaseBean, and sends the
 * user as an int under the lowercase key userid. Retrofit sends query keys exactly as written.
 */
public interface CollectApi {
    /**
     * 添加收藏
     */
    @POST("v2/saveCollection")
    Observable<BaseBean> addCollection(@Query("userId") String userId,
                                       @Query("dataId") String dataId);

    /**
     * 删除收藏
     */
    @DELETE("v2/delCollection")
    Observable<BaseBean> deleteCollection(@Query("userId") String userId,
                                          @Query("dataId") String dataId);


    /**
     * 查找我的收藏
     */
    @GET("v2/cloud_classroom/findByUserid")
    Observable<BaseBean<MyFavoriteBean>> findByUserId(@Query("userId") String userId,
                                                      @Query("type") String type);

    /**
     * 查询是否收藏
     *
     * @param userid 用户id
     * @param dataId 收藏id
     */
    @GET("v2/isCollection")
    Observable<IsCollectionBean> getIsCollection(@Query("userid") int userid,
                                                 @Query("dataId") String dataId);

    /**
     * 更新知识库的观看次数
     */
    @POST("v2/information/saveWatchLog")
    Observable<BaseBeanString> upWatchLog(@Body Map<String, Object> mapParams);

    /**
     * 课程点击量
     */
    @GET("v2/course/click")
    Observable<BaseBean> addCourseClick(@Query("classroomId") String courseId);

    /**
     * The like calls take the user id as an int, while addCollection and deleteCollection take it
     * as a String.
     */
    @POST("v2/data/addUserFabulous")
    Observable<BaseBeanString> addUserFabulous(@Query("userId") int userId,
                                               @Query("dataId") String dataId);

    @DELETE("v2/data/delUserFabulous")
    Observable<BaseBeanString> cancelUserFabulous(@Query("userId") int userId,
                                                  @Query("dataId") String dataId);
}
