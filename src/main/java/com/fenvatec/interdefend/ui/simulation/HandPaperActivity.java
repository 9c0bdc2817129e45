/*
 * Result screen shown after a simulated interview: it binds its views from activity_hand_paper,
 * sets the title, then hands control to a HandPaperPresenter, which reads and writes the views
 * through these public fields. The presenter runs only after every lookup, because setAdapter
 * writes into those views at once.
 */
package com.fenvatec.interdefend.ui.simulation;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

public class HandPaperActivity  extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvTimeTotal;
    public TextView tvHistory;
    public TextView tvApply;
    public RecyclerView mRecyclerView;
    public TextView tvTimeHint;
    public TextView tvHint;

    @Override
    public int getLayId() {
        return R.layout.activity_hand_paper;
    }

    @Override
    public void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTimeTotal = findViewById(R.id.tv_time_total);
        tvHistory = findViewById(R.id.tv_history);
        tvApply = findViewById(R.id.tv_apply);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvTimeHint = findViewById(R.id.tv_time_hint);
        tvHint = findViewById(R.id.tv_hint);
        tvTitle.setText("面试模拟");

        // The presenter casts mContext back to this activity and reads the "bean" integer list
        // from its intent, so this screen must be started with that extra.
        HandPaperPresenter mPresenter = new HandPaperPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
