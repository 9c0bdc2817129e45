/*
 * Screen that binds the views of the shared sprint layout and lets SprintPresenter drive them.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SprintActivity extends BaseActivity {
    private SprintPresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView itemName;
    @BindView(R.id.iv_next)
    ImageView next;
    @BindView(R.id.include_item)
    ConstraintLayout item;
    @BindView(R.id.rv_sprint_list)
    RecyclerView sprintList;
    @BindView(R.id.cl_show)
    ConstraintLayout show;
    @BindView(R.id.tv_buy)
    TextView downLoad;

    @Override
    public int getLayId() {
        return R.layout.activity_sprint;
    }

    /**
     * Calls the presenter in a fixed order: init, then the two requests sprintMenu and
     * getSprintImgPdf, then setAdapter and setOnListener. The activity keeps the presenter in
     * mPresenter.
     */
    @Override
    public void initData() {
        mPresenter = new SprintPresenter(mContext);
        mPresenter.init();
        mPresenter.sprintMenu();
        mPresenter.getSprintImgPdf();
        mPresenter.setAdapter();
        mPresenter.setOnListener();

    }

}
