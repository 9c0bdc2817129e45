/*
 * Builds the course detail screen for ClassDetailActivity from a list of pay options and a start
 * index carried by the launching intent. initShow makes one ClassDetailFragment per option, using
 * the "imgurl" value from that option's JSON extension field, or a single page with an empty URL
 * when the list is missing or empty. It then shows the pages in a ViewPager tied to a TabLayout.
 * setOnListener wires the back, QQ and phone buttons. The inner adapter reads the presenter's
 * fragments and payLists directly, so initShow must fill them before the pager asks for pages.
 */
package com.elranix.yikaobaodian.pays;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.PermissionUtils;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 课程详情
 */
public class ClassDetailPresenter extends BasePresenter {

    /**
     * Pages for the pager, filled once by initShow; the adapter takes its count and items straight
     * from this list.
     */
    private List<Fragment>         fragments = new ArrayList<>();
    /**
     * Pay options from the intent; may stay null, in which case the adapter gives empty tab
     * titles.
     */
    private List<PayListBean>      payLists;
    private ClassDetailActivity    mContext;
    private ClipboardManager       myClipboard;
    private ClipData               myClip;
    private Gson                   gson;

    /**
     * The activity must be a ClassDetailActivity, or the cast throws ClassCastException.
     */
    public ClassDetailPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ClassDetailActivity) mContext;
    }

    @Override
    public void setAdapter() {
    }

    protected void initShow() {
        gson = new Gson();
        Intent intent = mContext.getIntent();
        payLists = (List<PayListBean>) intent.getSerializableExtra("payDatas");
        // Start page; defaults to 0 when the extra is absent.
        int    index    = intent.getIntExtra("index", 0);
        // With no options a single placeholder page is added, so the pager always has at least one
        // page.
        if (payLists == null || payLists.size() == 0) {
            fragments.add(new ClassDetailFragment(mContext, ""));
        } else {
            // The first option's name is logged as the opening page view, which matches the page
            // shown when index is 0.
            SensersAnalyticsUntil.addPageViewLocation(mContext, mContext.getString(R.string.class_buy_detail), payLists.get(0).getVerName());
            for (int i = 0; i < payLists.size(); i++) {
                // The extension JSON is parsed into a generic Map; a null or empty string makes
                // Gson return null, which takes the empty-URL branch below.
                Map<String, Object> datas = gson.fromJson(payLists.get(i).getExtJson(), Map.class);
                // Example: {"imgurl":""} or a missing key gives a page with an empty URL, while
                // {"imgurl":"a.png"} gives a page loading "a.png".
                if (datas == null || datas.get("imgurl") == null || TextUtils.isEmpty(String.valueOf(datas.get("imgurl")))) {
                    fragments.add(new ClassDetailFragment(mContext, ""));
                } else {
                    fragments.add(new ClassDetailFragment(mContext, String.valueOf(datas.get("imgurl"))));
                }
            }
        }
        // The adapter is attached only after the loop, so getCount sees every page.
        mContext.classDetail.setAdapter(new MyAdapter(mContext.getSupportFragmentManager()));
        // setupWithViewPager creates one tab per page, titled from getPageTitle.
        mContext.label.setupWithViewPager(mContext.classDetail);
        mContext.label.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection logs a page view and a button event, both keyed by the tab text,
                // which is the option's version name.
                SensersAnalyticsUntil.addPageViewLocation(mContext, mContext.getString(R.string.class_buy_detail), tab.getText().toString());
                SensersAnalyticsUntil.addButton(mContext.label, mContext.getString(R.string.class_buy_detail), tab.getText().toString());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // ViewPager clamps an index outside the page range to the nearest valid page.
        mContext.classDetail.setCurrentItem(index);
    }

    @Override
    public void setOnListener() {
        // finish only schedules the close, so the tracking call after it still runs.
        mContext.back.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.qq.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "客服QQ", mContext.getString(R.string.class_buy_detail));
            // Copies the number stored under Constants.QQ to the clipboard as plain text, then
            // confirms with a centred toast.
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", SPUtils.getInstance().getDataString(mContext, Constants.QQ));
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.centerToast(mContext, "复制QQ成功");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.phone.setOnClickListener(v -> {
            SensersAnalyticsUntil.addButton(v, "客服电话", mContext.getString(R.string.class_buy_detail));
            // Without the phone permission group, a request with code 10010 is made and no call
            // prompt appears on this tap; otherwise a dialog offers to call the number stored
            // under Constants.TEL.
            boolean checkResult = PermissionUtils.checkPermissionsGroup(mContext, Constants.permissionPhone);
            if (!checkResult) {
                PermissionUtils.requestPermissions(mContext, Constants.permissionPhone, 10010);
            } else {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", SPUtils.getInstance().getDataString(mContext, Constants.TEL));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Pager adapter over the enclosing presenter's fragments list; being an inner class, it sees
     * later changes to fragments and payLists.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // the placeholder page shown without pay data has no title
            if (payLists == null || position >= payLists.size()) {
                return "";
            }
            // Titles line up with pages because fragments were added in payLists order.
            return payLists.get(position).getVerName();
        }
    }
}
