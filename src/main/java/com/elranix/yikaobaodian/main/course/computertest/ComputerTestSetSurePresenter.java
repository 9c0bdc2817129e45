/*
 * Handles the confirmation screen's two actions: the re-login row finishes the screen, and the
 * start row runs two chained requests. addComputerStatus sends the status from the intent for the
 * SpeakError module. Only a 200 reply calls clearSpecialTest, and its own 200 reply opens
 * AnswerCardComputerActivity with exam type "jk". A 401 at either step goes to LogoutUtil, other
 * statuses show the server message, and network failures show a retry toast.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elranix.yikaobaodian.answercardcomputer.AnswerCardComputerActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：机考确认页面逻辑处理
 */
public class ComputerTestSetSurePresenter extends BasePresenter {

    private ComputerTestSetSureActivity mContext;

    public ComputerTestSetSurePresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ComputerTestSetSureActivity) mContext;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        mContext.llLoginAgain.setOnClickListener(view -> {
            // Finishing is the whole action; no request is sent.
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.llExamStart.setOnClickListener(view -> {
            addComputerStatus();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void addComputerStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("moduleName", "SpeakError");
        map.put("guid", loginBean.getGuid());
        // Defaults to 0 when the intent carries no status, which is the case on the VIP
        // start-button path.
        map.put("status", mContext.getIntent().getIntExtra("status",0));
        ExaReq.getInstance().getService(ExaApi.class)
                .addComputerStatus(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean chapterBeanBaseBean) {
                        if (chapterBeanBaseBean.getStatus() == 200) {
                            // The clear request runs only after the status is saved, so the exam
                            // screen never opens if saving fails.
                            clearSpecialTest();
                        } else if (chapterBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            // Any other status shows the server's message and stops the chain.
                            ToastUtil.centerToast(mContext, chapterBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "获取章节目录数据" + e.toString());
                        ToastUtil.centerToast(mContext, "网络请求失败，请重试");
                    }
                }));
    }

    /**
     * Sent with the app's English name rather than its ID, and only after addComputerStatus
     * succeeds; its reply decides whether the exam opens.
     */
    private void clearSpecialTest() {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("type", 1);
        map.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .clearSpecialTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // The exam screen receives fixed extras: simulation ID 1480 and a
                            // title string with a set admission and seat number. It also receives
                            // whatever Constants.LOCATION_TITLE holds, which the guide screen's
                            // video button sets.
                            Intent intent = new Intent(mContext, AnswerCardComputerActivity.class);
                            intent.putExtra("examType", "jk");
                            intent.putExtra("simulationID", 1480);
                            intent.putExtra("title", "准考证号：1001 座位号：1");
                            intent.putExtra("location", Constants.LOCATION_TITLE);
                            mContext.nextActivity(intent, false);
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    // A failure here is logged and shown as a toast, and the exam screen
                    // does not open.
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "清除专项练习" + e.toString());
                        ToastUtil.centerToast(mContext, "网络请求失败，请重试");
                    }
                }));
    }
}
