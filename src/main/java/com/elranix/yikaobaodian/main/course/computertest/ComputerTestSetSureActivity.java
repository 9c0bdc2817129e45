/*
 * Shows the exam confirmation screen and binds the title, the candidate detail text views and the
 * two action rows. It sets the title and lets a ComputerTestSetSurePresenter wire the re-login and
 * start-exam rows.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

/**
 * 功能描述：机考确认页面
 */
public class ComputerTestSetSureActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_exam_room)
    TextView tvExamRoom;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_admission_num)
    TextView tvAdmissionNum;
    @BindView(R.id.tv_certificates_num)
    TextView tvCertificatesNum;
    @BindView(R.id.tv_classroom)
    TextView tvClassroom;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    /**
     * Its click only finishes this activity.
     */
    @BindView(R.id.ll_login_again)
    LinearLayout llLoginAgain;
    /**
     * Its click saves the status on the server and, once that and a practice reset both succeed,
     * opens the exam answer screen.
     */
    @BindView(R.id.ll_exam_start)
    LinearLayout llExamStart;

    @Override
    public int getLayId() {
        return R.layout.activity_computer_test_set_sure;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.rjdh));

        // setAdapter does nothing in this presenter, so the title set above is the only setup
        // before the listeners are attached.
        ComputerTestSetSurePresenter mPresenter = new ComputerTestSetSurePresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    public void backOnClick(View view) {
        finish();
    }
}
