/*
 * Chapter test screen whose setup lives in a ChapterMockPresenter: initData reads the chapter id,
 * then sets the title, back button and start button. Every resume requests the latest test result
 * again, so a test taken in the answer screen is shown on return.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.qyq.circleprogress.CircleProgress;

public class ChapterMockActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.btn_start_exam)
    Button btnStartExam;

    @BindView(R.id.ct_layout)
    ConstraintLayout ctLayout;
    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.cp_right)
    CircleProgress cpRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private ChapterMockPresenter presenter;

    @Override
    public int getLayId() {
        return R.layout.activity_chapter_mock;
    }

    @Override
    public void initData() {
        presenter = new ChapterMockPresenter(mContext);
        // Must come first, because it reads the chapter id that the start button and the result
        // request both send.
        presenter.initData();
        presenter.setAdapter();
        presenter.setOnListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getChapterTestResult();
    }
}
