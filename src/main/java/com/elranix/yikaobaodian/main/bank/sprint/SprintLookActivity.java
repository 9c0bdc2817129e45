/*
 * Screen with a back button, a title and a RecyclerView of sprint items; SprintLookPresenter
 * reaches these package-private bound views directly and does all loading and click handling.
 */
package com.elranix.yikaobaodian.main.bank.sprint;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class SprintLookActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_sprint)
    RecyclerView rvSprint; 
    

    @Override
    public int getLayId() {
        return R.layout.activity_sprint_look;
    }

    @Override
    public void initData() {
        // setAdapter must run before setOnListener, which attaches a listener to the adapter it
        // creates.
        SprintLookPresenter mPresenter = new SprintLookPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        tvTitle.setText(getString(R.string.sprint_look));
        mPresenter.getSprintLook();
    }

}
