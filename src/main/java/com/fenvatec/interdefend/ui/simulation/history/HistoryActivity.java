/*
 * History list screen: binds its back button, title and RecyclerView from activity_history. It
 * then lets HistoryPresenter set up the list, attach listeners and start loading the user's
 * history, in that order.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

/**
 * 标题: 历史答题
 */

public class HistoryActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public RecyclerView mRecyclerView;

    @Override
    public int getLayId() {
        return R.layout.activity_history;
    }

    @Override
    public void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);

        tvTitle.setText("历史答题记录");

        HistoryPresenter mPresenter = new HistoryPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        // Loading comes last, after the adapter and listeners exist.
        mPresenter.getHistory();
    }
}
