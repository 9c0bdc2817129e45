/*
 * Runs the computer-based exam answering screen, with each view field bound to the layout by ID
 * and the screen's logic handed to a presenter. initData sets the two header texts, creates the
 * presenter and calls chapterTest, initData, setAdapter and setOnListener in that order, then logs
 * the page location for analytics. onCreate adds a decoration to the answer-card list that looks
 * up question styles through the presenter's model. The hardware back key and the back button both
 * go to presenter.back, and onDestroy calls closeTime on it.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.views.CardItemColorDecoration;
import com.elranix.yikaobaodian.views.ControlViewpager;

public class AnswerCardComputerActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.pb_current)
    ProgressBar pbCurrent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.vp_pager)
    ControlViewpager mPager;
    @BindView(R.id.tv_count_answer)
    TextView tvCountAnswer;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_pager_detail)
    LinearLayout llPagerDetail;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_time_all_answer)
    TextView tvTimeAllAnswer;
    @BindView(R.id.cl_test)
    ConstraintLayout clTest;
    @BindView(R.id.rv_answer_card)
    RecyclerView rvAnswerCard;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout llAnswerSheet;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.ll_answer_no)
    LinearLayout llAnswerNo;
    @BindView(R.id.ll_answer_already)
    LinearLayout llAnswerAlready;
    @BindView(R.id.ll_answer_score)
    ConstraintLayout llAnswerScore;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_time_use)
    TextView tvTimeUse;
    @BindView(R.id.tv_time_surplus)
    TextView tvTimeSurplus;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.rv_answer_state)
    RecyclerView rvAnswerState;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_see_test)
    TextView tvSeeTest;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.ll_see_test)
    LinearLayout llSeeTest;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Public and null until initData assigns it; onDestroy, onKeyDown, backOnClick and the card
     * decoration all dereference it.
     */
    public AnswerCardComputerPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_answer_card_computer;
    }

    @Override
    public void initData() {
        // Fixed header text, shown whatever the loaded data is; the second title names the
        // answer-sheet panel.
        tvTitle.setText("准考证号：1001 座位号：1");
        tvTitle2.setText("答题卡");
        ivRight.setVisibility(View.VISIBLE);
        // The presenter is built from mContext before any other call, and the four calls below run
        // in this fixed order on that same instance.
        mPresenter = new AnswerCardComputerPresenter(mContext);
        mPresenter.chapterTest();
        mPresenter.initData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        // Records this screen's page location with the analytics helper once setup is done.
        SensersAnalyticsUntil.addPageLocation(mContext,"答题页","机考解析攻略课");
    }

    /**
     * Returns the same field, so it is null before initData has run.
     */
    protected AnswerCardComputerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors each answer-card cell by the style of the question at that position
        CardItemColorDecoration cardItemColorDecoration = new CardItemColorDecoration(mContext,
                position -> mPresenter.mModel.getData().get(position).getStyle(), 5);
        // The lambda reads mPresenter only when the decoration asks for a position's style, so by
        // drawing time the presenter must exist and its model's data must hold an entry for every
        // card position.
        rvAnswerCard.addItemDecoration(cardItemColorDecoration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls closeTime on the presenter after the base class has torn down.
        mPresenter.closeTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here. Returning true stops the default
        // back handling, so leaving the screen depends on presenter.back. Every other key goes to
        // the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does the same thing as the hardware back key, so both exits follow one path.
     */
    public void backOnClick(View view) {
        mPresenter.back();
    }
}
