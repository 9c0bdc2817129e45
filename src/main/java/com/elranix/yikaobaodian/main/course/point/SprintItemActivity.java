/*
 * Shows a sprint list for one item in the shared sprint layout, binding the same eight views as
 * SprintActivity and handing control to SprintItemPresenter.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SprintItemActivity extends BaseActivity {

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
     * Sets up the title, adapter and listeners before sprintList is called with the presenter's
     * public name field; the presenter is kept only as a local.
     */
    @Override
    public void initData() {
        SprintItemPresenter mPresenter = new SprintItemPresenter(mContext);
        mPresenter.initData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.sprintList(mPresenter.name);
    }
}
