/*
 * Starts a random mock test: it sets the screen title, stores that title in a shared constant,
 * then builds a presenter that loads data and wires the settings and start buttons. The presenter
 * reads this activity's bound views directly, so they must be bound before initData runs.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;

public class RandomTestActivity extends BaseActivity {

    @Override
    public int getLayId() {
        return R.layout.activity_random_test;
    }

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_setting)
    TextView settting;

    @BindView(R.id.btn_start_exam)
    Button startExam;

    public void backOnClick(View v) {
        finish();
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.random_test));
        // The title text is copied into the static Constants.LOCATION_TITLE, where other screens
        // can read it.
        Constants.LOCATION_TITLE = title.getText().toString();
        RandomTestPresenter mPresenter = new RandomTestPresenter(mContext);
        // Both requests start here and finish asynchronously, so the buttons wired below may be
        // clicked before the model holds any data.
        mPresenter.chapterMenu();
        mPresenter.userConfig();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }
}
