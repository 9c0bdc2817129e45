/*
 * Chapter practice screen that hands its logic to a ChapterPresenter. initData creates the
 * presenter and asks it, in order, for the adapter, the listeners, the user's statistics and a
 * config, then hides the buy label. The back key and backOnClick both leave through the presenter,
 * and coming back to the screen refreshes the statistics.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.qyq.circleprogress.CircleProgress;

public class ChapterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_buy)
    TextView buy;
    @BindView(R.id.cp_right)
    CircleProgress cp;
    @BindView(R.id.tv_correct_rate)
    TextView rightRate;
    @BindView(R.id.tv_answer_count)
    TextView answerCount;
    @BindView(R.id.tv_right)
    TextView rightCount;
    @BindView(R.id.cl_chapter_hint)
    ConstraintLayout cptHint;
    @BindView(R.id.rv_source)
    RecyclerView cptList;
    @BindView(R.id.card_view_free)
    CardView cardViewFree;
    @BindView(R.id.tv_free_learn)
    TextView tvFreeLearn;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    private ChapterPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initData() {
        // The presenter is created here, so onKeyDown, onRestart and backOnClick rely on initData
        // having run first.
        mPresenter = new ChapterPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userStatistics();
        mPresenter.springConfig();
        buy.setVisibility(View.GONE);
        // The value is static, so it stays after this screen closes until another assignment
        // replaces it.
        Constants.LOCATION_TITLE = "章节练习";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is claimed; returning true keeps it from the default
        // handling so the presenter decides how to leave.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.upDateStatistics();
    }

    public void backOnClick(View v) {
        mPresenter.back();
    }
}
