/*
 * Second-level review playback screen. It reuses the first level's layout, binds two more views
 * from it, and hands all setup to ReviewReplySecondPresenter. It logs a page view with the title
 * once setAdapter and setOnListener have run.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

/**
 * 复习回放2级页面
 */
public class ReviewReplySecondActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;

    @Override
    public int getLayId() {
        return R.layout.activity_review_replay;
    }

    @Override
    public void initData() {
        // The presenter lives only in this local variable, and unlike the first level, nothing
        // reloads on resume.
        ReviewReplySecondPresenter mPresenter = new ReviewReplySecondPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        SensersAnalyticsUntil.addPageView(mContext,tvTitle.getText().toString());
    }
}
