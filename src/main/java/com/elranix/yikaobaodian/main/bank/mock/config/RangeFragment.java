/*
 * Shows the range-selection page of the mock setup. initData hands the activity and this fragment
 * to a RangePresenter and calls that presenter's init, adapter and listener methods in order.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;

public class RangeFragment extends BaseFragment {

    @BindView(R.id.rv_config)
    RecyclerView config;
    @BindView(R.id.btn_next)
    Button next;


    private MockConfigActivity mContext;

    @Override
    protected void listener() {

    }

    @Override
    public int getLayId() {
        return R.layout.fragment_config;
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MockConfigActivity.
        mContext = (MockConfigActivity) getActivity();
        RangePresenter mPresenter = new RangePresenter(mContext, this);
        mPresenter.initData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
