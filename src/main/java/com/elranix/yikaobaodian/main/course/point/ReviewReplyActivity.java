/*
 * Shows the first level of the review playback catalogue. setAdapter reads the course type from
 * the intent and must run before setOnListener, and the page view is logged only after the title
 * has been set.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

/**
 * 复习回放主页面
 */
public class ReviewReplyActivity extends BaseActivity {
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ReviewReplyPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_review_replay;
    }

    @Override
    public void initData() {
        mPresenter = new ReviewReplyPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        SensersAnalyticsUntil.addPageViewUrl(mContext,tvTitle.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing -1 requests the top level, with no book ID and hierarchy 0. Because this runs on
        // each resume, the catalogue is reloaded whenever the user returns.
        mPresenter.videoCatalogue(-1);
    }
}
