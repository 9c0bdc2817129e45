/*
 * Shows sprint material images in the shared sprint layout, binding only the back button, title,
 * item row and list.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SprintImageActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.include_item)
    ConstraintLayout item;
    @BindView(R.id.rv_sprint_list)
    RecyclerView sprintList;

    @Override
    public int getLayId() {
        return R.layout.activity_sprint;
    }

    /**
     * setAdapter runs before getSprintImg so that the adapter exists when the success handler
     * pushes the image list to it.
     */
    @Override
    public void initData() {
        SprintImagePresenter mPresenter = new SprintImagePresenter(mContext);
        mPresenter.initData();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.getSprintImg();
    }
}
