/*
 * Warns the user with their stored user name, and on confirmation clears image caches and the
 * app's shared-preference files. It then restarts at the login screen in a fresh task. The user
 * record is read once in initData, only to fill the %s in the hint.
 */
package com.elranix.yikaobaodian.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.utils.GlideCacheUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

public class FixExceptionActivity extends BaseActivity {

    @BindView(R.id.tv_fix_hint)
    TextView fixHint;

    @Override
    public int getLayId() {
        return R.layout.activity_fix_exception;
    }

    @Override
    public void initData() {
        LoginBean userInfo = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        String fixHintStr = "系统将清除缓存，并重新登录" + getString(R.string.app_name) +
                "\n请确认您的账号%s避免遗忘";
        // With a user name of "alice", the second line of the hint reads 请确认您的账号alice避免遗忘.
        fixHint.setText(String.format(fixHintStr, userInfo.getUserName()));
    }

    @OnClick({R.id.iv_back, R.id.btn_fix})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_fix:
                //清除当前信息
                GlideCacheUtils.getInstance().clearImageAllCache(mContext);
                // Points at the app's shared_prefs directory under its data dir. listFiles returns
                // null if that directory is missing or unreadable, and the result is passed to
                // deleteCache as it is.
                File file = new File(getApplicationInfo().dataDir + "/shared_prefs");
                File[] files = file.listFiles();
                SPUtils.getInstance().deleteCache(files);
                //进入登录页重新登录
                nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
