/*
 * Drives the preparation grid. setAdapter binds an InterviewPrepareAdapter over the model's list
 * in a two-column vertical grid, getPrepare fetches all topics with no parameters and refreshes
 * the model and adapter, and setOnListener wires the back button and item clicks. A click opens
 * PrepareDetailActivity with the tapped index and the whole topic list, so the detail screen can
 * page through every topic. mAdapter is created only in setAdapter, which must come before the
 * other two calls.
 */
package com.fenvatec.interdefend.ui.prepare;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.adapter.InterviewPrepareAdapter;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.PrepareBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;

import java.util.List;

public class InterviewPreparePresenter extends BasePresenter {
    private final InterviewPrepareModel mModel;
    private InterviewPrepareAdapter mAdapter;
    private final InterviewPrepareActivity mContext;

    public InterviewPreparePresenter(Activity mContext) {
        super(mContext);
        this.mContext = (InterviewPrepareActivity) mContext;
        this.mModel = new InterviewPrepareModel(mContext);

    }

    @Override
    public void setAdapter() {
        mAdapter = new InterviewPrepareAdapter(mModel.getData(), mModel.getData().size());
        // Two columns fill row by row, so five topics take three rows, with a single cell in the
        // last row.
        mContext.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        mContext.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAdapter.setListener(index -> {
            Intent intent = new Intent(mContext, PrepareDetailActivity.class);
            intent.putExtra("position", index);
            // The full list is sent, not just the tapped item. PrepareDetailPresenter reads it
            // back under "data" and uses the index from "position" as its start page.
            intent.putParcelableArrayListExtra("data", mModel.getData());
            mContext.nextActivity(intent, false);
        });
    }

    public void getPrepare() {
        InterViewReq.getInstance()
                .getService(InterViewApi.class)
                .getPrepare()
                .compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PrepareBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PrepareBean>> data) {
                        Gson gson = new Gson();
                        Log.e(TAG, "getPrepare" + gson.toJson(data));
                        mModel.setData(data.getData());
                        // The adapter receives the model's own list after it has been refilled.
                        mAdapter.setNewData(mModel.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only logged. On the first load the grid stays empty.
                        Log.e(TAG, "getPrepare error:" + e.toString());
                    }
                }));
    }

}
