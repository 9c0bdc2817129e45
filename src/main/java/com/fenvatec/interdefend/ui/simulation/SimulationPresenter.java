/*
 * Drives the simulation menu: back finishes the screen, the start entry opens
 * IntroductionActivity, and the history entry first asks the server for the user's answer history.
 * HistoryActivity opens only when that list has entries. An empty or missing list, or a failed
 * request, shows a centered toast instead.
 */
package com.fenvatec.interdefend.ui.simulation;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.HistoryBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.simulation.history.HistoryActivity;
import com.fenvatec.interdefend.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标题: 面试模拟
 */

public class SimulationPresenter extends BasePresenter {

    private SimulationActivity mContext;

    public SimulationPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SimulationActivity) mContext;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tvSimulation.setOnClickListener(view -> {
            mContext.nextActivity(IntroductionActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tVHistory.setOnClickListener(view -> {
            getHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The request carries only userId from loginBean. The returned list decides only whether to
     * navigate and is not passed on; HistoryActivity loads its data itself.
     */
    public void getHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginBean.getUserID());
        InterViewReq.getInstance().getService(InterViewApi.class)
                .getHistory(map)
                .compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<HistoryBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<HistoryBean>> data) {
                        Gson gson = new Gson();
                        Log.e(TAG, "onSuccess: " + gson.toJson(data));
                        // Null data and an empty list are treated alike: both show the no-records
                        // toast and stay on this screen.
                        if (data.getData() == null || data.getData().size() == 0) {
                            ToastUtil.centerToast(mContext, "您还没有答题记录");
                        }else {
                            mContext.nextActivity(HistoryActivity.class, false);
                        }


                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "onFailure: ", e);
                        // On any failure the user sees a toast and the screen does not change.
                        ToastUtil.centerToast(mContext, "获取答题记录失败");
                    }
                }));
    }
}
