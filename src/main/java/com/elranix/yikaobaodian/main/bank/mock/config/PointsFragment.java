/*
 * Shows the per-style score page of the mock setup. The first time the page becomes visible, it
 * creates a PointsPresenter that fills the list and wires up the next button.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;

public class PointsFragment extends BaseFragment {

    @BindView(R.id.rv_config)
    RecyclerView config;
    @BindView(R.id.btn_next)
    Button next;

    /**
     * Goes from 0 to 1 on first visibility, so the presenter is created at most once from the
     * visibility hint.
     */
    protected int isSet = 0;

    @Override
    protected void listener() {
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_config;
    }

    @Override
    public void initData() {
        PointsPresenter mPresenter = new PointsPresenter(mContext, this);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup waits for visibility, so the styles list from the host activity is read when the
        // user reaches this page.
        if (isVisibleToUser && isSet == 0) {
            isSet = 1;
            initData();
        }
    }
}
