/*
 * Holds the splash ad's countdown state and decides when AdvActivity should leave. countNum is
 * called once per handler tick. Once timeCount reaches splashCount, it leaves at once when
 * offline, and otherwise reveals the ad and skip views. It also leaves when timeCount hits
 * initTimeCount, and each exit clears continueCount so that the handler stops.
 */
package com.elranix.yikaobaodian.adv;

import android.app.Activity;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.utils.Utils;

public class AdvPresenter extends BasePresenter implements AdvContract.Presenter{
    private BannerBean advBean;
    private int timeCount = 0;
    //广告显示停留时长
    private int splashCount = 0;
    //默认开屏时长
    private int initTimeCount = 5;

    private boolean continueCount = true;
    private AdvActivity mContext;

    public AdvPresenter(Activity mContext) {
        super(mContext);
        // The cast requires the caller to be an AdvActivity, since countNum and setAdImg reach its
        // views directly.
        this.mContext = (AdvActivity) mContext;
    }

    public boolean isContinueCount() {
        return continueCount;
    }

    public void setContinueCount(boolean continueCount) {
        this.continueCount = continueCount;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public int getInitTimeCount() {
        return initTimeCount;
    }

    @Override
    public void setAdapter() {
        getAdvResponse();
    }

    @Override
    public void setOnListener() {

    }

    public void getAdvResponse() {
    }

    public boolean isUrl(String str) {
        // Accepts a string that passes either Android's web-URL pattern or URLUtil's scheme check.
        return Patterns.WEB_URL.matcher(str).matches() || URLUtil.isValidUrl(str);
    }

    @Override
    public void countNum() {
        timeCount++;
        // 广告处理
        if (timeCount >= splashCount) {
            // 判断网络
            if (!Utils.isConnected(mContext)) {
                // With splashCount at 0 this check runs on every tick, so when offline the screen
                // closes on the first tick and the default end below is never reached.
                setContinueCount(false);
                mContext.toNextActivity();
                return;
            }
            if (mContext.ivadv != null && mContext.layoutSkip != null) {
                mContext.ivadv.setVisibility(android.view.View.VISIBLE);
                mContext.layoutSkip.setVisibility(android.view.View.VISIBLE);
            }
        }

        // 默认
        if (timeCount == initTimeCount) {
            setContinueCount(false);
            mContext.toNextActivity();
        }
    }

    /**
     * 设置广告图片
     *
     * @param img_url 图片url
     */
    @Override
    public void setAdImg(String img_url) {
        if (mContext != null && img_url != null && !"".equals(img_url)) {
            Glide.with(mContext).load(img_url).into(mContext.ivadv);
            Log.i(TAG, "adv_img loading success");
        }
    }

}
