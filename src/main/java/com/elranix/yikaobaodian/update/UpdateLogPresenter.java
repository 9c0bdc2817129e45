/*
 * Builds the update log screen. It derives the vip level from the vipData extra, creates
 * VersionFragment, VideoLogFragment and GuideLogFragment with that level, and puts them in a
 * pager. It then gives each tab a custom view with a title, an underline and a v_red_dog view.
 * setAdapter must run first, because addTab reads tabs that exist only after setupWithViewPager.
 * The tab listener then moves the underline and highlight colour to the selected tab and reports
 * its text for analytics.
 */
package com.elranix.yikaobaodian.update;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateLogPresenter extends BasePresenter implements UpdateLogContract.Presenter {
    private UpdateLogActivity mContext;
    private UpdateLogModel mModel;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;

    /**
     * Each tab's v_red_dog view, stored when addTab inflates it.
     */
    private View testRedDog;
    private View courseRedDog;
    private View guideRedDog;
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * The same labels, in page order, that addTab writes into the custom tab views.
     */
    String[] titles = { "试题更新", "课程更新",  "指南更新" };
    private List<UserVipBean.VipAppBean> vipList  = new ArrayList<>();
    /**
     * Stays 0 unless a matching vipData entry sets it, and is passed to all three pages.
     */
    public int vip;

    public UpdateLogPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (UpdateLogActivity) mContext;
        mModel = new UpdateLogModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        // Each entry whose app name equals the login's (ignoring case) and whose app ID matches
        // sets vip, and a later match overwrites an earlier one. For example, if dateCompare on
        // the entry's formatted end time returns -1, vip becomes 1; if it returns 0 or 1, vip
        // becomes 0. A missing or empty extra leaves vip at 0.
        vipList = (List<UserVipBean.VipAppBean>) mContext.getIntent().getSerializableExtra("vipData");
        if(vipList != null && vipList.size() != 0){
            for (int i = 0; i < vipList.size(); i++){
                if(vipList.get(i).getAppEName().equalsIgnoreCase(loginBean.getAppEName()) && vipList.get(i).getAppID() == loginBean.getAppID()){
                    if(Utils.dateCompare(Utils.formatToBJDate(vipList.get(i).getEndTime())) != -1){
                        vip = 0;
                    }else{
                        vip = 1;
                    }
                }
            }
        }

        // The order of these fragments fixes the tab order and matches titles: 0 versions, 1
        // videos, 2 guides.
        listFragment.add(new VersionFragment(vip));
        listFragment.add(new VideoLogFragment(vip));
        listFragment.add(new GuideLogFragment(vip));

        mContext.updateLog.setScroll(false);
        // The single-argument FragmentPagerAdapter constructor keeps the legacy behaviour of
        // calling setUserVisibleHint on page changes. That call is what makes each page reload
        // when shown.
        mContext.updateLog.setAdapter(new MyAdapter(mContext.getSupportFragmentManager()));
        // setupWithViewPager creates one tab per page. MyAdapter supplies no page titles, so the
        // tab text comes from addTab's custom views.
        mContext.tabLayout.setupWithViewPager(mContext.updateLog);
        addTab();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void addTab() {

        // These are null unless setupWithViewPager has already made three tabs.
        one = mContext.tabLayout.getTabAt(0);
        two = mContext.tabLayout.getTabAt(1);
        three = mContext.tabLayout.getTabAt(2);

        View one_myView = android.view.View.inflate(mContext, R.layout.item_tablayout_red_dog, null);
        one.setCustomView(one_myView);
        TextView tv_one_title = (TextView) one_myView.findViewById(R.id.tv_tab_title);
        View oneView = one_myView.findViewById(R.id.view_bottom);
        tv_one_title.setText("试题更新");
        // The first tab starts highlighted with its underline shown, matching the pager's first
        // page; the other two start grey with the underline hidden.
        tv_one_title.setTextColor(mContext.getResources().getColor(R.color.color_377));
        oneView.setVisibility(View.VISIBLE);
        oneView.setBackgroundColor(mContext.getResources().getColor(R.color.color_377));
        testRedDog = one_myView.findViewById(R.id.v_red_dog);

        View two_myView = android.view.View.inflate(mContext, R.layout.item_tablayout_red_dog, null);
        two.setCustomView(two_myView);
        TextView tv_two_title = (TextView) two_myView.findViewById(R.id.tv_tab_title);
        View twoView = two_myView.findViewById(R.id.view_bottom);
        tv_two_title.setText("课程更新");
        tv_two_title.setTextColor(mContext.getResources().getColor(R.color.color_333));
        // INVISIBLE rather than GONE keeps the underline's space, so tab sizes stay the same when
        // the selection moves.
        twoView.setVisibility(View.INVISIBLE);
        courseRedDog = two_myView.findViewById(R.id.v_red_dog);

        View three_myView = android.view.View.inflate(mContext, R.layout.item_tablayout_red_dog, null);
        three.setCustomView(three_myView);
        TextView tv_three_title = (TextView) three_myView.findViewById(R.id.tv_tab_title);
        View threeView = three_myView.findViewById(R.id.view_bottom);
        tv_three_title.setText("指南更新");
        tv_three_title.setTextColor(mContext.getResources().getColor(R.color.color_333));
        threeView.setVisibility(View.INVISIBLE);
        guideRedDog = three_myView.findViewById(R.id.v_red_dog);

        mContext.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are restyled. On each selection, the tab text and
                // the page name go to SensersAnalyticsUntil.
                if (tab.getCustomView() != null) {
                    View view_bottom = tab.getCustomView().findViewById(R.id.view_bottom);
                    view_bottom.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_377));
                    SensersAnalyticsUntil.addButton(mContext, mContext.tabLayout, textView.getText().toString(), "更新日志");
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View view_bottom = tab.getCustomView().findViewById(R.id.view_bottom);
                    view_bottom.setVisibility(View.INVISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments from listFragment by position instead of creating new ones.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
