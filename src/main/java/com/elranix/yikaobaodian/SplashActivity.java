package com.elranix.yikaobaodian;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.elranix.yikaobaodian.adv.AdvActivity;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The first launch shows the agreement dialog. Once it is accepted, the app opens the ad screen or
 * the login, subject or main page.
 */
public class SplashActivity extends BaseActivity {
    public static final int Request_Code = 1;
    public static final int Result_Code = 1;

    private static final int PERMISSION_REQUEST_CODE = 1001;

    //是否展示广告页面 判断
    public static Boolean isAdv = false;

    @Override
    public int getLayId() {
        return R.layout.activity_splash;
    }

    String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,};

    @Override
    public void initData() {
        Constants.isTrue = true;
        SensersAnalyticsUntil.addPageView(mContext, getString(R.string.splash));
        SensersAnalyticsUntil.trackAppInstall();
        // The flag becomes true only when the user taps agree. Declining stores false, so the
        // dialog appears again on the next launch.
        isFirst = SPUtils.getInstance().getBoolean(mContext, isFirstStr, false);
        if (!isFirst) {
            String message = "感谢您信任并使用" + getString(R.string.app_name) + "，"
                    + "在您使用" + getString(R.string.app_name) + "服务前，请认真阅读《"
                    + getString(R.string.app_name) + "使用协议》《隐私协议》，以了解用户权利义务和个人信息处理规则。如果您同意前述和以下内容，请点击“同意”开始使用我们的产品和服务。" + "\n" +
                    "1、为向您提供相关基本功能，我们会收集使用必要信息；" + "\n" + "2、未经您同意，我们不会从第三方获取、共享或向其提供您的信息；" + "\n" + "3、您可以在系统中撤回授权。";
            SpannableStringBuilder msp = new SpannableStringBuilder(message);
            // Without the dip flag this size is 40 raw pixels, and it applies to the whole
            // message.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40);
            msp.setSpan(sizeSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变指定位置的字体大小
            ClickableSpan agreementClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, WebShowAgreementActivity.class);
                    intent.putExtra("title", getString(R.string.app_name) + "使用协议");
                    intent.putExtra("url", "file:///android_asset/user_agreement_file.html");
                    nextActivity(intent, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.color_4CA));
                    ds.setUnderlineText(false);
                }
            };
            String agreementTitle = "《" + getString(R.string.app_name) + "使用协议" + "》";//使用协议标题
            String privacyTitle = "《隐私协议》";
            // Both titles must appear word for word in the message. Otherwise indexOf returns -1
            // and setSpan throws IndexOutOfBoundsException. Only the first match of each title is
            // made clickable.
            int aStart = message.indexOf(agreementTitle);
            int aEnd = aStart + (agreementTitle.length());
            int bStart = message.indexOf(privacyTitle);
            int bEnd = bStart + (privacyTitle.length());
            msp.setSpan(agreementClick, aStart, aEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan privacyClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, WebShowAgreementActivity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", "file:///android_asset/privacy_agreement_file.html");
                    nextActivity(intent, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.color_4CA));
                    ds.setUnderlineText(false);
                }
            };
            msp.setSpan(privacyClick, bStart, bEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first listener is agree: it saves true and continues. The second is decline: it
            // saves false and ends the process.
            SlipDialog.getInstance().isFirstDialog(mContext, "协议与政策", msp, view -> {
                SPUtils.getInstance().saveBoolean(mContext, isFirstStr, true);
                goNext();
            }, view -> {
                SPUtils.getInstance().saveBoolean(mContext, isFirstStr, false);
                System.exit(1);
            });
        } else {
            goNext();
        }
    }

    /**
     * This is reached only after the agreement has been accepted, now or on an earlier launch. So
     * analytics is started only from here.
     */
    private void goNext() {
        //获取屏幕的宽高
        Constants.WIDTH = ScreenUtils.getScreenWidth();
        Constants.HEIGHT = ScreenUtils.getScreenHeight();
        initSA();
        // isAdv is static and defaults to false. On the ad path, the saved user's advShow is
        // cleared only when a subject (appCName) is set.
        if (isAdv) {
            LoginBean loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
            if (loginBean != null && loginBean.getAppCName() != null) {
                loginBean.setAdvShow(false);
                SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
            }
            Intent intent = new Intent(this, AdvActivity.class);
            // The result comes back in onActivityResult, which moves on only for Result_Code.
            nextActivity(intent, Request_Code);
        } else {
            jumpPager();
        }
    }

    private void initSA() {
        SAConfigOptions saConfigOptions = new SAConfigOptions(ServerSetting.url("http://203.0.113.10:7001/api/GetNurseClick"));
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                | SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableTrackAppCrash()
                .enableLog(true)
                .enableVisualizedAutoTrack(false);
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
    }

    // region 首次使用的弹框
    private boolean isFirst = false;
    private static String isFirstStr = "YKBD_ISFIRST";
    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request_Code and Result_Code are both 1. Any other result code does nothing here.
        if (requestCode == Request_Code && resultCode == Result_Code) {
            jumpPager();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves isAllGranted true, so a cancelled request counts as
        // granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // This repeats the routing in goNext, but it does not record the screen size or
                // start analytics.
                if (isAdv) {
                    LoginBean loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
                    if (loginBean != null && loginBean.getAppCName() != null) {
                        loginBean.setAdvShow(false);
                        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                    }
                    Intent intent = new Intent(this, AdvActivity.class);
                    nextActivity(intent, Request_Code);
                } else {
                    jumpPager();
                }
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * With no saved user the app goes to login. A saved user without appCName goes to subject
     * selection, and one with appCName goes to main.
     */
    private void jumpPager() {
        LoginBean loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        if (loginBean != null) {
            if (loginBean.getAppCName() != null) {
                nextActivity(MainActivity.class, true);
            } else {
                mContext.nextActivity(SubjectActivity.class, true);
            }
        } else {
            nextActivity(LoginActivity.class, true);
        }
    }


    AlertDialog openAppDetDialog = null;

    /**
     * The dialog cannot be cancelled, so the user has to pick one of the two buttons.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.app_name) + "需要访问 \"外部存储器读写权限及拨打电话权限\",否则会影响视频下载的功能使用, 请到 \"应用信息 -> 权限\" 中设置！");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings page is kept out of history and recents, so leaving it does not
                // leave it in the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Only the first Builder is turned into a dialog. Later calls just show that same dialog
        // again, and not while it is already on screen.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }
}
