/*
 * Shows a book's exam-point videos in a menu list and an expandable video list, both filled by
 * ExamPointDetailsPresenter. The buy button opens BuyClassActivity, and the catalogue for the
 * presenter's bookId is requested again on every resume. The back key goes through the presenter.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExamPointDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_video_menu)
    RecyclerView videoMenu;
    @BindView(R.id.el_video_list)
    ExpandableListView videoList;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    private ExamPointDetailsPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_exam_point_details;
    }

    @Override
    public void initData() {

        mPresenter = new ExamPointDetailsPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

        tvBuy.setOnClickListener((View v) -> {
            nextActivity(BuyClassActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume refreshes the lists when the user returns, for example from the
        // purchase screen.
        mPresenter.videoCatalogue(mPresenter.bookId);
    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence), so
     * it writes to the layout's title view, not the window title.
     */
    protected void setTitle(String strTitle) {
        title.setText(strTitle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the key; whether the screen closes is left to the presenter.
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
