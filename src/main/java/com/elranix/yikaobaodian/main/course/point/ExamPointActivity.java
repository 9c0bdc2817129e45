/*
 * Shows the exam-point video screen. initData creates the presenter, sets up its adapters and
 * listeners, then requests the video catalogue.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class ExamPointActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_video_menu)
    RecyclerView videoMenu;
    @BindView(R.id.el_video_list)
    ExpandableListView videoList;
    private ExamPointPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_exam_point_details;
    }

    @Override
    public void initData() {

        mPresenter = new ExamPointPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

        mPresenter.videoCatalogue();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check skips videoPrevious until the presenter has created menuAdapter; after
        // that, every return to the screen calls videoPrevious again.
        if (mPresenter.menuAdapter != null) {
            mPresenter.videoPrevious();
        }
    }
}
