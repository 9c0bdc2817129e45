/*
 * Screen listing the sprint material menu with a download button, built on the activity_sprint
 * layout. Its fields are bound by SprintTwoActivity_ViewBinding and read directly by
 * SprintTwoPresenter, which does all of the work.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SprintTwoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_sprint_list)
    RecyclerView sprintList;

    @BindView(R.id.include_item)
    ConstraintLayout item;

    @BindView(R.id.tv_name)
    TextView itemName;

    @BindView(R.id.iv_next)
    ImageView next;

    @BindView(R.id.cl_show)
    ConstraintLayout show;

    @BindView(R.id.tv_buy)
    TextView downLoad;

    private SprintTwoPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_sprint;
    }

    @Override
    public void initData() {
        // setAdapter must come before setOnListener, which attaches to the adapter that setAdapter
        // creates. The result of sprintMenu is pushed into that same adapter.
        mPresenter = new SprintTwoPresenter(mContext);
        mPresenter.init();
        mPresenter.sprintMenu();
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }


}
