/*
 * Hosts the exam guide menu: it binds the title, list and back views, then hands list setup,
 * clicks, loading and back navigation to ExamGuidePresenter.
 */
package com.elranix.yikaobaodian.guide;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class ExamGuideActivity extends BaseActivity implements ExamGuideContract.View{
    @BindView(R.id.iv_back)  ImageView back;
    @BindView(R.id.tv_title)  TextView title;
    @BindView(R.id.rv_exam_guide)  RecyclerView examGuid_list;

    private ExamGuidePresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_exam_guide;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.exam_guide));

        mPresenter = new ExamGuidePresenter(mContext);
        // setAdapter must come before setOnListener, which registers the click listener on the
        // adapter that setAdapter creates.
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.getGuideMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and passed to the presenter, which climbs one menu level or
        // finishes the activity when already at the top.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backOnClick(View view) {
        mPresenter.back();
    }
}
