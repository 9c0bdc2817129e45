/*
 * Shows the video list for the book named by the launching intent's "bookName" extra. The
 * presenter does all view setup and loading, while this activity exposes the bound views and fixes
 * the order of calls.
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
 * 一模视频列表页
 */
public class FirstMockVideoListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_video_lists)
    RecyclerView videoList;
    private FirstMockVideoListPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_first_mock_video_list;
    }

    @Override
    public void initData() {
        mPresenter = new FirstMockVideoListPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        // This comes after setAdapter because the presenter sets the title text there; run
        // earlier, the page view would not carry that title.
        SensersAnalyticsUntil.addPageViewUrl(mContext, tvTitle.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the list is fetched again whenever the user comes back to
        // this screen.
        mPresenter.videoLists(getIntent().getStringExtra("bookName"));
    }
}
