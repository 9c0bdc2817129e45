/*
 * Screen that reads an id, a title and a position from its launching intent, shows the title in
 * the header, and leaves building the two-page tabbed pager and the back button to a
 * SprintLookListPresenter.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.views.NoScrollViewPager;

public class SprintLookListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_sprint)
    NoScrollViewPager vpSprint;
    @BindView(R.id.tl_title)
    TabLayout tabLayout;

    protected int id;
    protected int position;
    private String title;

    @Override
    public void initData() {
        Intent intent = mContext.getIntent();
        // Missing int extras fall back to 0; the presenter reads "id" and "position" from the same
        // intent itself rather than from these fields.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        position = intent.getIntExtra("position", 0);
        SprintLookListPresenter presenter = new SprintLookListPresenter(mContext);
        // setAdapter creates the tabs and styles them, so it must finish before the user can
        // select a tab.
        presenter.setAdapter();
        presenter.setOnListener();
        tvTitle.setText(title);
    }


    @Override
    public int getLayId() {
        return R.layout.activity_sprint_look_list;
    }
}
