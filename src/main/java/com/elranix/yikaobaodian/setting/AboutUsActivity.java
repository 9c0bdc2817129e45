/*
 * Hosts the About-us screen as two tabs, one for each fragment in listFragment, paged by a
 * NoScrollViewPager with scrolling switched off. The pager is linked to the TabLayout, so tab
 * titles come from getPageTitle, and the back icon closes the screen. The activity also receives
 * the phone permission result for request code 10010 raised by AboutSoftFragment's phone row. When
 * every permission is granted it opens the call dialog with the stored phone number; otherwise a
 * toast asks the user to enable it.
 */
package com.elranix.yikaobaodian.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.NoScrollViewPager;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tab_about_us)
    TabLayout aboutUsTab;
    @BindView(R.id.vp_about_us)
    NoScrollViewPager aboutUs;
    /**
     * Titles match listFragment by index, so both must hold the same number of entries in the same
     * order. getPageTitle would throw for a position past this array.
     */
    private String[] tabTitle = {"关于软件", "公司简介"};
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    public int getLayId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.about_us));
        back.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Fragments must be added before the adapter is set, because getCount reads listFragment's
        // size.
        listFragment.add(new AboutSoftFragment());
        listFragment.add(new CompanyProfileFragment());
        aboutUs.setScroll(false);
        aboutUs.setAdapter(new MyAdapter(getSupportFragmentManager()));
        aboutUsTab.setupWithViewPager(aboutUs);

    }

    /**
     * Serves the pre-built fragments by position instead of creating new ones: position 0 maps to
     * AboutSoftFragment and position 1 to CompanyProfileFragment.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MyAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            // Starts true only when there is at least one result. For example, [0, 0] stays true
            // and shows the dialog, while [0, -1] flips to false and shows the toast.
            boolean isAllGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults, as on a cancelled
                // request, leaves isAllGranted false.
                if (grant != 0) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", SPUtils.getInstance().getDataString(mContext, Constants.TEL));
            } else {
                ToastUtil.showToast(mContext, "请开启拨打电话权限！");
            }
        }
    }

}
