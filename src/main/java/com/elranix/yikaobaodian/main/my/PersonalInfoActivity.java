/*
 * Shows the user's profile screen and hands all loading, editing and saving to a
 * PersonalInfoPresenter built from the context. initData sets the title, reports the page view and
 * creates the presenter. adapter then uses that presenter, so the base class must call initData
 * first or adapter fails with a null presenter. A confirmed album pick comes back through
 * onActivityResult and is passed to the same presenter.
 */
package com.elranix.yikaobaodian.main.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

/**
 * The user's profile: portrait, nickname, account and the personal details the presenter loads
 * and saves.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * These fields are set from the layout by their ids. They stay package-private because the
     * binding class in this package assigns them directly.
     */
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView head;
    @BindView(R.id.et_nick)
    EditText nick;
    @BindView(R.id.tv_pass_num)
    TextView passNum;
    @BindView(R.id.tv_sex)
    TextView sex;
    @BindView(R.id.et_qq)
    EditText qq;
    @BindView(R.id.et_graduated_school)
    EditText graduatedSchool;
    @BindView(R.id.et_profession)
    EditText profession;
    @BindView(R.id.tv_graduated_time)
    TextView graduatedTime;
    @BindView(R.id.tv_edu_background)
    TextView eduBackground;
    @BindView(R.id.et_job_title)
    EditText jobTitle;
    @BindView(R.id.et_occupation)
    EditText occupation;
    @BindView(R.id.et_departments)
    EditText departments;
    @BindView(R.id.et_employer)
    EditText employer;
    @BindView(R.id.tv_save)
    TextView save;

    /**
     * Created in initData. Both adapter and onActivityResult dereference it without a null check.
     */
    private PersonalInfoPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData() {
        title.setText("基本信息");
        // The same string is the visible title and the page name sent to analytics, so changing
        // one here changes both.
        SensersAnalyticsUntil.addPageView(mContext, "基本信息");
        mPresenter = new PersonalInfoPresenter(mContext);
    }

    @Override
    public void adapter() {
        // The pickers must exist before the listeners that show them.
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.getPersonalInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the album picker started from the portrait; a cancelled pick changes nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // The presenter receives the raw result Intent. A cancelled pick, or one that returns
            // no Intent, never reaches it.
            mPresenter.result(data);
        }
    }

    public void backOnClick(View view) {
        // Only finishes the screen. Nothing here saves edits, so unsaved changes are dropped.
        finish();
    }
}
