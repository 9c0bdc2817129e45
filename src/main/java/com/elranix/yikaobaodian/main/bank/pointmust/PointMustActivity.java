/*
 * Shows the core paper screen: it sets the title, then builds a presenter that fetches the price
 * list in the background and wires the get-paper button, whose click reads that list.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class PointMustActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_test_paper)
    TextView tvGetTestPaper;

    @Override
    public int getLayId() {
        return R.layout.activity_point_must;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.point_must));
        // priceList has to be started before a click can name matching versions; until its
        // response arrives the model list is empty and the click falls back to the generic source
        // name.
        PointMustPresenter mPresenter = new PointMustPresenter(mContext);
        mPresenter.priceList();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    public void backOnClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
