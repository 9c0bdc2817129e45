/*
 * Hosts the computer-test guide screen. It binds its views and creates a ComputerTestPresenter,
 * which loads the price list and wires the button clicks. On every resume it asks the presenter to
 * refresh the stored exam status.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

/**
 * 功能描述：机试指南页面
 */
public class ComputerTestActivity extends BaseActivity {
    /**
     * Created in initData; onResume calls into it, so it must exist before the first resume.
     */
    private ComputerTestPresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_button)
    LinearLayout llButton;

    @Override
    public int getLayId() {
        return R.layout.activity_computer_test;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.computer_test));

        mPresenter = new ComputerTestPresenter(mContext);

        mPresenter.priceList();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume, so the buttons reflect any status recorded after the user
        // comes back from the exam flow.
        mPresenter.getComputerStatus();
    }

    public void backOnClick(View view) {
        finish();
    }
}
