/*
 * Shows the interview preparation topics. initData finds the views, sets the title, then has a
 * presenter attach the adapter, start a single fetch and wire the listeners.
 */
package com.fenvatec.interdefend.ui.prepare;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

public class InterviewPrepareActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public ImageView ivBack;
    public TextView tvTitle;

    @Override
    public int getLayId() {
        return R.layout.activity_interview_prepare;
    }

    @Override
    public void initData() {
        mRecyclerView = findViewById(R.id.recycler_view);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("面试准备");
        InterviewPreparePresenter mPresenter = new InterviewPreparePresenter(mContext);
        mPresenter.setAdapter();
        // The fetch happens once here rather than on every resume. The adapter already exists at
        // this point, so the asynchronous result has a target.
        mPresenter.getPrepare();
        mPresenter.setOnListener();
    }
}
