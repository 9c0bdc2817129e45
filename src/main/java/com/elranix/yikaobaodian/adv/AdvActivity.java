/*
 * Shows a full-screen splash ad with a one-second countdown and a skip control, then finishes with
 * SplashActivity's result code. initData creates an AdvPresenter and posts the first tick. Each
 * Handler tick shows the seconds left, lets the presenter advance its count, and reposts only
 * while the presenter's continue flag is set. Skipping clears that flag before leaving.
 */
package com.elranix.yikaobaodian.adv;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.SplashActivity;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.AdvBean;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.web.WebShowActivity;

public class AdvActivity extends BaseActivity implements AdvContract.View {

    @BindView(R.id.iv_advertising)
    ImageView ivadv;

    @BindView(R.id.layout_skip)
    LinearLayout layoutSkip;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    private AdvPresenter mPresenter;

    @Override
    public void initWindows() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayId() {
        return R.layout.activity_adv;
    }

    @Override
    public void initView() {

    }

    public void updateSecond(int second) {
        // Skips the update when the countdown label isn't bound.
        if (tvSecond != null) {
            tvSecond.setText(second + "");
        }
    }

    @Override
    public void initData() {
        // The presenter must exist before the first tick is posted, because the handler reads its
        // counts.
        mPresenter = new AdvPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

        // 启动倒计时
        handler.sendMessageDelayed(handler.obtainMessage(-1), 10);
    }

    public void toNextActivity() {
        // The result code is set before finish so that a caller which started this screen for a
        // result receives it.
        setResult(SplashActivity.Result_Code);
        finish();
    }

    @Override
    @OnClick({R.id.layout_skip, R.id.iv_advertising})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_skip:
                // Clearing the flag stops the handler from reposting, so no later tick can call
                // toNextActivity a second time.
                mPresenter.setContinueCount(false);
                toNextActivity();

                break;

            case R.id.iv_advertising:
                // 跳转到广告页面
                AdvBean advInfo = SPUtils.getInstance().getData(mContext, "advInfo", AdvBean.class);
                // A missing stored ad or a link that fails isUrl is only logged; the screen and
                // the countdown carry on.
                if (advInfo == null || !mPresenter.isUrl(advInfo.getTz_url())) {
                    Log.e(TAG, "外连 网址错误！");
                } else {
                    Intent intent = new Intent(mContext, WebShowActivity.class);
                    intent.putExtra("title", advInfo.getName());
                    intent.putExtra("url", advInfo.getTz_url());
                    nextActivity(intent, false);
                }
                break;

            default:
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The label is updated before counting, so the ticks show 5, 4, 3, 2, 1; on the fifth
            // tick countNum raises timeCount to 5, which ends the screen about 4 s after the
            // start.
            updateSecond(mPresenter.getInitTimeCount() - mPresenter.getTimeCount());
            mPresenter.countNum();
            if (mPresenter.isContinueCount()) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
//        在Activity销毁前，移除所有Handler消息
        handler.removeCallbacksAndMessages(null);
    }
}
