/*
 * Hosts the four-step mock-exam setup: a pager of range, volume, points and level pages that the
 * user cannot swipe or tap between. On start, it reads a chapter menu from the "menu" intent extra
 * and flattens it into a range list and a list of chapter IDs. It then requests the question
 * styles for those IDs. The chapter IDs, class IDs and styles live here, and the pages share them
 * through the getters and setters. Page changes happen only through setCurrentItem calls made by
 * the page code.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ConfigJson;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.main.bank.mock.point.RandomTestActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.views.NoScrollViewPager;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MockConfigActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tl_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_config)
    NoScrollViewPager configPager;

    /**
     * The pages are added in this order, and the index of each must match titles. The points page
     * jumps to index 3, which is LevelFragment.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private String[] titles = {"抽题范围", "题型题量", "分数", "优先规则"};

    /**
     * The chapter IDs are filled by getData. They are sent in the style request and later in the
     * saved config.
     */
    private List<Integer> cptIds = new ArrayList<>();
    private List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> cptClassIds = new ArrayList<>();
    /**
     * The question styles are filled asynchronously from the server. A non-empty list also stops
     * getData from running its work again.
     */
    private List<ConfigStyleBean> styles = new ArrayList<>();
    /**
     * Holds the grandchildren of "Source" nodes, each tagged with its parent's ID, as built by
     * setMenuData.
     */
    private List<ChapterMenuBean.ChildsBean> rangeList = new ArrayList<>();

    protected LoginBean loginBean;

    @Override
    public int getLayId() {
        return R.layout.activity_mock_config;
    }

    public List<Integer> getCptIds() {
        return cptIds;
    }

    public void setCptIds(List<Integer> cptIds) {
        this.cptIds = cptIds;
    }

    public List<ConfigStyleBean> getStyles() {
        return styles;
    }

    public void setStyles(List<ConfigStyleBean> styles) {
        this.styles = styles;
    }

    public List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> getCptClassIds() {
        return cptClassIds;
    }

    public void setCptClassIds(List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> cptClassIds) {
        this.cptClassIds = cptClassIds;
    }

    protected List<ChapterMenuBean.ChildsBean> getRangeList() {
        return rangeList;
    }

    /**
     * Rebuilds rangeList from scratch. Only direct children whose node type is "Source" are
     * expanded: each of their children gets the Source node's ID as its source ID and is added.
     * Any other node types are skipped. For example, a menu with Source A (children x, y) and a
     * node of another type B gives a list [x, y], both tagged with A's ID.
     */
    protected void setMenuData(ChapterMenuBean cptMenu) {
        this.rangeList.clear();
        List<ChapterMenuBean.ChildsBean> childs = cptMenu.getChilds();
        if (childs != null && childs.size() > 0) {
            for (ChapterMenuBean.ChildsBean child : childs) {
                if (TextUtils.equals(child.getNodeType(), "Source")) {
                    for (ChapterMenuBean.ChildsBean childChild : child.getChilds()) {
                        childChild.setSourceID(child.getID());
                        this.rangeList.add(childChild);
                    }
                }
            }
        }
    }

    public void backOnClick(View v) {
        nextActivity(RandomTestActivity.class, true);
    }

    @Override
    public void initData() {
        getData();
        title.setText(getString(R.string.mock_modify));
        // Disabling the tab layout and the pager's scrolling means the user cannot change pages.
        // Only the pages' buttons move between steps.
        tabTitle.setEnabled(false);
        configPager.setScroll(false);
        listFragment.add(new RangeFragment());
        listFragment.add(new VolumeFragment());
        listFragment.add(new PointsFragment());
        listFragment.add(new LevelFragment());
        configPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabTitle.setupWithViewPager(configPager);
        initTabTitle();
        // With four pages, a limit of 4 keeps every page alive, so state entered on earlier steps
        // is not lost while moving between them.
        configPager.setOffscreenPageLimit(4);
    }

    /**
     * Disables each tab view inside the tab strip, because a disabled TabLayout alone would still
     * let the user tap a tab to switch pages.
     */
    private void initTabTitle() {
        LinearLayout tabChilds = (LinearLayout) tabTitle.getChildAt(0);
        for (int i = 0; i < tabChilds.getChildCount(); i++) {
            View view = tabChilds.getChildAt(i);
            if (view != null) {
                view.setClickable(false);
                view.setEnabled(false);
            }
        }
    }

    private void getData() {
        // This work runs only while no styles are loaded. Because getData is called once from
        // initData, this usually means the first start.
        if (getStyles() == null || getStyles().size() == 0) {
            // requireNonNull throws at once if the "menu" extra is missing.
            setMenuData((ChapterMenuBean) Objects.requireNonNull(getIntent().getSerializableExtra("menu")));
            List<Integer> cptIDs1 = new ArrayList<>();
            for (ChapterMenuBean.ChildsBean childsBean : getRangeList()) {
                for (ChapterMenuBean.ChildsBean child : childsBean.getChilds()) {
                    // Collects the IDs one level below each range entry, which are the
                    // grandchildren of Source nodes. Each ID must parse as an integer, or
                    // Integer.valueOf throws NumberFormatException.
                    cptIDs1.add(Integer.valueOf(child.getID()));
                }
            }
            setCptIds(cptIDs1);
            Log.e(TAG, "initData: " + cptIDs1);
            // loginBean is loaded only in this branch, from the stored "userInfo" entry, and
            // supplies the app ID and guid for the request.
            loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
            Map<String, Object> map = new HashMap<>();
            map.put("appID", loginBean.getAppID());
            map.put("cptIds", getCptIds().toArray());
            map.put("guid", loginBean.getGuid());
            ExaReq.getInstance().getService(ExaApi.class).getStyles(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ConfigStyleBean>>>() {
                @Override
                public void onSuccess(BaseBean<List<ConfigStyleBean>> listBaseBean) {
                    if (listBaseBean.getStatus() == 200) {
                        // The styles are stored only on a 200 status. Any other status, and any
                        // failure, leaves the list empty.
                        setStyles(listBaseBean.getData());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }
    }

    /**
     * Serves the pages from listFragment and their tab labels from titles, both by position.
     */
    public class MyAdapter extends FragmentPagerAdapter {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
