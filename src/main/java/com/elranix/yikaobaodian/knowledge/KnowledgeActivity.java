/*
 * Screen that pages through the knowledge points of one chapter. It only supplies the layout and
 * the bound views; a presenter built in initData fetches the points, fills the ViewPager and wires
 * the back, previous and next buttons.
 */
package com.elranix.yikaobaodian.knowledge;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_test)
    TextView tvTest;

    @Override
    public int getLayId() {
        return R.layout.activity_knoledge;

    }

    @Override
    public void initData() {
        KnowledgePresenter mPresenter = new KnowledgePresenter(mContext);
        mPresenter.getKnowledge();
        mPresenter.setOnListener();
    }

}
