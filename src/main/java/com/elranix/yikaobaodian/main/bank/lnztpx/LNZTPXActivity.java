/*
 * Screen that lists chapters in a RecyclerView, with an empty-state layout shown in its place when
 * there are none, and leaves loading and navigation to its presenter.
 */
package com.elranix.yikaobaodian.main.bank.lnztpx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class LNZTPXActivity extends BaseActivity {

    @BindView(R.id.iv_back)     ImageView ivBack;
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.ll_empty)    LinearLayout llEmpty;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    private LNZTPXPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_point_must_list;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.lnztpx));
        // The adapter has to exist before the listener is set, because setOnListener attaches to
        // the adapter that setAdapter creates.
        mPresenter = new LNZTPXPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and fetches the statistics and then the chapters again, so the list
        // is reloaded each time the screen comes back.
        mPresenter.getUserStatistics();
    }

    public void backOnClick(View view) {
        finish();
    }
}
