/*
 * Screen holding a list of videos. Teacher2ExamPresenter loads the first menu, builds the adapter
 * and wires the clicks, and the hardware back key is routed to that presenter.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class Teacher2ExamActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_video_lists)
    RecyclerView videoList;

    private Teacher2ExamPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_teacher2_exam;
    }

    @Override
    public void initData() {
        mPresenter = new Teacher2ExamPresenter(mContext);
        mPresenter.getFirstMenu();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and handed to the presenter's back(), so the
        // activity's default back handling does not run. Other keys and events go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
