/*
 * Screen for the user's bought courses. initView shows a fixed placeholder image and the title
 * text, and initData creates a MyBuyCoursePresenter, which wires up the back button.
 */
package com.elranix.yikaobaodian.main.my.mycourse;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class MyBuyCourseActivity extends BaseActivity {
    MyBuyCoursePresenter mPresenter;

    @BindView(R.id.iv_my_course)
    ImageView iv_my_course;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public int getLayId() {
        return R.layout.activity_my_buy_course;
    }

    @Override
    public void initView() {
        Glide.with(mContext).load(R.mipmap.icon_no_buy_course).into(iv_my_course);
        tv_title.setText(getString(R.string.my_course));
    }

    @Override
    public void initData() {
        // The presenter reads iv_back from this activity, so the views must already be bound when
        // initData runs.
        mPresenter = new MyBuyCoursePresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

    }

}
