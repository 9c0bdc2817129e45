/*
 * Hosts the main screen. It binds a bottom navigation bar and the title views, then creates a
 * MainPresenter in initData and fires its setup and data-loading calls in a fixed sequence. The
 * navigation bar and title are handed to the presenter through MainContract.View. It also turns
 * the back key into a two-press exit.
 */
package com.elranix.yikaobaodian.main;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;

public class MainActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.btn_nav)
    BottomNavigationView btnNav;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private MainPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // The presenter only exists after initData runs; before that getmPersenter returns null.
        mPresenter = new MainPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();
        mPresenter.userVipApp();
        mPresenter.getBanner();
        mPresenter.findUserImg();
        mPresenter.springConfigBetExamVideo();
        mPresenter.GndList();
        mPresenter.moduleInfoX();
        mPresenter.getRecommend();
        mPresenter.getAgentInfo();
        mPresenter.priceList();
    }

    public MainPresenter getmPersenter() {
        return mPresenter;
    }

    @Override
    public BottomNavigationView nav() {
        return btnNav;
    }

    @Override
    public TextView title() {
        return title;
    }

    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 makes the first press
     * always exceed the 2000 ms window, since now minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e(TAG, "onKeyDown: " + (System.currentTimeMillis() - exitTime));
            // a second back press within 2 seconds exits the app
            if (System.currentTimeMillis() - exitTime > 2000)
            {

                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                System.exit(0);
            }
            // Consuming the event keeps the default back handling from finishing the activity.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
