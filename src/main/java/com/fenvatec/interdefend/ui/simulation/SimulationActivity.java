/*
 * Entry menu for the interview simulation: binds the back, start and history views from
 * activity_simulation, sets the title, and passes control to SimulationPresenter, whose listeners
 * use these public fields.
 */
package com.fenvatec.interdefend.ui.simulation;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

/**
 * 标题: 面试模拟
 */

public class SimulationActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvSimulation;
    public TextView tVHistory;

    @Override
    public int getLayId() {
        return R.layout.activity_simulation;
    }

    @Override
    public void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSimulation = findViewById(R.id.tv_simulation);
        tVHistory = findViewById(R.id.tv_history);

        tvTitle.setText("面试模拟");

        // setAdapter is empty for this presenter; the listeners set in setOnListener do all the
        // work.
        SimulationPresenter mPresenter = new SimulationPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
