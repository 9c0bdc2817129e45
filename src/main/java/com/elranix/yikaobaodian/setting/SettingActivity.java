/*
 * A settings hub that routes each row to a sub-screen and handles the sign-out button, whose label
 * and destination depend on whether the stored user is a visitor. loginBean is loaded once in
 * initData and consulted again on clicks, so both the label and the click branches reflect the
 * record as it was when the screen opened. Logging out clears "userInfo" first, then restarts in a
 * new task: visitors go to the quick login screen and other users to the regular login screen.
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
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.setting.customerservice.CustomerServiceActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.setting_btn_logout)
    TextView logout;
    private LoginBean loginBean;

    @Override
    public int getLayId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.setting2));
        title.setTextSize(18f);
        // The record is needed both for the button label below and for the branches in onClick.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        // Visitors see a register label on the same button, but tapping it still opens the logout
        // confirmation.
        if (loginBean.isVisitor()) {
            logout.setText("立即注册");
        } else {
            logout.setText("退出登录");
        }
    }

    @OnClick({R.id.rl_current, R.id.setting_btn_logout, R.id.rl_account_safe, R.id.rl_feedback, R.id.rl_customer_service,R.id.rl_about_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_current:
                nextActivity(CurrentActivity.class, false);
                break;
            case R.id.rl_account_safe:
                // Visitors are kept out of account safety. Instead they get a hint whose action
                // restarts the app at quick login with a cleared task.
                if (!loginBean.isVisitor())
                    nextActivity(AccountSafeActivity.class, false);
                else
                    SlipDialog.getInstance().visitorHint(mContext, v -> nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                break;
            case R.id.rl_feedback:
                nextActivity(FeedBackActivity.class, false);
                break;
            case R.id.rl_customer_service:
                nextActivity(CustomerServiceActivity.class, false);
                break;
            case R.id.rl_about_us:
                nextActivity(AboutUsActivity.class, false);
                break;
            case R.id.setting_btn_logout:
                SlipDialog.getInstance().btn2Hint2(mContext, "是否确定退出登录", "", "退出登录", "取消", v -> {
                            // The stored user is cleared before navigating in both branches. The
                            // loginBean field still holds the earlier copy, and that copy decides
                            // the branch.
                            SPUtils.getInstance().clearData(mContext, "userInfo");
                            if (loginBean.isVisitor()){
                                nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }else {
                                // Analytics records the button's current label, for example 退出登录,
                                // before the screen is left.
                                SensersAnalyticsUntil.addButton(logout,logout.getText().toString());
                                nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }

                        }
                        , v -> {

                        });
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Closes the screen. This method is not among the ids bound by the onClick annotation.
     */
    public void backOnClick(View v) {
        finish();
    }
}
