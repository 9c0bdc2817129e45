/*
 * Lists the chapters of one fixed question source and opens an answer card for the tapped chapter;
 * the presenter owns the adapter, the tap handling and the network fetch, and writes into the
 * bound views directly.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class PointMustListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvPoint;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private PointMustListPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_point_must_list;
    }

    @Override
    public void initData() {
        mPresenter = new PointMustListPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the chapter list each time the screen
        // returns to the foreground, for example after the answer card closes.
        mPresenter.pointMustData();
    }

    public void backOnClick(View view) {
        finish();
    }
}
