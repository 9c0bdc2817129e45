/*
 * Shows the interview-defense screen: it supplies the layout, looks up the list, back and title
 * views, then hands loading, binding and click handling to a presenter.
 */
package com.fenvatec.interdefend.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

public class InterviewDefenseActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public ImageView ivBack;
    public TextView tvTitle;

    @Override
    public int getLayId() {
        return R.layout.activity_interview_defense;
    }

    @Override
    public void initData() {
        // Views are looked up before the presenter is built because setAdapter and setOnListener
        // read these public fields directly.
        mRecyclerView = findViewById(R.id.recycler_view);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);

        InterviewDefensePresenter mPresenter = new InterviewDefensePresenter(mContext);

        mPresenter.interview();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

}
