/*
 * Screen that reuses the mock-test layout, binds its views through ButterKnife and hands all work
 * to an LNZTPresenter. initData builds the presenter, then wires the adapter and listeners before
 * loading user statistics. onRestart asks the presenter to refresh the statistics. The hardware
 * back key and the back button both go through presenter.back().
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class LNZTActivity extends BaseActivity implements LNZTContract.View {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_mock)
    RecyclerView mockList;
    @BindView(R.id.tv_no_data)
    TextView hint;
    @BindView(R.id.tv_buy)
    TextView buy;

    private LNZTPresenter mPresenter;


    @Override
    public int getLayId() {
        return R.layout.activity_mock_test;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.lnzt));

        // Must run before onRestart or any back press, because those call mPresenter without a
        // null check.
        mPresenter = new LNZTPresenter(mContext);

        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userStatistics();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.upDateStatistics();
    }

    /**
     * 物理返回键点击
     *
     * @param keyCode keyCode
     * @param event   event
     * @return true
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is consumed; its key-up and every other key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* 返回 */
    public void backOnClick(View view) {
        mPresenter.back();
    }

}
