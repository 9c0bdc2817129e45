/*
 * Drives the simulation-history screen: it binds a list adapter to the owning activity's
 * RecyclerView, opens a detail screen for a tapped row, and fetches the user's history records
 * over the network into a HistoryModel. The model holds the list and the adapter is refreshed from
 * it, so setAdapter must run before setOnListener and before a getHistory response arrives, since
 * both use mAdapter.
 */
package com.fenvatec.interdefend.ui.simulation.history;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.adapter.HistoryAdapter;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.HistoryBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BasePresenter {

    private HistoryActivity mContext;
    private HistoryModel mModel;
    private HistoryAdapter mAdapter;

    public HistoryPresenter(Activity mContext) {
        super(mContext);
        // The cast requires the Activity passed in to be a HistoryActivity; any other activity
        // throws ClassCastException here.
        this.mContext = (HistoryActivity) mContext;
        mModel = new HistoryModel(mContext);
    }

    @Override
    public void setAdapter() {

        // The adapter starts on whatever list the model holds now; later loads replace it through
        // setNewData.
        mAdapter = new HistoryAdapter(mModel.getData(), mModel.getData().size());
        mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {

        //列表点击事件
        mAdapter.setListener((position) -> {

            Intent intent = new Intent(mContext, HistoryDetailActivity.class);
            // The row position indexes the model's current list, so the id sent as simulateId
            // belongs to the record shown at that row.
            intent.putExtra("simulateId",mModel.getData().get(position).getId());
            mContext.nextActivity(intent, false);
        });

        //返回按钮
        mContext.ivBack.setOnClickListener((view) -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    //获取历史记录
    public void getHistory(){

        Map<String, Object> map = new HashMap<>();
        // The request is keyed only by the user id taken from the inherited login bean.
        map.put("userId", loginBean.getUserID());
        InterViewReq
                .getInstance()
                .getService(InterViewApi.class)
                .getHistory(map)
                .compose(InterViewReq
                        .getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<HistoryBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<HistoryBean>> data) {

                                // The response list replaces the model's data first, then the
                                // adapter is pointed at that same list.
                                mModel.setData(data.getData());
                                mAdapter.setNewData(mModel.getData());

                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        })
                );
    }

}
