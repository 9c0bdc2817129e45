/*
 * Shows the second-level subject grid for one class. The Intent extra "name" becomes the screen
 * title, and "id" selects which class to load. The views are package-private because
 * SubjectItemPresenter reads them directly. initData creates that presenter and starts both
 * network requests.
 */
package com.elranix.yikaobaodian.subject;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.shehuan.niv.NiceImageView;

public class SubjectItemActivity extends BaseActivity{
    @BindView(R.id.tv_class_title) TextView tvClassTitle;
    @BindView(R.id.rl_search) RelativeLayout rlSearch;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.rv_subject) RecyclerView rvSubject;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.tv_share) TextView tvShare;
    @BindView(R.id.niv_collected) NiceImageView nivCollected;

    @Override
    public int getLayId() {
        return R.layout.activity_subject_item;
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        SensersAnalyticsUntil.addPageViewUrl(mContext, "科目列表页-第二层级");
        // The presenter is a local variable. It stays reachable through the click listeners that
        // setOnListener registers on the views.
        SubjectItemPresenter mPresenter = new SubjectItemPresenter(mContext);
        // setAdapter must come first, because setOnListener calls setListener on the adapter it
        // creates.
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userVipApp();
        // A missing "id" extra falls back to class 0.
        mPresenter.rightRequest(getIntent().getIntExtra("id",0));
    }
}
