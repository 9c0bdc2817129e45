/*
 * Plays a course video in ExoVideoView below a tab bar whose panels cover the video list,
 * exam-point detail, teacher introduction, purchase advice and feedback. initData resets the tabs
 * and panels through initPoint and colors the service-hours part of the phone hint. It then
 * creates VideoPlayPresenter and runs its setup steps, and that presenter also receives back-key
 * presses. As the contract view the activity renders exam-point detail text, and it reacts to the
 * call-permission result by offering to dial the number in tel.
 */
package com.elranix.yikaobaodian.main.course.videoplay;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.video.ExoVideoView;
import com.elranix.yikaobaodian.views.SlipDialog;

/**
 * 描述:播放课程视频
 */
public class VideoPlayActivity extends BaseActivity implements VideoContract.View {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ev_play)
    ExoVideoView playView;

    @BindView(R.id.cl_video_list)
    ConstraintLayout cVideoList;
    @BindView(R.id.cl_exam_point)
    ConstraintLayout cEaxmPoint;
    @BindView(R.id.cl_teach_introduction)
    ConstraintLayout cTeacherIntroduce;
    @BindView(R.id.cl_buy_advisory)
    ConstraintLayout cBuyAdvisory;
    @BindView(R.id.cl_video_feedback)
    ConstraintLayout cVideoFeedback;

    /**
     * Tab underline views; initPoint makes all of them transparent.
     */
    @BindView(R.id.v_line_video_list)
    View videoListLine;
    @BindView(R.id.v_line_point)
    View pointLine;
    @BindView(R.id.v_line_teach_introduction)
    View teacherLine;
    @BindView(R.id.v_line_feedback)
    View feedbackLine;
    @BindView(R.id.v_line_buy_advisory)
    View buyLine;


    /**
     * Tab labels; initPoint resets all of them to color_2C3.
     */
    @BindView(R.id.tv_video_list)
    TextView tvVideoList;
    @BindView(R.id.tv_exam_point)
    TextView examPoint;
    @BindView(R.id.tv_teach_introduction)
    TextView teacherIntroduction;
    @BindView(R.id.tv_buy_advisory)
    TextView buyAdvisory;
    @BindView(R.id.tv_video_feedback)
    TextView videoFeedback;

    // 视频列表
    @BindView(R.id.el_video_lists)
    ExpandableListView eVideoList;
    @BindView(R.id.rv_video_lists)
    RecyclerView rVideoList;

    // 考点详情
    @BindView(R.id.sv_detail)
    ScrollView svDetail;
    @BindView(R.id.ll_teacher_introduction)
    RelativeLayout rlTeacher;


    @BindView(R.id.ll_buy_detail)
    LinearLayout buyDetail;

    @BindView(R.id.ll_top)
    ConstraintLayout llTop;

    // 老师列表
    @BindView(R.id.ll_teacher_list_empty)
    LinearLayout teacherEmpty;
    @BindView(R.id.rl_teacher_list)
    RecyclerView teacherList;

    // 视频反馈
    @BindView(R.id.sv_video_feedback)
    ScrollView sVideoFeedback;

    @BindView(R.id.tv_detail_point)
    TextView detailPoint;

    @BindView(R.id.rl_buy)
    RelativeLayout buy;
    @BindView(R.id.rl_qq)
    RelativeLayout qq;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.rl_phone)
    RelativeLayout onlinePhone;
    @BindView(R.id.tv_tel)
    TextView tel;
    @BindView(R.id.tv_hint)
    TextView hintTxt;

    @BindView(R.id.tv_feedback_21)
    TextView teacherProblem;
    @BindView(R.id.tv_feedback_22)
    TextView videoProblem;
    @BindView(R.id.tv_feedback_23)
    TextView audioProblem;
    @BindView(R.id.tv_feedback_24)
    TextView videoContentProblem;
    @BindView(R.id.tv_feedback_25)
    TextView pointImgProblem;
    @BindView(R.id.tv_feedback_26)
    TextView otherProblem;
    @BindView(R.id.tv_feedback_27)
    TextView examTestProblem;
    @BindView(R.id.et_feedback)
    EditText inputFeedback;
    @BindView(R.id.tv_feedback_length)
    TextView feedbackLength;
    @BindView(R.id.btn_submit)
    Button submit;

    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initData; onKeyDown forwards back presses to it.
     */
    private VideoPlayPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
        // Runs first so the screen starts with every tab unselected and the content panels hidden.
        initPoint();
        SpannableString ss = new SpannableString("客服电话的服务时间为每天的8: 00-23: 00，您只有此时间段内才能拨通该服务电话，" +
                "示例客服会竭诚为您服务。若暂时无法接通，可以选择等待几分钟。或稍等一会再次拨打。");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5bb8ff"));
        // The span covers indices 13 to 24, because end 25 is exclusive: the characters 8: 00-23:
        // 00, the service hours. The offsets are fixed, so editing text before or inside that
        // range moves the highlight.
        ss.setSpan(colorSpan, 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTxt.setText(ss);
        // Built with mContext; the setup calls run in this fixed order, with listeners attached
        // last.
        mPresenter = new VideoPlayPresenter(mContext);
        mPresenter.initPlay();
        mPresenter.initVideoPager();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is taken. Returning true skips the default back
        // handling, so whether the screen closes is left to mPresenter.back(). Any other key goes
        // to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Puts the tab bar in a neutral state: all five labels in color_2C3 and all five underlines
     * transparent. The video lists, detail, teacher, empty-teacher, purchase and feedback panels
     * are set to gone. llExam, llEmpty and the playback view are left as they are.
     */
    protected void initPoint() {
        tvVideoList.setTextColor(mContext.getResources().getColor(R.color.color_2C3));
        examPoint.setTextColor(mContext.getResources().getColor(R.color.color_2C3));
        teacherIntroduction.setTextColor(mContext.getResources().getColor(R.color.color_2C3));
        buyAdvisory.setTextColor(mContext.getResources().getColor(R.color.color_2C3));
        videoFeedback.setTextColor(mContext.getResources().getColor(R.color.color_2C3));
        videoListLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        pointLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        teacherLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        feedbackLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        buyLine.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        eVideoList.setVisibility(View.GONE);
        rVideoList.setVisibility(View.GONE);
        svDetail.setVisibility(View.GONE);
        rlTeacher.setVisibility(View.GONE);
        teacherEmpty.setVisibility(View.GONE);
        buyDetail.setVisibility(View.GONE);
        sVideoFeedback.setVisibility(View.GONE);
    }

    /**
     * Clears the previous text before StrUtils.strImage renders content, with appEName, into
     * detailPoint.
     */
    @Override
    public void setDetailPoint(String content, String appEName) {
        if (detailPoint != null) detailPoint.setText("");
        StrUtils su = new StrUtils();
        su.strImage(mContext, content, appEName, detailPoint);
    }
    /**
     * Reacts only to request code 10010. isAllGranted starts true only if results exist, so an
     * empty grantResults, as on an interrupted request, counts as denied, and a single non-granted
     * entry also denies. When granted, a confirm dialog offers the number currently shown in tel;
     * when denied, a toast asks the user to enable the call permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            boolean isAllGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                SlipDialog.getInstance().callPhoneHint(mContext, "提示", "是否拨打客服电话:", tel.getText().toString());
            } else {
                ToastUtil.showToast(mContext, "请开启拨打电话权限！");
            }
        }
    }
}
