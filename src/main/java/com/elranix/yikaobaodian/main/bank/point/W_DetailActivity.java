/*
 * Detail screen with a question list, previous, next and page controls, and a catalog menu; the
 * presenter does the work through these bound views. initData labels the menu button, sets up the
 * presenter and reports a page view, and every onResume calls initParam on that presenter.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

public class W_DetailActivity extends BaseActivity {

    @Override
    public int getLayId() {
        return R.layout.activity_w_detail;
    }

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_detail)
    RecyclerView detail;

    @BindView(R.id.tv_previous)
    TextView previous;

    @BindView(R.id.tv_next)
    TextView next;

    @BindView(R.id.tv_page)
    TextView page;

    @BindView(R.id.tv_buy)
    TextView typeMenu;

    @BindView(R.id.cl_menu)
    ConstraintLayout menu;

    @BindView(R.id.rv_menu)
    RecyclerView menuList;

    @BindView(R.id.cl_foot)
    ConstraintLayout foot;

    private W_DetailPresenter mPresenter;

    @Override
    public void initData() {
        typeMenu.setText("目录");
        mPresenter = new W_DetailPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        // The page view is reported with the first four characters of the title, so the title must
        // hold at least four characters by this point or substring throws.
        SensersAnalyticsUntil.addPageViewUrl(mContext, title.getText().toString().substring(0, 4));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event finishes the screen and is consumed; the key release and
        // all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is created in initData, so initData must have run before the first onResume,
        // or this call fails on a null presenter.
        mPresenter.initParam();
    }

    public void backOnClick(View v) {
        finish();
    }
}
