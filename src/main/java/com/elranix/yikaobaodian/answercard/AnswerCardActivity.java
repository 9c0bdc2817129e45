/*
 * Hosts the answer-sheet screen shared by the chapter, mock-exam and practice modes: it binds the
 * question pager, bottom toolbar, answer-card panel and score panel, and leaves the work to
 * AnswerCardPresenter. initData first hides every optional toolbar item, then creates the
 * presenter and lets it load data and attach listeners. The protected mode methods turn on the
 * items each mode needs. The back key closes the answer card before it closes the screen, and
 * onDestroy stops the presenter's handler and timer.
 */
package com.elranix.yikaobaodian.answercard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.qyq.circleprogress.CircleProgress;
import com.elranix.yikaobaodian.views.CardItemColorDecoration;

public class AnswerCardActivity extends BaseActivity implements AnswerContract.View {
    //顶部布局
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_pager_detail)
    LinearLayout pagerDetail;
    @BindView(R.id.include_title)
    ConstraintLayout includeTitle;
    //中间布局
    @BindView(R.id.vp_pager)
    ViewPager mPager;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView collection;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.iv_note)
    ImageView note;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    //提交后弹出积分框布局
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.cl_score)
    ConstraintLayout clScore;
    @BindView(R.id.tv_back)
    TextView scoreBack;
    @BindView(R.id.cp_right)
    CircleProgress right;
    @BindView(R.id.tv_right_rate)
    TextView rightRate;
    @BindView(R.id.tv_answer_right_num)
    TextView rightNum;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.tv_time_total)
    TextView timeTotal;
    @BindView(R.id.rv_score_exam_num)
    RecyclerView scoreExamNum;
    @BindView(R.id.btn_look_detail)
    Button lookDetail;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_using_time)
    TextView usingTime;
    //答题卡弹出布局
    @BindView(R.id.cl_card)
    ConstraintLayout card;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint)
    TextView hint;
    @BindView(R.id.tv_answer_right)
    TextView answerRight;
    @BindView(R.id.tv_answer_do)
    TextView answerDo;
    @BindView(R.id.rv_exam_num)
    RecyclerView examNumList;
    @BindView(R.id.btn_restart_chapter)
    Button restart;
    @BindView(R.id.btn_again)
    Button continueExam;
    @BindView(R.id.cl_hint)
    ConstraintLayout cardTitle;
    @BindView(R.id.ll_card_bottom)
    LinearLayout cardBottom;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.btn_restart)
    Button btnRestart;
    @BindView(R.id.btn_next_chapter)
    Button nextChapter;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    @BindView(R.id.cv_top_un)
    CardView cvTopUn;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Set in initData; onDestroy and the score-list decoration both dereference it, so they need
     * initData to have run first.
     */
    public AnswerCardPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void initData() {
        // initUI runs before the presenter is created, so any items shown while the presenter
        // initialises are not hidden again afterward.
        initUI();
        mPresenter = new AnswerCardPresenter(mContext);
        mPresenter.initData();
        mPresenter.setOnListener();
    }

    /**
     * Baseline for every mode: all optional toolbar items, the score panel, the audio time and the
     * timer are hidden.
     */
    protected void initUI() {
        //自测、章节，默认有收藏和笔记，模拟考试与练习考试默认不显示收藏和笔记
        llCollection.setVisibility(View.GONE);
        llNote.setVisibility(View.GONE);
        //左下角标记，且不管是那一种场景都存在并显示
        llMark.setVisibility(View.GONE);
        //自测、章节考试灵活模式，模拟考试和练习考试默认为交卷模式
        llModel.setVisibility(View.GONE);
        llSubmit.setVisibility(View.GONE);
        //交卷后积分布局
        llScore.setVisibility(View.GONE);
        //音频播放时间
        llPlay.setVisibility(View.GONE);
        //计时时间
        llTime.setVisibility(View.GONE);
    }

    //自测章节考试页面加载样式
    protected void chapterUI() {
        llCollection.setVisibility(View.VISIBLE);
        llNote.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.VISIBLE);
        llModel.setVisibility(View.VISIBLE);
    }

    //模拟考试页面加载样式
    protected void yiMoUI() {
        llMark.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
    }

    //章节模拟试卷考试页面加载样式
    protected void yiMoTestUI() {
        llMark.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        // Differs from yiMoUI only by keeping the audio playback time hidden.
        llPlay.setVisibility(View.GONE);
        llTime.setVisibility(View.VISIBLE);
    }

    //顺序模拟开始考试页面加载样式
    protected void sjmk() {
        llMark.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
//        顺序练习使用考试ui，题目滑动只能单向滑动，所以屏蔽答题卡和底部三个按钮
        cardTitle.setVisibility(View.GONE);
        cardBottom.setVisibility(View.GONE);
    }

    //真实模拟顺序练习详情页面加载样式
    protected void zsmlsjUI() {
        //只保留底部的答案和解析
        llBottom.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String strTitle) {
        title.setText(strTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
//        在Activity销毁前，移除所有Handler消息
        mPresenter.handler.removeCallbacksAndMessages(null);
        // closeTime follows the removal of handler messages, and like it relies on the mPresenter
        // created in initData.
        mPresenter.closeTime();
    }

    /**
     * Protected accessor for subclasses and package code; it returns the same object as the public
     * mPresenter field.
     */
    protected AnswerCardPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断事件是否为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes an open answer card and restores the question detail bar; only
            // when the card is already hidden does it finish. Returning true in both cases keeps
            // the default back handling from also running.
            if (card.getVisibility() == View.VISIBLE) {
                card.setVisibility(View.GONE);
                pagerDetail.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        } else {
            // Other keys, and back-key up events, go to the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decoration asks for each item's style by position from the presenter's model list
        // when it draws. scoreExamNum's items must line up with getData(), and mPresenter must be
        // set before the list draws. It is added after super.onCreate, which must already have
        // bound scoreExamNum.
        CardItemColorDecoration decoration = new CardItemColorDecoration(mContext,
                position -> mPresenter.mModel.getData().get(position).getStyle(), 5);
        scoreExamNum.addItemDecoration(decoration);
    }
}
