/*
 * Drives the practice list screen. setAdapter binds a PracticeAdapter over the model's list in a
 * vertical linear layout, setOnListener wires the back button and row clicks, and getPractice
 * fetches the chapters for the logged-in user and pushes them into the model and then the adapter.
 * setAdapter must run before setOnListener and before any fetch result arrives, since both use
 * mAdapter. A row click opens AnswerActivity with type 0 and that chapter's name and id.
 */
package com.fenvatec.interdefend.ui.practice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.adapter.PracticeAdapter;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.bean.PracticeBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.answer.AnswerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticePresenter extends BasePresenter {
    private PracticeActivity mContext;
    private PracticeModel mModel;
    private PracticeAdapter mAdapter;

    public PracticePresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PracticeActivity) mContext;
        this.mModel = new PracticeModel(mContext);
    }

    @Override
    public void setAdapter() {
        // At this point the model list is usually empty, so the size passed is 0.
        mAdapter = new PracticeAdapter(mModel.getData(), mModel.getData().size());
        mContext.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAdapter.setListener(index -> {
            Intent intent = new Intent(mContext, AnswerActivity.class);
            intent.putExtra("type", 0);
            // index is looked up in the model list, which holds the same items, in the same order,
            // as those handed to the adapter by setNewData.
            intent.putExtra("title", mModel.getData().get(index).getName());
            intent.putExtra("chapterId", mModel.getData().get(index).getId());
            mContext.nextActivity(intent, false);
        });
    }

    public void getPractice(){
        Map<String, Object> map = new HashMap<>();
        // The request body carries only the user id taken from loginBean.
        map.put("userId", loginBean.getUserID());
        InterViewReq.getInstance()
                .getService(InterViewApi.class)
                .getPractice(map)
                .compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PracticeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PracticeBean>> data) {
                        Gson gson = new Gson();
                        Log.e(TAG, "getPractice" + gson.toJson(data));
                        // The model list is cleared and refilled, then the adapter is given that
                        // same list reference.
                        mModel.setData(data.getData());
                        mAdapter.setNewData(mModel.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only logged, and whatever list was shown before stays on
                        // screen.
                        Log.e(TAG, "getPractice error:" + e.toString());
                    }
                }));
    }
}
