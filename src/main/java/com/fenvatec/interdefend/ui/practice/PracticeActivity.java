/*
 * Shows the practice chapter list. initData finds the views, sets the title, and has a presenter
 * attach the adapter and listeners. Each onResume then reloads the list from the server.
 */
package com.fenvatec.interdefend.ui.practice;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

public class PracticeActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public ImageView ivBack;
    public TextView tvTitle;
    private PracticePresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_practice;
    }

    @Override
    public void initData() {
        mRecyclerView = findViewById(R.id.recycler_view);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("答题练习");
        mPresenter = new PracticePresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and again on each return, for example from an answer screen, so
        // the list is refreshed. It relies on initData having created mPresenter.
        mPresenter.getPractice();
    }
}
