/*
 * Binds AnswerCardActivity's annotated fields to views by id, and clears them again. ButterKnife
 * looks up a class named after the target plus _ViewBinding. The constructor finds each id under
 * the source view and assigns the result. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, naming the field in the message. unbind nulls every field the constructor
 * set and can run only once.
 */
package com.elranix.yikaobaodian.answercard;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.qyq.circleprogress.CircleProgress;

public class AnswerCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private AnswerCardActivity target;

    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        // For activities the search root is the window's decor view, which holds the whole
        // inflated layout, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two-argument form lets a caller bind against any view tree; each lookup searches only
     * under source.
     */
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target, View source) {
        this.target = target;

        // Each id here must match the @BindView id on the same field in AnswerCardActivity; a
        // field declared there but not assigned here stays null.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.pagerDetail = Utils.findRequiredViewAsType(source, R.id.ll_pager_detail, "field 'pagerDetail'", LinearLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mPager'", ViewPager.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'collection'", ImageView.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'note'", ImageView.class);
        target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
        target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
        target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_score, "field 'clScore'", ConstraintLayout.class);
        // Several field names differ from their ids: tv_back fills scoreBack, cp_right fills
        // right, and btn_again further down fills continueExam.
        target.scoreBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'scoreBack'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.cp_right, "field 'right'", CircleProgress.class);
        target.rightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'rightRate'", TextView.class);
        target.rightNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_right_num, "field 'rightNum'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
        target.timeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'timeTotal'", TextView.class);
        // scoreExamNum and examNumList are distinct lists: the first sits in the score panel and
        // the second in the answer card.
        target.scoreExamNum = Utils.findRequiredViewAsType(source, R.id.rv_score_exam_num, "field 'scoreExamNum'", RecyclerView.class);
        target.lookDetail = Utils.findRequiredViewAsType(source, R.id.btn_look_detail, "field 'lookDetail'", Button.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.usingTime = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'usingTime'", TextView.class);
        // card is the whole answer-card panel whose visibility onKeyDown checks.
        target.card = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'card'", ConstraintLayout.class);
        target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hint'", TextView.class);
        target.answerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'answerRight'", TextView.class);
        target.answerDo = Utils.findRequiredViewAsType(source, R.id.tv_answer_do, "field 'answerDo'", TextView.class);
        target.examNumList = Utils.findRequiredViewAsType(source, R.id.rv_exam_num, "field 'examNumList'", RecyclerView.class);
        // btn_restart_chapter goes to restart while btn_restart goes to btnRestart; swapping the
        // ids would wire each field to the other button.
        target.restart = Utils.findRequiredViewAsType(source, R.id.btn_restart_chapter, "field 'restart'", Button.class);
        target.continueExam = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'continueExam'", Button.class);
        // cl_hint, the answer-card header, is bound as cardTitle, which is the name sjmk uses to
        // hide it.
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cl_hint, "field 'cardTitle'", ConstraintLayout.class);
        target.cardBottom = Utils.findRequiredViewAsType(source, R.id.ll_card_bottom, "field 'cardBottom'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btn_restart, "field 'btnRestart'", Button.class);
        target.nextChapter = Utils.findRequiredViewAsType(source, R.id.btn_next_chapter, "field 'nextChapter'", Button.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        target.cvTopUn = Utils.findRequiredViewAsType(source, R.id.cv_top_un, "field 'cvTopUn'", CardView.class);
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        // includeTitle is looked up late in the sequence, but like the rest it only needs to exist
        // somewhere under source.
        target.includeTitle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'includeTitle'", ConstraintLayout.class);
        // viewLine is declared as a plain View, so it uses findRequiredView, which checks that the
        // view is present but does no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AnswerCardActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder itself no longer
        // keeps the activity alive.
        this.target = null;

        // After this the activity's view fields are null; code running later, such as a delayed
        // handler message, must check before touching them.
        target.back = null;
        target.title = null;
        target.pagerDetail = null;
        target.mPager = null;
        target.llCollection = null;
        target.collection = null;
        target.llNote = null;
        target.note = null;
        target.llMark = null;
        target.llModel = null;
        target.llSubmit = null;
        target.llScore = null;
        target.clScore = null;
        target.scoreBack = null;
        target.right = null;
        target.rightRate = null;
        target.rightNum = null;
        target.score = null;
        target.timeTotal = null;
        target.scoreExamNum = null;
        target.lookDetail = null;
        target.llPlay = null;
        target.llTime = null;
        target.usingTime = null;
        target.card = null;
        target.ivHint = null;
        target.hint = null;
        target.answerRight = null;
        target.answerDo = null;
        target.examNumList = null;
        target.restart = null;
        target.continueExam = null;
        target.cardTitle = null;
        target.cardBottom = null;
        target.llVideo = null;
        target.btnRestart = null;
        target.nextChapter = null;
        target.rlCard = null;
        target.cvTopUn = null;
        target.ivBack2 = null;
        target.includeTitle = null;
        target.viewLine = null;
        // Only view fields are released; the activity's other references are left as they are.
        target.llBottom = null;
    }
}
