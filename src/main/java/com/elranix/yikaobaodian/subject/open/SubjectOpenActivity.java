/*
 * A screen that lists the subjects the user has VIP access to, with an empty-state view and a
 * button that goes to the full subject list. initData sets the title and builds a presenter that
 * does all the loading and click handling, using the bound views.
 */
package com.elranix.yikaobaodian.subject.open;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SubjectOpenActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;

    @Override
    public int getLayId() {
        return R.layout.activity_subject_open;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.subject_open));
        // getIsVip only starts a request. Its reply chains to userVipApp, which uses the adapter,
        // so setAdapter has to run before that reply arrives.
        SubjectOpenPresenter mPresenter = new SubjectOpenPresenter(mContext);
        mPresenter.getIsVip();
        mPresenter.setAdapter();
        mPresenter.setOnListener();

    }

    public void backOnClick(View v) {
        finish();
    }

}
