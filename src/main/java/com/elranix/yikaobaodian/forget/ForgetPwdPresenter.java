/*
 * Drives the forgot-password screen: it checks the phone number, runs a captcha, requests an SMS
 * code and submits the new password. initCaptcha must run before checkAuth, because checkAuth
 * calls validate on the captcha that initCaptcha builds. A successful captcha leaves its token in
 * the validate field, which sendCode requires and forwards to the server. isRegister queries the
 * server first and only then calls sendCode. A sent code starts a 60-second countdown on the send
 * button, and onDestroy tears down the captcha and cancels that countdown.
 */
package com.elranix.yikaobaodian.forget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.elranix.yikaobaodian.BuildConfig;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.utils.FormatUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter implements ForgetPwdContract.Presenter {
    private ForgetPwdActivity mContext;

    private CaptchaConfiguration configuration;
    private Captcha captcha;
    /**
     * Captcha token from the last successful onValidate. It stays null until then, and sendCode
     * uses that null to refuse sending a code.
     */
    private String validate;
    /**
     * Countdown currently driving the send button, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public ForgetPwdPresenter(Activity activity) {
        super(activity);
        mContext = (ForgetPwdActivity) activity;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initCaptcha() {
        // The listener passed here is an instance field, initialised before the constructor body
        // runs, so it is already set when this method is called. The timeout is in milliseconds.
        configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_NETEASE_CAPTCHA_ID")
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(listener)
                .timeout(10000L)// 10s
                .debug(BuildConfig.DEBUG)
                .build(mContext);
        // Keeps the initialised captcha so checkAuth can start validation on it.
        captcha = Captcha.getInstance().init(configuration);
    }

    @Override
    public void checkAuth() {
        // The account is trimmed only for this format check; sendCode and reset send the untrimmed
        // value.
        if (CheckNumber(mContext.account().trim())) {
            captcha.validate();
        } else {
            ToastUtil.centerToast(mContext, "请输入正确的手机号！");
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9, because matches
     * tests the whole string. 13812345678 passes, 12812345678 fails on its second digit, and
     * 1381234567 fails with only 10 digits. Null and empty input return false before the regex
     * runs.
     */
    private boolean CheckNumber(String number) {
        if (number == null || TextUtils.isEmpty(number)) {
            return false;
        }
        String phone = "^1[3456789]\\d{9}$";
        if (number.matches(phone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Captcha callbacks. Only a successful validation changes state; ready and close events are
     * ignored.
     */
    CaptchaListener listener = new CaptchaListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onValidate(String result, String validate, String message) {
            // A non-empty token is stored for sendCode. An empty one leaves any earlier token in
            // place and only shows a failure toast.
            if (!validate.isEmpty()) {
                ForgetPwdPresenter.this.validate = validate;
                // View.post queues the change on the UI thread, so the auth label switches to the
                // success colour, text and check icon whichever thread delivered the callback.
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
     * Asks the server about the entered account before a code is sent. Status 201 shows the server
     * message and sends nothing, any other status goes on to sendCode, and a network failure only
     * shows a toast.
     */
    public void isRegister() {
        UserReq.getInstance().getService(UserApi.class).isRegister(mContext.account(), "101417-1",
                "deep_android")
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 201) {
                            ToastUtil.showToast(mContext, baseBean.getMsg());
                        } else {
                            sendCode();
                        }
                        Log.e(TAG, "是否注册：" + baseBean.getStatus());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "user login error:" + e.toString());
                        ToastUtil.showToast(mContext, "验证码发送失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void sendCode() {
        // The checks run in order: an empty account stops first, then a missing captcha token. A
        // user who skipped the captcha is told to complete it before any request is made.
        if (mContext.account().isEmpty()) {
            ToastUtil.showToast(mContext, "请输入手机号");
        } else if (validate == null) {
            ToastUtil.showToast(mContext, "请先完成验证");
        } else {
            // The captcha token is sent with the phone, agent code and client type in one request.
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
                            // Any successful response shows the server message and starts the
                            // 60,000 ms countdown, whatever status it carries.
                            ToastUtil.showToast(mContext, baseBean.getMsg());
                            /*添加倒计时*/
                            downTime(60 * 1000L);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(TAG, "send code error:" + e.toString());
                            ToastUtil.showToast(mContext, "验证码发送失败，请稍后重试");
                        }
                    }));
        }
    }

    @Override
    public void reset() {
        // Validation stops at the first failing rule: an empty code, an empty password, fewer than
        // 8 characters, then the letters-and-digits check in FormatUtils. For example, abc12 is
        // rejected for its length before the format check runs.
        if (mContext.code().isEmpty()) {
            ToastUtil.centerToast(mContext, "验证码不能为空");
            return;
        } else if (mContext.newPwd().isEmpty()) {
            ToastUtil.centerToast(mContext, "新密码不能为空");
            return;
        } else if (mContext.newPwd().length() < 8) {
            ToastUtil.centerToast(mContext, "新密码最少为8位");
            return;
        } else if (!FormatUtils.checkPassword(mContext.newPwd())) {
            ToastUtil.showToast(mContext, "新密码需包含英文和数字，字母区分大小写");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mContext.account());
        map.put("verifyCode", mContext.code());
        // The new password is sent as its MD5 hex digest rather than as typed.
        map.put("password", EncryptUtils.encryptMD5ToString(mContext.newPwd()));
        map.put("agentCode", "101417-1");
        UserReq.getInstance().getService(UserApi.class).restorePwd(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            ToastUtil.showToast(mContext, "密码修改成功,请重新登录");
                            // After status 200 the stored userInfo is cleared and LoginActivity
                            // opens with NEW_TASK and CLEAR_TASK. This removes this screen and the
                            // earlier activities from the back stack, so the user has to log in
                            // again.
                            SPUtils.getInstance().clearData(mContext, "userInfo");
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            ToastUtil.showToast(mContext, "手机号或验证码错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "restore password is error:" + e.toString());
                        ToastUtil.showToast(mContext, "密码修改失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Releases the captcha singleton and stops a running countdown, so its callbacks no longer
        // touch the button once the screen is gone.
        Captcha.getInstance().destroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Each call creates and starts a new timer that ticks once per second. The button stays
     * disabled while it ticks and gets its original label back in onFinish.
     */
    protected void downTime(long millis) {
        TextView sendView = mContext.sendCode();
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long l) {
                sendView.setEnabled(false);
                // Integer division truncates the remaining time, so a tick with 59,400 ms left
                // shows 59s.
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
