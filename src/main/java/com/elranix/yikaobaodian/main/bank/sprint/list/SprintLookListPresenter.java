/*
 * Presenter for SprintLookListActivity that fills its pager with two ExamSiteFragment pages built
 * from the intent's "id" and "position", links the TabLayout to that pager, and gives each tab a
 * custom view. Each tab has a label, an icon and a bottom bar. Selecting a tab switches it to the
 * highlighted style (color_377, 17sp, bar visible, "_p" icon), and unselecting switches it back
 * (color_333, 15sp, bar hidden, "_n" icon). The view fields are read directly from the activity,
 * so they must already be bound when setAdapter runs.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.update.UpdateLogContract;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SprintLookListPresenter extends BasePresenter implements UpdateLogContract.Presenter {
    private SprintLookListActivity mContext;
    protected int id;
    protected int position;
    private List<Fragment> listFragment = new ArrayList<>();
    private TabLayout.Tab one;
    private TabLayout.Tab two;

    public SprintLookListPresenter(Activity mContext) {
        super(mContext);
        // The cast fails with ClassCastException for any other Activity, because the bound views
        // are read from SprintLookListActivity.
        this.mContext = (SprintLookListActivity) mContext;
    }

    @Override
    public void setAdapter() {
        Intent intent = mContext.getIntent();
        id = intent.getIntExtra("id", 0);
        position = intent.getIntExtra("position", 0);
        // Both pages get the same id and position and differ only in the last argument: 0 for the
        // first tab, 1 for the second.
        listFragment.add(new ExamSiteFragment(mContext, id, position, 0));
        listFragment.add(new ExamSiteFragment(mContext, id, position, 1));
        mContext.vpSprint.setScroll(false);
        mContext.vpSprint.setAdapter(new MyAdapter(mContext.getSupportFragmentManager()));
        // setupWithViewPager builds one tab per adapter page, so getTabAt(0) and getTabAt(1) in
        // addTab depend on listFragment holding exactly two fragments.
        mContext.tabLayout.setupWithViewPager(mContext.vpSprint);
        addTab();
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            // The screen closes before the click is reported to the analytics helper.
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void addTab() {
        // Both tabs must exist here, or setCustomView below throws NullPointerException.
        one = mContext.tabLayout.getTabAt(0);
        two = mContext.tabLayout.getTabAt(1);
        View one_view = View.inflate(mContext, R.layout.item_tablayout_sprint, null);
        one.setCustomView(one_view);
        TextView tv_one = (TextView) one_view.findViewById(R.id.tv_tab_title);
        ImageView iv_one = one_view.findViewById(R.id.iv_type);
        View view_bottom = one_view.findViewById(R.id.view_bottom);
        // The first tab starts in the selected style because the pager opens on page 0. If the
        // start page changes, this initial styling must change with it.
        tv_one.setText("优选试题");
        tv_one.setTextColor(mContext.getResources().getColor(R.color.color_377));
        iv_one.setImageResource(R.mipmap.youxuanshiti_p);
        view_bottom.setVisibility(View.VISIBLE);
        view_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_377));
        tv_one.setTextSize(17);

        // The second tab starts in the unselected style, which matches what onTabUnselected
        // applies to it later.
        View two_view = View.inflate(mContext, R.layout.item_tablayout_sprint, null);
        two.setCustomView(two_view);
        TextView tv_two = (TextView) two_view.findViewById(R.id.tv_tab_title);
        ImageView iv_two = (ImageView) two_view.findViewById(R.id.iv_type);
        View view_bottom2 = two_view.findViewById(R.id.view_bottom);
        tv_two.setText("考点速记");
        tv_two.setTextColor(mContext.getResources().getColor(R.color.color_333));
        view_bottom2.setVisibility(View.INVISIBLE);
        iv_two.setImageResource(R.mipmap.kaodiansuji_n);
        tv_two.setTextSize(15);
        // Restyling is driven only by these callbacks, and the icon is chosen by tab position. A
        // third tab would get the second tab's icons.
        mContext.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view is skipped, but it is still reported to analytics.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.view_bottom).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView iv_type = tab.getCustomView().findViewById(R.id.iv_type);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_377));
                    textView.setTextSize(17);
                    if (tab.getPosition() == 0) {
                        iv_type.setImageResource(R.mipmap.youxuanshiti_p);
                    } else {
                        iv_type.setImageResource(R.mipmap.kaodiansuji_p);
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.view_bottom).setVisibility(View.INVISIBLE);
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView iv_type = tab.getCustomView().findViewById(R.id.iv_type);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    textView.setTextSize(15);
                    // Position 0 uses the first tab's icon and every other position uses the
                    // second tab's, mirroring onTabSelected.
                    if (tab.getPosition() == 0) {
                        iv_type.setImageResource(R.mipmap.youxuanshiti_n);
                    } else {
                        iv_type.setImageResource(R.mipmap.kaodiansuji_n);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The pager adapter serves fragments straight from listFragment, so page count and order
     * follow that list.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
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
    }
}
