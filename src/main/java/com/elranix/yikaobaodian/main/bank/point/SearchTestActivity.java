/*
 * Searches exam questions by keyword: it binds the search box, button and result list, then hands
 * them to a presenter. setAdapter must run before setOnListener, because setOnListener registers
 * an item listener on the adapter that setAdapter creates.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SearchTestActivity extends BaseActivity {

    @Override
    public int getLayId() {
        return R.layout.activity_search_test;
    }

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.et_search)
    EditText keyWord;

    @BindView(R.id.iv_search)
    ImageView search;

    @BindView(R.id.rv_bank_search)
    RecyclerView bankList;

    @Override
    public void initData() {
        SearchTestPresenter mPresenter = new SearchTestPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
