/*
 * Runs the answer screen: initData reads the type, finds every view into public fields, shows the
 * controls for that type and then hands control to an AnswerPresenter built with this activity.
 * The presenter loads either the practice questions or the mock paper and then attaches the
 * listeners. Its basePagers list and index are read back here: a granted recording permission
 * starts recording on the current page, back presses go to the presenter, and onDestroy calls
 * onDestroy on each page.
 */
package com.fenvatec.interdefend.ui.answer;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.adapter.AnswerCardPager;
import com.fenvatec.interdefend.base.BaseActivity;
import com.fenvatec.interdefend.base.BasePager;
import com.fenvatec.interdefend.net.Constants;
import com.fenvatec.interdefend.utils.NoScrollViewPager;

/**
 * The answer screen: type 0 is a practice chapter's spoken practice (modes, reference answer and
 * solution toggles, card grid), type 1 the mock interview (one answer per question, 下一题 /
 * 交卷). AnswerPresenter drives its views.
 */
public class AnswerActivity extends BaseActivity {
    /**
     * 0 means practice; any other value is the mock interview, and a missing extra defaults to 0.
     */
    public int type;
    public TextView tvTitle;
    /**
     * A NoScrollViewPager, so swiping can be switched off while pages still change through
     * setCurrentItem.
     */
    public NoScrollViewPager mPager;
    public RecyclerView mRecyclerView;
    public LinearLayout llPagerDetail;
    public LinearLayout llExamNum;
    public ImageView ivBack;
    public LinearLayout llModel;
    public ImageView ivModel;
    public TextView tvModel;
    public LinearLayout llSolve;
    public ImageView ivSolve;
    public LinearLayout llAnswer;
    public ImageView ivAnswer;
    public LinearLayout llMark;
    public ImageView ivBackCard;
    public TextView tvTitleCard;
    public TextView tvSimulationState;
    public LinearLayout llBottom;
    /**
     * Built in initData; the later callbacks read its basePagers and index.
     */
    private AnswerPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_answer;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle = findViewById(R.id.tv_title);
        mPager = findViewById(R.id.view_pager);
        mRecyclerView = findViewById(R.id.recycler_view);
        llPagerDetail = findViewById(R.id.ll_pager_detail);
        llExamNum = findViewById(R.id.ll_exam_num);
        ivBack = findViewById(R.id.iv_back);
        llModel = findViewById(R.id.ll_model);
        ivModel = findViewById(R.id.iv_model);
        tvModel = findViewById(R.id.tv_model);
        llSolve = findViewById(R.id.ll_solve);
        ivSolve = findViewById(R.id.iv_solve);
        llAnswer = findViewById(R.id.ll_answer);
        ivAnswer = findViewById(R.id.iv_answer);
        llMark = findViewById(R.id.ll_mark);
        ivBackCard = findViewById(R.id.iv_back_card);
        tvTitleCard = findViewById(R.id.tv_title_card);
        tvSimulationState = findViewById(R.id.tv_simulation_state);
        llBottom = findViewById(R.id.ll_bottom);
        // Practice shows its mode, answer, solution and card controls; the mock interview only its
        // 下一题 / 交卷 button.
        int practice = type == 0 ? View.VISIBLE : View.GONE;
        // The four practice controls share one visibility value, VISIBLE for type 0 and GONE
        // otherwise.
        llModel.setVisibility(practice);
        llAnswer.setVisibility(practice);
        llSolve.setVisibility(practice);
        llMark.setVisibility(practice);
        // The 下一题 / 交卷 button shows exactly when the practice controls are hidden.
        tvSimulationState.setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        // Built only after every view field above is assigned.
        mPresenter = new AnswerPresenter(mContext);
        if (type == 0) {
            // Type picks the load: the practice chapter's list or the single mock paper;
            // setOnListener runs after either.
            mPresenter.getPracticeAnswer();
        } else {
            mPresenter.getSimulate();
        }
        mPresenter.setOnListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, and basePagers is null until
        // questions have loaded; only then does the page at the presenter's index start recording,
        // each page being cast to AnswerCardPager.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE_RECORDING && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mPresenter.basePagers != null) {
            ((AnswerCardPager) mPresenter.basePagers.get(mPresenter.index)).startRecording();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only if the presenter's exitActivity closes
        // it.
        mPresenter.exitActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no questions were loaded, leaving no pages to release.
        if (mPresenter.basePagers != null) {
            for (BasePager pager : mPresenter.basePagers) {
                ((AnswerCardPager) pager).onDestroy();
            }
        }
    }
}
