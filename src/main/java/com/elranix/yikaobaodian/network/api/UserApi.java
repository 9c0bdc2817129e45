/*
 * Declares the Retrofit endpoints for account work: password-free registration, name checks,
 * password and code login, password change and recovery, personal info, VIP status, the last-used
 * exam and module info. Each returns an Observable that sends the request on subscription and
 * emits the BaseBean envelope, typed with LoginBean, MyInfoBean, ModuleInfoXBean or UserVipBean
 * where a payload is decoded.
 */
package com.elranix.yikaobaodian.network.api;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.entity.MyInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * 注册(免密码)
     */
    @POST("user/freeFegist")
    Observable<BaseBean<LoginBean>> freeFegist(@Query("agentCode") String agentCode,
                                               @Query("clientType") String clientType);

    /**
     * 校验注册账号是否已存在
     */
    @GET("user/checkUser")
    Observable<BaseBean> isRegister(@Query("userName") String userName,
                                    @Query("agentCode") String agentCode,
                                    @Query("clientType") String clientType);

    /**
     * 设置最后使用的考试
     */
    @GET("user/setLastApp")
    Observable<BaseBean> setLastApp(@Query("appID") int appID,
                                    @Query("guid") String guid,
                                    @Query("appVn") int appVn);

    /**
     * 用户模块接口
     */
    @GET("app/moduleInfoX")
    Observable<BaseBean<ModuleInfoXBean>> moduleInfoX(@QueryMap Map<String, Object> map);

    /**
     * 用户登录 post
     */
    @FormUrlEncoded
    @POST("user/userlogin")
    Observable<BaseBean<LoginBean>> login(@Query("username") String username,
                                          @Field("password") String password,
                                          @Query("clientType") String clientType);

    /**
     * 修改密码 post
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseBean> setPassword(@Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword,
                                     @Query("guid") String guid,
                                     @Query("clientType") String clientType);

    /**
     * 获取验证码 post
     */
    @POST("user/sendlogincode")
    Observable<BaseBean> sendCode(@Body Map<String, Object> map);

    /**
     * 个人信息获取
     */
    @GET("user/getPersonalInfo")
    Observable<BaseBean<MyInfoBean>> getPersonalInfo(@Query("guid") String guid, @Query("userID") int userID);

    /**
     *个人信息设置
     */
    @POST("user/setPersonalInfo")
    Observable<BaseBean<MyInfoBean>> setPersonalInfo(@Body Map<String, Object> map);

    /**
     * VIP获取 GET
     */
    @GET("user/vipinfo")
    Observable<BaseBean> getIsVip(@QueryMap Map<String, Object> map);

    /**
     * 忘记密码
     */
    @POST("user/restorePassword")
    Observable<BaseBean> restorePwd(@Body Map<String, String> map);

    /**
     * 验证码登录 post
     */
    @POST("user/codelogin")
    Observable<BaseBean<LoginBean>> codeLogin(@Body Map<String, String> map);

    /**
     * 获取用户所有考试 列表
     */
    @GET("user/vipApp")
    Observable<BaseBean<UserVipBean>> userVipApp(@Query("guid") String guid);

}
