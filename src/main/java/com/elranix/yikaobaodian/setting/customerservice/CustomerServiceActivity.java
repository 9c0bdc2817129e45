/*
 * Hosts the help-center screen: a searchable list of problem groups whose loading, searching and
 * navigation all live in CustomerServicePresenter. initData builds the presenter and calls
 * problemList, setAdapter and setOnListener in that order. The hardware back key is routed to the
 * presenter's back so it can leave search mode before the screen closes.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

/**
 * Description: 客服中心
 */

public class CustomerServiceActivity extends BaseActivity {
    /**
     * View fields are package-private because the presenter and the binding class in this package
     * read and assign them directly.
     */
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;


    @BindView(R.id.rv_problem_list)
    RecyclerView problemLists;
    @BindView(R.id.btn_search)
    Button search;
    @BindView(R.id.tv_search_result)
    TextView searchResult;
    @BindView(R.id.et_search)
    EditText searchText;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btn_call_server)
    Button callServer;
    @BindView(R.id.ll_no_result)
    LinearLayout noResult;
    @BindView(R.id.btn_call_server_2)
    Button callServer2;

    private CustomerServicePresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.customer));

        mPresenter = new CustomerServicePresenter(mContext);
        mPresenter.problemList();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is consumed; mPresenter is set in initData, so this relies on
        // initData having run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
