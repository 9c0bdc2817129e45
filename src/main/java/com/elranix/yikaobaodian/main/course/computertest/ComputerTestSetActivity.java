/*
 * Shows the exam setup screen. It binds the title, start button and layout views, and lets a
 * ComputerTestSetPresenter set the title and handle the start click, which carries the incoming
 * status onward.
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
 * 功能描述：机考设置页面
 */
public class ComputerTestSetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_jk)
    ImageView ivJk;
    @BindView(R.id.tv_seat)
    TextView tvSeat;

    @Override
    public int getLayId() {
        return R.layout.activity_computer_test_set;
    }

    @Override
    public void initData() {
        // The presenter is not stored in a field; the listener it registers in setOnListener is
        // what keeps it reachable.
        ComputerTestSetPresenter mPresenter = new ComputerTestSetPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    public void backOnClick(View view) {
        finish();
    }
}
