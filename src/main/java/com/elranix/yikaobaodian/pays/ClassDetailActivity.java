/*
 * Shows the course detail screen. Its views are bound from field annotations, initData hands setup
 * to ClassDetailPresenter and sets the title, and the activity completes the phone consult once
 * the system answers the call-permission request with code 10010.
 */
package com.elranix.yikaobaodian.pays;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;

public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.vp_class_detail)
    ViewPager classDetail;
    @BindView(R.id.tab_label)
    TabLayout label;

    @Override
    public int getLayId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initData() {
        // initShow runs before setOnListener, and the title is set between them.
        ClassDetailPresenter mPresenter = new ClassDetailPresenter(mContext);
        mPresenter.initShow();
        title.setText(getString(R.string.class_detail));
        mPresenter.setOnListener();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            // An empty grantResults array, such as from an interrupted request, counts as not
            // granted; the first denied entry ends the loop.
            boolean isAllGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // When every permission is granted, the call confirmation opens with the saved
                // phone number; otherwise a toast asks the user to enable the permission.
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", SPUtils.getInstance().getDataString(mContext, Constants.TEL));
            } else {
                ToastUtil.showToast(mContext, "请开启拨打电话权限！");
            }
            return;
        }
    }
}
