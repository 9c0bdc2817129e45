/*
 * Binds the layout's back icon, two text views and list into public fields, then builds a
 * presenter from mContext that loads the history detail and attaches its listeners; back presses
 * and destruction go to that same presenter.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

/**
 * One handed-in mock interview: its questions with the recorded answers to play back and the
 * explanations to show.
 */
public class HistoryDetailActivity extends BaseActivity {
    public ImageView ivBack;
    public TextView tvApply;
    public TextView tvSolveIdeas;
    public RecyclerView mRecyclerView;
    private HistoryDetailPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_history_detail;
    }

    @Override
    public void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvApply = findViewById(R.id.tv_apply);
        tvSolveIdeas = findViewById(R.id.tv_solve_ideas);
        mRecyclerView = findViewById(R.id.recycler_view);

        mPresenter = new HistoryDetailPresenter(mContext);
        mPresenter.getHistoryDetail();
        mPresenter.setOnListener();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether and how the screen closes is left to the
        // presenter.
        mPresenter.exitActivity();
    }

    @Override
    protected void onDestroy() {
        // The activity's own teardown runs first, and the presenter is told last.
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
