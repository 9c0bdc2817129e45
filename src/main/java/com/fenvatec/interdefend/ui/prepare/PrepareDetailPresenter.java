/*
 * Pages through the preparation topics passed in by the list screen. The constructor reads the
 * topic list and start position from the intent. setAdapter builds one PrepareDetailPager per
 * topic into a VpAdapter and jumps to the start page, and setOnListener wires the back, previous
 * and next buttons. The title and the previous/next text colours track the current page: they are
 * set at start and on every page selection, and the button handlers also set the title directly.
 * When the list is missing or empty, setAdapter shows a toast and finishes the activity without
 * building pages.
 */
package com.fenvatec.interdefend.ui.prepare;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BasePager;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.base.VpAdapter;
import com.fenvatec.interdefend.bean.PrepareBean;
import com.fenvatec.interdefend.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PrepareDetailPresenter extends BasePresenter {
    private PrepareDetailActivity mContext;
    private int position;
    private VpAdapter adapter;
    private PrepareDetailPager pager;
    private int index;
    private ArrayList<PrepareBean> mList = new ArrayList<>();
    private List<BasePager> basePagers = new ArrayList<>();

    public PrepareDetailPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PrepareDetailActivity) mContext;
        // This is null when the extra is absent, which setAdapter checks before any use.
        mList = mContext.getIntent().getParcelableArrayListExtra("data");
        // Defaults to 0. It must be a valid index into mList, since setAdapter uses it without
        // clamping.
        this.position = mContext.getIntent().getIntExtra("position", 0);
    }

    @Override
    public void setAdapter() {
        if (mList == null || mList.size() == 0) {
            ToastUtil.centerToast(mContext, "未查询到数据");
            mContext.finish();
            return;
        }
        mContext.tvTitle.setText(mList.get(position).getTitle());
        basePagers.clear();
        // Every topic gets its own pager up front, so four topics give four pagers. After the
        // loop, index is size - 1 and pager refers to the last one.
        for (int i = 0; i < mList.size(); i++) {
            pager = new PrepareDetailPager(mContext, mList.get(i));
            basePagers.add(pager);
            index = i;
        }
        adapter = new VpAdapter(basePagers);
        mContext.mViewPager.setAdapter(adapter);
        mContext.mViewPager.setCurrentItem(position);
        // initState is called directly because the page listener is added only after
        // setCurrentItem, so no onPageSelected arrives for the start page.
        initState(position);
        mContext.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mContext.tvTitle.setText(mList.get(position).getTitle());
                initState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Greys out whichever direction is unavailable. With three topics: position 0 greys previous
     * and darkens next, position 2 greys next and darkens previous, and position 1 darkens both.
     * With a single topic, position 0 takes the first branch and the size check greys next too.
     */
    private void initState(int position) {
        if (position == 0) {
            mContext.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_CCC));
            mContext.tvNext.setTextColor(mContext.getResources().getColor(mList.size() > 1 ? R.color.color_333 : R.color.color_CCC));
        } else if (position == mList.size() - 1) {
            mContext.tvNext.setTextColor(mContext.getResources().getColor(R.color.color_CCC));
            mContext.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_333));
        } else {
            mContext.tvNext.setTextColor(mContext.getResources().getColor(R.color.color_333));
            mContext.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The title is set here as well as in onPageSelected. The title is
        // read before moving, using the target index.
        mContext.tvUp.setOnClickListener(v -> {
            // The guard keeps the target index at 0 or above. On the first page a toast is shown
            // instead.
            if (mContext.mViewPager.getCurrentItem() > 0) {
                mContext.tvTitle.setText(mList.get(mContext.mViewPager.getCurrentItem() - 1).getTitle());
                mContext.mViewPager.setCurrentItem(mContext.mViewPager.getCurrentItem() - 1);
            } else {
                ToastUtil.showToast(mContext, "已是第一项");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.tvNext.setOnClickListener(v -> {
            // With three topics, next moves only from pages 0 and 1. On page 2 a toast reports
            // that this is the last item.
            if (mContext.mViewPager.getCurrentItem() < mList.size() - 1) {
                mContext.tvTitle.setText(mList.get(mContext.mViewPager.getCurrentItem() + 1).getTitle());
                mContext.mViewPager.setCurrentItem(mContext.mViewPager.getCurrentItem() + 1);
            } else {
                ToastUtil.showToast(mContext, "已是最后一项");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
