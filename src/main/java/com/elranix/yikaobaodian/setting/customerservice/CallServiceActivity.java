/*
 * Shows the contact page: the QQ and hotline numbers are read from SPUtils storage, the QQ row
 * copies its number to the clipboard, and the hotline and after-sale rows open a confirm-to-dial
 * dialog from SlipDialog. Dialing first needs the Constants.permissionPhone group. When that group
 * is missing, the click records in telType which number was wanted and requests the permissions
 * under code 10010. onRequestPermissionsResult then reads telType to show the matching dialog once
 * everything is granted. Each click that reaches onClick is also reported through
 * SensorsDataAutoTrackHelper after the switch.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.PermissionUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Description: 联系客服
 */

public class CallServiceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rl_buy)
    RelativeLayout buy;
    @BindView(R.id.tv_qq)
    TextView qq;
    /**
     * Filled only when the QQ row is clicked, and fetched again from the system service on each
     * such click.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    @BindView(R.id.tv_tel)
    TextView tel;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_wchat)
    TextView tvWchat;
    @BindView(R.id.rl_after_sale)
    RelativeLayout rlAfterSale;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    /**
     * Set by the click before the permission check, so the result callback, which only receives
     * the request code, still knows which number to offer; any value other than 1 is treated as
     * the after-sale line there.
     */
    private int telType = 1;//1.客服电话，2.售后服务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method, so clicks on the four listed ids
        // reach onClick only after this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayId() {
        return R.layout.activity_call_service;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.call_service));
        buy.setVisibility(View.GONE);//隐藏购买位置
        rlWx.setVisibility(View.VISIBLE);
        rlAfterSale.setVisibility(View.VISIBLE);
        // Both numbers are read from SPUtils storage under Constants keys; tvAfterSale is not set
        // here, so the after-sale dialog uses whatever text that view already holds.
        qq.setText(SPUtils.getInstance().getDataString(mContext, Constants.QQ));
        tel.setText(SPUtils.getInstance().getDataString(mContext, Constants.TEL));
    }

    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_qq, R.id.rl_after_sale})
    public void onClick(View view) {
        boolean checkResult;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone:
                telType = 1;
                SensersAnalyticsUntil.addButton(rlPhone, "电话咨询", "联系客服");
                // When the group is already granted the dialog opens at once; otherwise it waits
                // for onRequestPermissionsResult.
                checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
                if (!checkResult) {
                    PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
                } else {
                    SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", tel.getText().toString());
                }
                break;
            case R.id.rl_qq:
                SensersAnalyticsUntil.addButton(rlQq, "QQ咨询", "联系客服");
                myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the label currently shows, which is the value initData loaded.
                myClip = ClipData.newPlainText("text", qq.getText());
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.centerToast(mContext, "复制QQ成功");
                break;
            case R.id.rl_after_sale:
                telType = 2;
                SensersAnalyticsUntil.addButton(rlAfterSale, "售后服务电话", "联系客服");
                checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
                if (!checkResult) {
                    PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
                } else {
                    SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打售后服务电话:", tvAfterSale.getText().toString());
                }
                break;
        }
        // Runs for every handled id, including back after finish() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both dial buttons share request code 10010; results for other codes are left to the
        // superclass call above.
        if (requestCode == 10010) {
            boolean isAllGranted = grantResults.length > 0;
            // Any denied entry blocks the dialog. An empty grantResults array leaves isAllGranted
            // false.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                if (telType == 1) {
                    SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", tel.getText().toString());
                } else {
                    SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打售后服务电话:", tvAfterSale.getText().toString());
                }
            } else {//有权限未开启
                ToastUtil.showToast(mContext, "请开启拨打电话权限！");
            }
        }
    }
}
