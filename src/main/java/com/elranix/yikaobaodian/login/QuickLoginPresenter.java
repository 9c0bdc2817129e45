/*
 * Drives the SMS code login screen through the activity it was built with. The screen first calls
 * initCaptcha, then checkAuth runs the captcha, whose listener keeps the validate token and marks
 * the auth view as passed. For a well-formed phone, isRegister records whether it is registered
 * and goes on to sendCode in both its success and failure callbacks; sendCode needs that token and
 * starts a 60-second resend countdown once the request succeeds. login posts phone and code, and
 * on status 200 saves the returned LoginBean and opens the next screen. onDestroy tears down the
 * captcha instance and the countdown.
 */
package com.elranix.yikaobaodian.login;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.elranix.yikaobaodian.BuildConfig;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the SMS quick login: the user passes the captcha, gets a code sent to the phone and
 * signs in with it. A phone that is not registered yet is registered by the code login itself.
 */
public class QuickLoginPresenter extends BasePresenter implements QuickLoginContract.Presenter {
    /**
     * The view this presenter drives; the constructor casts the given activity, so it must be a
     * QuickLoginActivity or construction throws ClassCastException.
     */
    private QuickLoginActivity mContext;

    private CaptchaConfiguration configuration;
    private Captcha captcha;
    /**
     * Captcha token from the last successful validation; null until then, and sendCode refuses to
     * run while it is null.
     */
    private String validate;
    /**
     * Status of the last isRegister check: 201 means the phone is not registered yet, 0 means it
     * has not been checked.
     */
    private int registerStatus;
    /**
     * The last started resend countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer downTimer;

    public QuickLoginPresenter(Activity activity) {
        super(activity);
        mContext = (QuickLoginActivity) activity;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public int getRegisterStatus() {
        return registerStatus;
    }

    @Override
    public void setRegisterStatus(int status) {
        registerStatus = status;
    }

    @Override
    public void initCaptcha() {
        // Must run before checkAuth, which calls validate on the captcha built here; its results
        // arrive in listener. The timeout is in milliseconds.
        configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_NETEASE_CAPTCHA_ID")
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(listener)
                .timeout(10000L)// 10s
                .debug(BuildConfig.DEBUG)
                .build(mContext);
        captcha = Captcha.getInstance().init(configuration);
    }

    @Override
    public void checkAuth() {
        // Only a well-formed phone number starts the captcha; the outcome comes back
        // asynchronously through listener.onValidate or onError.
        if (CheckNumber(mContext.account())) {
            captcha.validate();
        } else {
            ToastUtil.centerToast(mContext, "请输入正确的手机号！");
        }
    }

    private boolean CheckNumber(String number) {
        if (number == null || TextUtils.isEmpty(number)) {
            return false;
        }
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more. For example
        // 13812345678 matches, while 12812345678 (second digit 2) and the ten-digit 1381234567 do
        // not.
        String phone = "^1[3456789]\\d{9}$";
        return number.matches(phone);
    }

    /**
     * Receives the results of the captcha started by checkAuth; as a field initializer it is set
     * before the constructor body runs, so it exists when initCaptcha passes it into the
     * configuration.
     */
    CaptchaListener listener = new CaptchaListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onValidate(String result, String validate, String message) {
            // A non-empty token counts as passed; it is stored for sendCode and the auth view
            // switches to its success look.
            if (!validate.isEmpty()) {
                QuickLoginPresenter.this.validate = validate;
                // Posting to the auth view runs the color, text and icon changes on the UI
                // thread's message queue.
                mContext.auth().post(() -> {
                    mContext.auth().setTextColor(mContext.getResources().getColor(R.color.color_52C));
                    mContext.auth().setText("验证成功");
                    Drawable drawableStart = mContext.getResources().getDrawable(R.drawable.icon_right, null);
                    mContext.auth().setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
                    mContext.auth().setCompoundDrawablePadding(8);
                });
            } else {
                ToastUtil.showToast(mContext, "验证失败，稍后重试");
            }
        }

        @Override
        public void onError(int code, String message) {
            ToastUtil.showToast(mContext, "验证出错");
            Log.e(TAG, "auth error:" + code + "\n" + message);
        }

        @Override
        public void onClose(Captcha.CloseType type) {

        }
    };

    /**
     * Checks whether the phone is registered, keeps the answer, and then sends the code either way.
     */
    public void isRegister() {
        if (!CheckNumber(mContext.account())) {
            ToastUtil.centerToast(mContext, "请输入正确的手机号！");
            return;
        }
        UserReq.getInstance().getService(UserApi.class).isRegister(mContext.account(), "101417-1",
                "deep_android")
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Keeps the status so login can tell a new registration (201) from an
                        // existing account.
                        setRegisterStatus(baseBean.getStatus());
                        sendCode();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "check user error:" + e.toString());
                        // A failed check does not block the code: registerStatus keeps its
                        // previous value and sendCode runs anyway.
                        sendCode();
                    }
                }));
    }

    @Override
    public void sendCode() {
        // An empty phone is reported before a missing captcha token; unlike login and isRegister,
        // the phone format is not checked here.
        if (mContext.account().isEmpty()) {
            ToastUtil.showToast(mContext, "请输入手机号");
        } else if (validate == null) {
            ToastUtil.showToast(mContext, "请先完成验证");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", mContext.account());
            map.put("agentCode", "101417-1");
            map.put("captchaId", "YOUR_NETEASE_CAPTCHA_ID");
            map.put("validate", validate);
            map.put("clientType", "deep_android");
            UserReq.getInstance().getService(UserApi.class).sendCode(map)
                    .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The server's message is shown and the 60,000 ms countdown starts
                            // whenever the request itself succeeds, whatever status baseBean
                            // carries.
                            ToastUtil.showToast(mContext, baseBean.getMsg());
                            /*添加倒计时*/
                            downTime(60 * 1000L);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(TAG, "send code error:" + e.toString());
                        }
                    }));
        }
    }

    @Override
    public void login() {
        String phone = mContext.account();
        String code = mContext.code();
        // Checks the phone format, then a non-empty code, then the agreement checkbox; the first
        // failure shows its message and returns before any request.
        if (!CheckNumber(phone)) {
            ToastUtil.centerToast(mContext, "请输入正确的手机号！");
            return;
        } else if (code.isEmpty()) {
            ToastUtil.centerToast(mContext, "验证码不能为空");
            return;
        } else if (!mContext.cb_bank_check.isChecked()) {
            ToastUtil.centerToast(mContext, "请勾选下方相关服务选项");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        map.put("agentCode", "101417-1");
        map.put("clientType", "deep_android");
        UserReq.getInstance().getService(UserApi.class).codeLogin(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBeanBaseBean) {
                        // Only status 200 signs in; any other status shows the server's message
                        // and stays on this screen. A registerStatus of 201, set earlier by
                        // isRegister, adds the registration toast.
                        if (loginBeanBaseBean.getStatus() == 200) {
                            if (registerStatus == 201) {
                                ToastUtil.showToast(mContext, "注册成功");
                            }
                            goNextActivity(loginBeanBaseBean, phone);
                        } else {
                            ToastUtil.centerToast(mContext, loginBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "code login error:" + e.toString());
                    }
                }));
    }

    /**
     * 保存登录信息并进入下一个界面
     */
    private void goNextActivity(BaseBean<LoginBean> loginBeanBaseBean, String userName) {
        // loginBean is an inherited field; the phone number becomes its user name before the whole
        // bean is saved under the userInfo key.
        loginBean = loginBeanBaseBean.getData();
        loginBean.setUserName(userName);
        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
        SensersAnalyticsUntil.addButton(mContext.btn_login, mContext.btn_login.getText().toString().trim() + "(成功)");

        // A login without an app name goes to SubjectActivity first, otherwise straight to
        // MainActivity.
        if (loginBean.getAppCName() == null) {
            mContext.nextActivity(SubjectActivity.class, true);
        } else {
            mContext.nextActivity(MainActivity.class, true);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the captcha singleton and stops a running countdown, so no tick touches the
        // send view after the screen is gone.
        Captcha.getInstance().destroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    protected void downTime(long millis) {
        TextView sendView = mContext.sendCode();
        // Disables the send view and updates it every 1000 ms; the text uses integer division, so
        // 59,600 ms left shows 59s重新获取. When time runs out the view is enabled again and gets the
        // send_code string back.
        downTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long l) {
                sendView.setEnabled(false);
                String time = l / 1000L + "s重新获取";
                sendView.setText(time);
            }

            @Override
            public void onFinish() {
                sendView.setEnabled(true);
                sendView.setText(mContext.getResources().getString(R.string.send_code));
            }
        }.start();
    }
}
