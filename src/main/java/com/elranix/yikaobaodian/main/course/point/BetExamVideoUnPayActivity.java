/*
 * Shows the buy screen for the exam-point video course. initData titles the page, creates the
 * presenter, binds the get-course button and requests the recent-buyer list that drives the
 * rotating hint text. The presenter reads and writes this activity's bound views directly.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class BetExamVideoUnPayActivity extends BaseActivity {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_get_course)
    TextView tvGetCourse;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private BetExamVideoUnPayPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_bet_exam_video_un_pay;
    }

    @Override
    public void initData() {
        tvBack.setText("");
        tvTitle.setText(getString(R.string.lkdtk));
        mPresenter = new BetExamVideoUnPayPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.getHasBetExamVideoUser();
    }

    public void backOnClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both animations stops the in/out loop, whose end listeners would otherwise
        // keep restarting each other on tvHint.
        if (mPresenter.loadAnimation != null)
            mPresenter.loadAnimation.cancel();
        if (mPresenter.loadAnimation1 != null)
            mPresenter.loadAnimation1.cancel();
    }
}
