/*
 * Screen with a RecyclerView of mock test entries. initData sets the title, builds
 * MockTestPresenter, has it wire the list and listeners, and loads the user's statistics. Both the
 * hardware back key and backOnClick are routed to the presenter's back method. When the activity
 * comes back from being stopped, onRestart asks the presenter to refresh the statistics.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;

public class MockTestActivity extends BaseActivity implements MockTestContract.View {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_buy)
    TextView buy;
    @BindView(R.id.rv_mock)
    RecyclerView mockList;
    @BindView(R.id.tv_no_data)
    TextView hint;

    private MockTestPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_mock_test;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.mock_test));
        mPresenter = new MockTestPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userStatistics();
        // Must run after setText, so the static Constants.LOCATION_TITLE receives the mock test
        // title string.
        Constants.LOCATION_TITLE = title.getText().toString();
    }

    //拦截手机back键被按下
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the key, so the default back
        // handling does not run and the presenter decides what happens.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_DOWN) {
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

    public void backOnClick(View view) {
        mPresenter.back();
    }
}
