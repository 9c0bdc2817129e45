/*
 * Pages through the knowledge items passed in from the list screen with a ViewPager, leaving page
 * building and VIP checks to KnowledgeShorthandDetailPresenter. The toolbar back button and the
 * hardware back key both call setTestPre, which saves the current item on the server and closes
 * the screen only when that succeeds. onResume reloads the stored module info, which the presenter
 * reads whenever a page is selected.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.utils.SPUtils;

public class KnowledgeShorthandDetailActivity extends BaseActivity {

    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private KnowledgeShorthandDetailPresenter mPresenter;
    /**
     * Read by the presenter's page listener and reloaded in onResume, so it is refreshed after
     * returning from the purchase screen.
     */
    public ModuleInfoXBean moduleInfoX;

    @Override
    public int getLayId() {
        return R.layout.activity_knoledge_shorthand_detail;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.knowledge_shorthand));
        mPresenter = new KnowledgeShorthandDetailPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }

    public void backOnClick(View v) {
        mPresenter.setTestPre();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.setTestPre();
            // Consuming the event stops the default finish, so closing waits for the server reply.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moduleInfoX = SPUtils.getInstance().getData(mContext,"moduleInfoX",ModuleInfoXBean.class);
        if (!moduleInfoX.getKshorthandTest().getIsVip()) {
            // A non-VIP user whose current index is past 4 is moved back to the fifth page; for
            // example, position 7 snaps to 4.
            if (mPresenter.mPosition > 4){
                vpPager.setCurrentItem(4);
            }
        }
    }
}
