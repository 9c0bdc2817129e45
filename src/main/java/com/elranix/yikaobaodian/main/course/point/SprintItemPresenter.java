/*
 * Drives the screen that lists sprint videos for one chapter and opens the player for a tapped
 * entry. The constructor reads the "name" and "type" extras from the launching intent, and the
 * activity then calls initData, setAdapter and setOnListener. setAdapter must come before
 * setOnListener, because setOnListener registers on the adapter that setAdapter builds. sprintList
 * fetches the chapter's entries, stores them in the model and refreshes that same adapter. A tap
 * sends the whole list, the tapped index and the course type to VideoPlayActivity.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.SprintListBean;
import com.elranix.yikaobaodian.main.course.adapters.SprintListAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.List;

public class SprintItemPresenter extends BasePresenter {

    /**
     * Chapter name taken from the "name" extra; it is null if the launcher did not set it.
     */
    public String name;

    private SprintItemActivity mContext;

    private SprintItemModel mModel;

    private SprintListAdapter listAdapter;

    /**
     * Defaults to 0 when the "type" extra is absent, and is forwarded unchanged to the player.
     */
    private int type;//当前课程类型

    public SprintItemPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SprintItemActivity) mContext;
        mModel = new SprintItemModel(mContext);

        Intent intent = mContext.getIntent();
        name = intent.getStringExtra("name");

        type = intent.getIntExtra("type", 0);
    }

    public void initData() {

        mContext.title.setText("冲刺加血包");
        mContext.item.setVisibility(View.GONE);

    }

    @Override
    public void setAdapter() {
        listAdapter = new SprintListAdapter(mModel.getListData().size(), mModel.getListData());
        mContext.sprintList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.sprintList.setAdapter(listAdapter);
    }

    @Override
    public void setOnListener() {

        mContext.back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The list is read from the model at tap time, so the position indexes whatever data
        // sprintList stored most recently.
        listAdapter.setListener((view,position) -> {


            List<SprintListBean.ResultBean> data = mModel.getListData();

            SensersAnalyticsUntil.addButtonLocationId(view, data.get(position).getVideoName(), Constants.LOCATION_TYPE, data.get(position).getId());

            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("position", position);
            // The cast needs the model's list to be Serializable at runtime, otherwise a
            // ClassCastException is thrown here. The player receives the full list together with
            // the tapped index.
            intent.putExtra("data", (Serializable) data);
            mContext.nextActivity(intent, false);
        });

    }

    /**
     * 冲刺加血包二级目录
     *
     * @param chapterID
     */
    protected void sprintList(String chapterID) {
        ExaReq.getInstance().getService(ExaApi.class).sprintList(loginBean.getAppID(),
                loginBean.getGuid(), chapterID)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<SprintListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SprintListBean> sprintListBeanBaseBean) {
                        // Status 200 replaces the model data and rebinds, 401 logs the user out,
                        // and any other status shows the server message. Transport errors reach
                        // onFailure and are only logged, so the current list stays in place.
                        if (sprintListBeanBaseBean.getStatus() == 200) {
                            mModel.setListData(sprintListBeanBaseBean.getData());
                            listAdapter.setNewData(mModel.getListData());
                            // Clears the RecyclerView's child views and reattaches the adapter, so
                            // every row is rebuilt from the new data.
                            mContext.sprintList.removeAllViews();
                            mContext.sprintList.setAdapter(listAdapter);
                        } else if (sprintListBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, sprintListBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get sprint video list is error:\n" + e.toString());
                    }
                }));
    }
}
