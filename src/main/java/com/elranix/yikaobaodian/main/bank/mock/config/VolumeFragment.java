/*
 * Fragment for the question-count step. The first time setUserVisibleHint reports the page
 * visible, it runs initData, which builds a VolumePresenter, starts its request and wires the list
 * and Next button.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;

public class VolumeFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    Button next;
    @BindView(R.id.rv_config)
    RecyclerView config;

    /**
     * 0 until the page has first become visible, then 1 so setup is not repeated.
     */
    private int isCheck = 0;

    @Override
    protected void listener() {

    }

    @Override
    public int getLayId() {
        return R.layout.fragment_config;
    }

    @Override
    public void initData() {
        // The presenter's response callback uses the adapter that setAdapter creates, so
        // setAdapter must have run before the request returns.
        VolumePresenter mPresenter = new VolumePresenter(mContext, this);
        mPresenter.initData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCheck == 0) {
            isCheck = 1;
            initData();
        }
    }
}
