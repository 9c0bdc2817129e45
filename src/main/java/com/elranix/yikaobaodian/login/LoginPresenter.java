/*
 * Handles sign-in for the login screen and then works out the user's VIP state. The inherited
 * loginBean field is the shared state between these steps. freeLogin, login and goNextActivity
 * fill it from the server and save it under "userInfo". userVipApp and getIsVip then read it and
 * update it. isRegister checks the form input, then asks whether the account exists, and calls
 * login only when it does. Each request is built through UserReq and runs through a BaseObserver,
 * whose onSuccess branches on the status code in the response.
 */
package com.elranix.yikaobaodian.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.forget.ForgetPwdActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.FormatUtils;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    /**
     * Cast from the Activity passed to the constructor, so this presenter can only be built with a
     * LoginActivity; any other Activity throws ClassCastException there.
     */
    private LoginActivity mContext;
    /**
     * Holds the object loginBean referred to at construction. Later assignments to loginBean in
     * freeLogin or goNextActivity leave this field pointing at the earlier object.
     */
    public LoginBean loginBean1;

    public LoginPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (LoginActivity) mContext;
        loginBean1 = loginBean;
    }

    /**
     * Empty implementation required by LoginContract.Presenter.
     */
    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void freeLogin() {
        // Registers a visitor session without account or password, using the same fixed client
        // arguments as the other calls.
        UserReq.getInstance().getService(UserApi.class)
                .freeFegist("101417-1", "deep_android")
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBeanBaseBean) {
                        // Only status 200 is acted on; any other status leaves the screen
                        // unchanged and shows nothing.
                        if (loginBeanBaseBean.getStatus() == 200) {
                            loginBean = loginBeanBaseBean.getData();
                            // The visitor flag is set before saving, so the stored "userInfo"
                            // records that this is a free session.
                            loginBean.setVisitor(true);
                            SPUtils.getInstance().savaData(mContext,"userInfo",loginBean);
                            mContext.nextActivity(SubjectActivity.class, true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "free learn user login error:" + e.toString());
                    }
                }));
    }

    /**
     *
     * 用户登录
     */
    public void isRegister() {
        // The checks run in order and stop at the first failure, which shows a toast and sends no
        // request.
        String userName = mContext.account();
        String password = mContext.password();

        if (userName.isEmpty()) {
            ToastUtil.centerToast(mContext, "请输入您的账号/手机号码");
        } else if (password.isEmpty()) {
            ToastUtil.centerToast(mContext, "请输入密码");
        } else if (password.length() < 6) {
            ToastUtil.centerToast(mContext, "密码长度必须为6-20个字符");
        } else if (!mContext.cb_bank_check.isChecked()) {
            ToastUtil.centerToast(mContext, "请勾选下方相关服务选项");
        } else {
            UserReq.getInstance().getService(UserApi.class)
                    .isRegister(userName, "101417-1", "deep_android")
                    .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // Status 201 means the account is unknown. Every other status, not
                            // just 200, goes on to login().
                            if (baseBean.getStatus() == 201) {
                                ToastUtil.centerToast(mContext, "该账号未注册，请先注册");
                            } else {
                                login();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(TAG, "user login error:" + e.toString());
                        }
                    }));
        }
    }

    @Override
    public void login() {

        // Does no validation of its own; the fields are read again at call time.
        String userName = mContext.account();
        String password = mContext.password();
        UserReq.getInstance().getService(UserApi.class)
                .login(userName, EncryptUtils.encryptMD5ToString(password), "deep_android")
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBeanBaseBean) {
                        if (loginBeanBaseBean.getStatus() == 200) {
                            // The strength check runs on the plain password, and only after the
                            // server has accepted it. If it fails, the user picks one of two
                            // dialog buttons.
                            if (!FormatUtils.checkPassword(password)) {
                                SlipDialog.getInstance()
                                        .btn2Hint2(mContext,
                                                "您当前的密码过于简单，为保证您\n的账户安全，建议立刻修改密码", "", "暂不修改", "修改密码",
                                                laterView -> {
                                                    // "Later" carries on as a normal successful login.
                                                    goNextActivity(loginBeanBaseBean, userName);
                                                },
                                                changeView -> {
                                                    // "Change password" opens the reset screen without
                                                    // calling goNextActivity, so this login is not
                                                    // saved.
                                                    mContext.nextActivity(ForgetPwdActivity.class,false);
                                                });
                            } else {
                                goNextActivity(loginBeanBaseBean, userName);
                            }
                        } else if (loginBeanBaseBean.getStatus() == 201){
                            // Status 201 shows the server's own message; statuses other than 200
                            // and 201 are ignored.
                            ToastUtil.centerToast(mContext,loginBeanBaseBean.getMsg());
                        }
                    }


                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "user login error:" + e.toString());
                    }
                }));
    }

    /**
     * 判断用户vip考试科目
     */
    public void userVipApp() {
        // Needs a guid from an earlier login or freeLogin; without one, no request is made.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) {
            return;
        }
        UserReq.getInstance().getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            // Copies the app name into the global Constants before the follow-up
                            // VIP check.
                            Constants.appCName = loginBean.getAppCName();
                            getIsVip(userVipBeanBaseBean.getData().getVipApp());
                        } else if (userVipBeanBaseBean.getStatus() == 401) {
                            // A 401 ends the session through LogoutUtil.
                            LogoutUtil.getInstant().logout(mContext);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 判断用户是否vip
     *
     * @param vipBean 用户vip考试科目
     */
    public void getIsVip(List<UserVipBean.VipAppBean> vipBean) {
        // Request parameters come from the current loginBean, and vn is always sent as 0.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("vn", 0);
        UserReq.getInstance().getService(UserApi.class)
                .getIsVip(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean loginBeanBaseBean) {
                        // Status 200 sets vip to true and 201 sets it false; any other status
                        // keeps the previous flag, but the bean is still saved below.
                        if (loginBeanBaseBean.getStatus() == 200) {
                            loginBean.setVip(true);
                        } else if (loginBeanBaseBean.getStatus() == 201) {
                            loginBean.setVip(false);
                        }
                        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                        // Reports the VIP subject list, the app id and the final vip flag as
                        // common analytics attributes.
                        SensersAnalyticsUntil.addEventCommonAttribute(mContext, vipBean, loginBean.getAppID(), loginBean.isVip());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 保存登录信息并进入下一个界面
     */
    private void goNextActivity(BaseBean<LoginBean> loginBeanBaseBean, String userName) {
        // Replaces loginBean with the server data and stamps the typed account name on it before
        // saving.
        loginBean = loginBeanBaseBean.getData();
        loginBean.setUserName(userName);
        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
        // Logs the login button's trimmed label with a "(成功)" suffix.
        SensersAnalyticsUntil.addButton(mContext.btn_login, mContext.btn_login.getText().toString().trim() + "(成功)");

        // A null app name sends the user to SubjectActivity first; otherwise they go straight to
        // MainActivity.
        if (loginBean.getAppCName() == null) {
            mContext.nextActivity(SubjectActivity.class, true);
        } else {
            mContext.nextActivity(MainActivity.class, true);
        }
    }
}
