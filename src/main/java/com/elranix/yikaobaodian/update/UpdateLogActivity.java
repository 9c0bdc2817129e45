/*
 * Hosts the update log pages: a tab bar over a pager whose three pages UpdateLogPresenter builds
 * and labels.
 */
package com.elranix.yikaobaodian.update;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.views.NoScrollViewPager;

public class UpdateLogActivity extends BaseActivity implements UpdateLogContract.View{

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.vp_update_log)
    NoScrollViewPager updateLog;
    @BindView(R.id.tl_title)
    TabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    public int getLayId() {
        return R.layout.activity_update_log;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.update_log));
        // The presenter is held only in a local variable; once setAdapter runs, the pager adapter
        // and the tab listener still refer to it.
        UpdateLogPresenter mPresenter = new UpdateLogPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    /**
     * Has the public void(View) shape that a layout's onClick attribute requires, and closes the
     * screen.
     */
    public void backOnClick(View view){
        finish();
    }

    public void tabLayoutOnClick(View view){
        Log.e(TAG, "tabLayoutOnClick: " );
    }
}
