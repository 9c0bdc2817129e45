/*
 * Lists course videos with a progress panel and an exam entry; its views are bound by ButterKnife
 * and filled by VideoListShowPresenter. initData creates the presenter and calls setAdapter before
 * setOnListener. onResume then reloads the display and the progress each time the screen comes to
 * the front. Both the hardware back key and the back button go through the presenter. The fields
 * are package-private, so classes in this package can reach the views directly.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

public class VideoListShowActivity extends BaseActivity {


    VideoListShowPresenter mPresenter;
    @BindView(R.id.rv_video_lists)
    RecyclerView videoLists;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_hour_total)
    TextView tvHourTotal;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.pb_current)
    ProgressBar pbCurrent;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_exam)
    TextView tvExam;


    @Override
    public int getLayId() {
        return R.layout.activity_video_list_show;
    }

    @Override
    public void initData() {
        // Records a page view under the shared Constants.LOCATION_TITLE value.
        SensersAnalyticsUntil.addPageViewUrl(mContext, Constants.LOCATION_TITLE);
        mPresenter = new VideoListShowPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        llProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list and progress are fetched again after
        // any other screen closes.
        mPresenter.initShow();
        mPresenter.getVideoProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed; returning true stops the default finish, so
        // presenter.back() decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its public (View) signature fits a layout onClick attribute.
     */
    public void backOnClick(View view) {
        mPresenter.back();
    }
}
