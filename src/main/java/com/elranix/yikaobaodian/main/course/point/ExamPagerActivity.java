/*
 * Hosts the multi-level chapter list of exam papers. initData creates the presenter, starts the
 * chapter request, then builds the adapter and the listeners. The hardware back key goes to the
 * presenter, so the list climbs one level before the screen closes.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class ExamPagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_chapter)
    RecyclerView chapter;
    private ExamPagerPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_exam_pager;
    }

    @Override
    public void initData() {
        mPresenter = new ExamPagerPresenter(mContext);
        mPresenter.chapterData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish the
        // activity, does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
