/*
 * Screen that plays exam-point lecture videos with a detail list below the player. BaseActivity
 * supplies the layout through getLayId and calls initData, where the views bound by annotation are
 * already available. initData creates the presenter and runs its setup steps in a fixed order:
 * player, teacher list, adapter, listeners. It then records a page view. The back key is routed to
 * the presenter rather than closing the screen directly.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoContract;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.video.ExoVideoView;

public class VideoPlayExamActivity extends BaseActivity implements VideoContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.ev_play)
    ExoVideoView playView;
    @BindView(R.id.sfv_yun)
    FrameLayout flVideo;

    private VideoPlayExamPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_video_play_exam;
    }

    @Override
    public void initData() {
        // mPresenter is assigned only here, so every later call, including the back-key handler,
        // relies on initData having run first.
        mPresenter = new VideoPlayExamPresenter(mContext);
        mPresenter.initPlay();
        mPresenter.getTeacherList();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        SensersAnalyticsUntil.addPageViewLocationUrl(mContext, "视频播放页", "考点精讲");
    }

    @Override
    public void setDetailPoint(String detailPointContent, String appEName) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so super.onKeyDown never sees it. The
        // presenter's status is set to 1 before videoProgress(0) is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.status = 1;
            mPresenter.videoProgress(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
