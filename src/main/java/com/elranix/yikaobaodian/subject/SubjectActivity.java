/*
 * Hosts the first-level subject picker, a left menu and a right menu. These RecyclerViews are
 * handed to SubjectPresenter through the SubjectContract.View methods. initData creates the
 * presenter and calls it in a fixed order: adapters first, then listeners, then the left-menu
 * request and the VIP request. The on-screen back button and the hardware back key both go to the
 * presenter's back(). The search box opens SearchActivity.
 */
package com.elranix.yikaobaodian.subject;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.search.SearchActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

public class SubjectActivity extends BaseActivity implements SubjectContract.View {

    @BindView(R.id.rv_left) RecyclerView leftMeenu;
    @BindView(R.id.rv_right) RecyclerView rightMenu;
    @BindView(R.id.tv_search) TextView search;
    @BindView(R.id.tv_title) TextView title;
    private String searchHint = "icon搜索科目或代码";

    private SubjectPresenter mPresenter;

    @Override
    public int getLayId() {

        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.subject_change));

        // The presenter is created only here. onViewClick and onKeyDown both use mPresenter, so
        // they depend on initData having run.
        mPresenter = new SubjectPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.leftRequest();
        mPresenter.userVipApp();

        // The page-view name marks this as the first level of the subject list.
        SensersAnalyticsUntil.addPageViewUrl(mContext, "科目列表页-第一层级");
    }

    @Override
    public RecyclerView leftMenu(){
        return leftMeenu;
    }

    @Override
    public RecyclerView rightMenu(){
        return rightMenu;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mPresenter.back();
                break;

            case R.id.tv_search:
                nextActivity(SearchActivity.class,true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed. Returning true stops the default finish, so
        // the presenter decides what back does. Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
