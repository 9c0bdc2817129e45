/*
 * Wires VideoPlayActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * does all lookups against the given root, and each lookup fails with an IllegalStateException
 * naming the field if its id is missing or the view has the wrong class. unbind drops the stored
 * activity, then nulls every field the constructor set; calling it twice throws.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.video.ExoVideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // The decor view is the root of the whole window, so this must run after the activity's
        // content view is set; before that, the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        // Kept so unbind can reset the same activity's fields later.
        this.target = target;

        // findRequiredViewAsType finds by id and casts to the given class. The quoted text, such
        // as field 'back', appears in the exception message when the lookup fails, so it should
        // match the field being assigned.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.playView = Utils.findRequiredViewAsType(source, R.id.ev_play, "field 'playView'", ExoVideoView.class);

        // Tab containers, typed as ConstraintLayout, so the layout must use that class for these
        // ids.
        target.cVideoList = Utils.findRequiredViewAsType(source, R.id.cl_video_list, "field 'cVideoList'", ConstraintLayout.class);
        target.cEaxmPoint = Utils.findRequiredViewAsType(source, R.id.cl_exam_point, "field 'cEaxmPoint'", ConstraintLayout.class);
        target.cTeacherIntroduce = Utils.findRequiredViewAsType(source, R.id.cl_teach_introduction, "field 'cTeacherIntroduce'", ConstraintLayout.class);
        target.cBuyAdvisory = Utils.findRequiredViewAsType(source, R.id.cl_buy_advisory, "field 'cBuyAdvisory'", ConstraintLayout.class);
        target.cVideoFeedback = Utils.findRequiredViewAsType(source, R.id.cl_video_feedback, "field 'cVideoFeedback'", ConstraintLayout.class);

        // The underline fields are plain View, so the untyped findRequiredView is enough and no
        // cast check happens.
        target.videoListLine = Utils.findRequiredView(source, R.id.v_line_video_list, "field 'videoListLine'");
        target.pointLine = Utils.findRequiredView(source, R.id.v_line_point, "field 'pointLine'");
        target.teacherLine = Utils.findRequiredView(source, R.id.v_line_teach_introduction, "field 'teacherLine'");
        target.feedbackLine = Utils.findRequiredView(source, R.id.v_line_feedback, "field 'feedbackLine'");
        target.buyLine = Utils.findRequiredView(source, R.id.v_line_buy_advisory, "field 'buyLine'");

        target.tvVideoList = Utils.findRequiredViewAsType(source, R.id.tv_video_list, "field 'tvVideoList'", TextView.class);
        target.examPoint = Utils.findRequiredViewAsType(source, R.id.tv_exam_point, "field 'examPoint'", TextView.class);
        target.teacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teach_introduction, "field 'teacherIntroduction'", TextView.class);
        target.buyAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_buy_advisory, "field 'buyAdvisory'", TextView.class);
        target.videoFeedback = Utils.findRequiredViewAsType(source, R.id.tv_video_feedback, "field 'videoFeedback'", TextView.class);

        // Both the expandable list and the recycler for the video list are required, even though
        // initPoint hides both.
        target.eVideoList = Utils.findRequiredViewAsType(source, R.id.el_video_lists, "field 'eVideoList'", ExpandableListView.class);
        target.rVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_lists, "field 'rVideoList'", RecyclerView.class);

        // The id ll_teacher_introduction maps to a RelativeLayout, not a LinearLayout.
        target.svDetail = Utils.findRequiredViewAsType(source,R.id.sv_detail,"field 'svDetail'", ScrollView.class);
        target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher_introduction, "field 'rlTeacher'", RelativeLayout.class);

        target.buyDetail = Utils.findRequiredViewAsType(source, R.id.ll_buy_detail, "field 'buyDetail'", LinearLayout.class);

        // Empty state and list for teachers are separate views, and both are required.
        target.teacherEmpty = Utils.findRequiredViewAsType(source, R.id.ll_teacher_list_empty, "field 'teacherEmpty'", LinearLayout.class);
        target.teacherList = Utils.findRequiredViewAsType(source, R.id.rl_teacher_list, "field 'teacherList'", RecyclerView.class);

        target.sVideoFeedback = Utils.findRequiredViewAsType(source,R.id.sv_video_feedback,"field 'sVideoFeedback'",ScrollView.class);

        // detailPoint receives setDetailPoint's rendering; tel supplies the number offered after
        // the call permission is granted.
        target.detailPoint = Utils.findRequiredViewAsType(source,R.id.tv_detail_point,"field 'detailPoint'",TextView.class);
        target.buy = Utils.findRequiredViewAsType(source,R.id.rl_buy,"field 'buy'",RelativeLayout.class);
        target.qq  = Utils.findRequiredViewAsType(source,R.id.rl_qq,"field 'qq'",RelativeLayout.class);
        target.tvQQ  = Utils.findRequiredViewAsType(source,R.id.tv_qq,"field 'tvQQ'",TextView.class);
        target.onlinePhone  = Utils.findRequiredViewAsType(source,R.id.rl_phone,"field 'onlinePhone'",RelativeLayout.class);
        target.tel  = Utils.findRequiredViewAsType(source,R.id.tv_tel,"field 'tel'",TextView.class);
        target.hintTxt  = Utils.findRequiredViewAsType(source,R.id.tv_hint,"field 'hintTxt'",TextView.class);

        // The feedback option labels map to the consecutive ids tv_feedback_21 through
        // tv_feedback_27.
        target.teacherProblem = Utils.findRequiredViewAsType(source,R.id.tv_feedback_21,"field 'teacherProblem'", TextView.class);
        target.videoProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_22,"field 'videoProblem'",TextView.class);
        target.audioProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_23,"field 'audioProblem'",TextView.class);
        target.videoContentProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_24,"field 'videoContentProblem'",TextView.class);
        target.pointImgProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_25,"field 'pointImgProblem'",TextView.class);
        target.otherProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_26,"field 'otherProblem'",TextView.class);
        target.examTestProblem   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_27,"field 'examTestProblem'",TextView.class);

        // Typed as EditText and Button, so the layout's classes for these ids must match.
        target.inputFeedback   = Utils.findRequiredViewAsType(source,R.id.et_feedback,"field 'inputFeedback'",EditText.class);
        target.feedbackLength   = Utils.findRequiredViewAsType(source,R.id.tv_feedback_length,"field 'feedbackLength'",TextView.class);
        target.submit   = Utils.findRequiredViewAsType(source,R.id.btn_submit,"field 'submit'",Button.class);

        target.llExam   = Utils.findRequiredViewAsType(source,R.id.ll_exam,"field 'llExam'",LinearLayout.class);
        target.tvExam   = Utils.findRequiredViewAsType(source,R.id.tv_exam,"field 'tvExam'",TextView.class);
        // llTop is bound here although the activity declares it earlier; each lookup stands alone,
        // so their order does not matter.
        target.llTop   = Utils.findRequiredViewAsType(source,R.id.ll_top,"field 'llTop'",ConstraintLayout.class);

        target.llEmpty   = Utils.findRequiredViewAsType(source,R.id.ll_empty,"field 'llEmpty'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets; the local copy keeps the activity reachable for them.
        this.target = null;

        // Each field assigned in the constructor is reset here, releasing the activity's hold on
        // its views; a field added there needs a matching null here.
        target.back = null;
        target.title = null;
        target.playView = null;

        target.cVideoList = null;
        target.cEaxmPoint = null;
        target.cTeacherIntroduce = null;
        target.cBuyAdvisory = null;
        target.cVideoFeedback = null;

        target.videoListLine = null;
        target.pointLine = null;
        target.teacherLine = null;
        target.feedbackLine = null;
        target.buyLine = null;


        target.tvVideoList = null;
        target.examPoint = null;
        target.teacherIntroduction = null;
        target.buyAdvisory = null;
        target.videoFeedback = null;

        target.eVideoList = null;
        target.rVideoList = null;

        target.svDetail = null;
        target.rlTeacher = null;

        target.buyDetail = null;

        target.teacherEmpty = null;
        target.teacherList = null;

        target.sVideoFeedback = null;

        target.detailPoint = null;
        target.buy = null;
        target.qq = null;
        target.tvQQ = null;
        target.onlinePhone = null;
        target.tel = null;
        target.hintTxt = null;

        target.teacherProblem = null;
        target.videoProblem = null;
        target.audioProblem = null;
        target.videoContentProblem = null;
        target.pointImgProblem = null;
        target.otherProblem = null;
        target.examTestProblem = null;
        target.inputFeedback = null;
        target.feedbackLength = null;
        target.submit = null;

        target.llExam = null;
        target.tvExam = null;
        target.llTop =null;
        target.llEmpty = null;
    }
}
