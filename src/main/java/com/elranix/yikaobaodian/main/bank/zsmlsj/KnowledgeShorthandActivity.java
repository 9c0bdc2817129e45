/*
 * Shows the knowledge-outline list in a RecyclerView, or an empty-state layout, and leaves the
 * work to KnowledgeShorthandPresenter. initData builds the presenter, wires the adapter and item
 * clicks, then requests the list. onResume requests the saved chapter again, so the list is
 * refreshed after returning from the detail screen.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

/**
 * 知识脉络速记
 */
public class KnowledgeShorthandActivity extends BaseActivity {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private KnowledgeShorthandPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_knoledge_shorthand;
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        mPresenter = new KnowledgeShorthandPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

        // The list request is sent after setAdapter, so the adapter exists by the time the
        // response calls setNewData.
        mPresenter.getData();
    }

    public void backOnClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTestPre();
    }
}
