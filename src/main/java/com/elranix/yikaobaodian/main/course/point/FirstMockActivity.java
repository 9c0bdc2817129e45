/*
 * Hosts the mock-exam paper list screen, binding its views and leaving setup, data loading and
 * back handling to FirstMockPresenter.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

public class FirstMockActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rv_test_list)
    RecyclerView testList;
    @BindView(R.id.ll_first_mock)
    LinearLayout mock;

    private FirstMockPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_first_mock;
    }

    @Override
    public void initData() {
        mPresenter = new FirstMockPresenter(mContext);

        // setAdapter runs before setOnListener because the listeners attach to the adapter it
        // creates; the page-view event reads the title after the presenter constructor has set it.
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        SensersAnalyticsUntil.addPageViewUrl(mContext, title.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the hint and fetches the paper list again each time the screen resumes;
        // mPresenter must already have been created by initData.
        mPresenter.initPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is consumed and routed to the presenter, which finishes
        // the activity; other keys and actions fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
