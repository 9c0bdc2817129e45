package com.fenvatec.interdefend.ui.prepare;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;

/**
 * The preparation reader: one page per article of the list it is given, moved by swiping or by
 * up and next.
 */
public class PrepareDetailActivity extends BaseActivity {
    public TextView tvTitle;
    public ViewPager mViewPager;
    public TextView tvUp;
    public TextView tvNext;
    public ImageView ivBack;

    @Override
    public int getLayId() {
        return R.layout.activity_prepare_detail;
    }

    @Override
    public void initData() {
        tvTitle = findViewById(R.id.tv_title);
        mViewPager = findViewById(R.id.view_pager);
        tvUp = findViewById(R.id.tv_up);
        tvNext = findViewById(R.id.tv_next);
        ivBack = findViewById(R.id.iv_back);

        PrepareDetailPresenter mPresenter = new PrepareDetailPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
