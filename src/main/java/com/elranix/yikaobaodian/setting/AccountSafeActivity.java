/*
 * Account security screen showing the signed-in user's nickname and phone from the LoginBean
 * stored under "userInfo". Back closes the screen, one row opens FixExceptionActivity and another
 * opens ForgetPwdActivity. Every tap, back included, is reported to SensorsDataAutoTrackHelper
 * after the switch.
 */
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.forget.ForgetPwdActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_nick)
    TextView nickName;
    @BindView(R.id.tv_user_phone)
    TextView userPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public int getLayId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData() {
        // The result is used without a null check, so a LoginBean must already be saved under
        // "userInfo" before this screen opens. Its userName is what the phone row displays.
        LoginBean loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        nickName.setText(loginBean.getNickName());
        userPhone.setText(loginBean.getUserName());
        tvTitle.setText(getString(R.string.account_safe));
    }

    @OnClick({R.id.iv_back, R.id.rl_fix_exception,R.id.rl_reset_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_fix_exception:
                nextActivity(FixExceptionActivity.class, false);
                break;
            case R.id.rl_reset_pwd:
                nextActivity(ForgetPwdActivity.class,false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
