/*
 * Shows the About-the-app tab: initData fills the QQ and phone rows from values stored in SPUtils,
 * and listener wires four taps. Tapping QQ copies its text to the clipboard. Tapping the phone row
 * either requests the phone permission group or, if it is already held, opens a confirm dialog to
 * call the shown number. The two agreement rows open WebShowAgreementActivity with a title and a
 * bundled asset page, and each tap ends by reporting the view to SensorsDataAutoTrackHelper.
 */
package com.elranix.yikaobaodian.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.PermissionUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowAgreementActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AboutSoftFragment extends BaseFragment {
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_tel)
    TextView tel;
    @BindView(R.id.tv_use_protocol)
    TextView useProtocol;
    @BindView(R.id.tv_privacy_policy)
    TextView privatePolicy;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void listener() {
        // The protocol label is built from the app name, so it follows whatever R.string.app_name
        // holds.
        useProtocol.setText("《" + getString(R.string.app_name) + "使用协议》");
        qq.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "QQ咨询", "关于我们");
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever initData put into the view, which is the stored QQ value rather than
            // a fixed number.
            myClip = ClipData.newPlainText("text", qq.getText());
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.centerToast(mContext, "复制QQ成功");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tel.setOnClickListener(view -> {
            SensersAnalyticsUntil.addButton(view, "电话咨询", "关于我们");
            boolean checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
            if (!checkResult) {
                // Request code 10010 is the code AboutUsActivity.onRequestPermissionsResult
                // checks. There, a full grant shows the same call dialog with the stored phone
                // number.
                PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
            } else {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", tel.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        useProtocol.setOnClickListener(view -> {
            // Both agreement screens get the page through the "title" and "url" extras, and the
            // url points at a page file packaged in the app's assets.
            Intent agreement = new Intent(mContext, WebShowAgreementActivity.class);
            agreement.putExtra("title", getString(R.string.app_name) + "使用协议");
            agreement.putExtra("url", "file:///android_asset/user_agreement_file.html");
            nextActivity(agreement, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        privatePolicy.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebShowAgreementActivity.class);
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", "file:///android_asset/privacy_agreement_file.html");
            nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_about_soft;
    }

    @Override
    public void initData() {
        // Values are read by the Constants.QQ and Constants.TEL keys. The tap handlers read back
        // the displayed text, so these must be filled before a tap is meaningful.
        qq.setText(SPUtils.getInstance().getDataString(mContext, Constants.QQ));
        tel.setText(SPUtils.getInstance().getDataString(mContext, Constants.TEL));
    }
}
