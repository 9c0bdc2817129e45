/*
 * Shows the detail entries of one guide category named by the intent's title extra.
 * GuideLogPresenter fills and wires the bound views, and this activity only builds it and starts
 * loading.
 */
package com.elranix.yikaobaodian.update;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class GuideLogActivity extends BaseActivity {

    @BindView(R.id.rv_guide)
    RecyclerView rvGuide;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private GuideLogPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_guide_log;
    }

    @Override
    public void initData() {
        // The presenter reads this activity's intent extras and its bound views, so it is built
        // only after binding, in initData.
        mPresenter = new GuideLogPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from a detail page.
        mPresenter.getGuideMenu();
    }
}
