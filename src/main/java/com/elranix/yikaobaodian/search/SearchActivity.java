/*
 * Hosts the subject search screen. It binds the search field, back and clear icons, title and
 * result list, and hands the field and list to a SearchPresenter through the view contract. Back
 * and clear taps are reported to analytics along with the presenter's keyword history.
 */
package com.elranix.yikaobaodian.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_clear)
    ImageView clear;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_result)
    RecyclerView searchRes;

    SearchPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.search_title));
        // The presenter must build the adapter before setOnListener, which attaches the row
        // listener to that adapter. userVipApp then loads the VIP data that is later sent with
        // analytics when a subject is tapped.
        mPresenter = new SearchPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userVipApp();
    }

    @Override
    public EditText search() {
        return this.search;
    }

    @Override
    public RecyclerView searchRes() {
        return this.searchRes;
    }

    public void backOnClick(View view) {
        // The keyword history is sent with the back event only when at least one search has filled
        // it.
        if (!TextUtils.isEmpty(mPresenter.substring)) {
            SensersAnalyticsUntil.addButtonLocation(search, "科目搜索-返回", mPresenter.substring);
        } else {
            SensersAnalyticsUntil.addButton(search, "科目搜索-返回");
        }
        mContext.finish();
    }

    public void clearOnClick(View view) {
        // Emptying the field also fires the presenter's text watcher, which empties the list and
        // hides the clear icon.
        this.search.setText("");
        if (mPresenter.adapter != null)
            mPresenter.adapter.setNewData(new ArrayList<>());

        SensersAnalyticsUntil.addButtonLocation(search, "科目搜索-x号", mPresenter.substring);
    }
}
