/*
 * Connects the first mock video list screen to the video service and to the player. The activity
 * must call setAdapter before setOnListener, since the click listener is attached to the adapter
 * created there. videoLists must come after both, because its callback pushes data into that
 * adapter. The model's list is shared by the adapter and the click handler, so a tapped position
 * indexes the same item in both.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.VideoRListAdapter;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstMockVideoListPresenter extends BasePresenter {
    private FirstMockVideoListActivity mContext;
    private FirstMockVideoListModel mModel;
    private VideoRListAdapter videoAdapter;

    public FirstMockVideoListPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (FirstMockVideoListActivity) mContext;
        mModel = new FirstMockVideoListModel(mContext);
    }

    @Override
    public void setAdapter() {
        // The page title depends on the logged-in app name: these six names get one label and
        // every other name gets the else label.
        if (loginBean.getAppEName().equals("ZC_ZGHS_YTMJ") || loginBean.getAppEName().equals("ZC_HLXHS_YTMJ") || loginBean.getAppEName().equals("ZC_ZGHSNKHL_YTMJ")
                || loginBean.getAppEName().equals("ZC_ZGHSWKHL_YTMJ") || loginBean.getAppEName().equals("ZC_ZGHSFKHL_YTMJ") || loginBean.getAppEName().equals("ZC_ZGHSEKHL_YTMJ")) {
            mContext.tvTitle.setText("一模历年真题课");
        } else {
            mContext.tvTitle.setText("一模练讲评");
        }
        // The adapter is built over the model's own list, so clearing and refilling that list
        // changes what the adapter shows.
        videoAdapter = new VideoRListAdapter(mModel.getVideoData());
        mContext.videoList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.videoList.setAdapter(videoAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        videoAdapter.setListener((view, position) -> {
            SensersAnalyticsUntil.addButtonTitleLocation(view,mModel.getVideoData().get(position).getVideoName(),mContext.tvTitle.getText().toString(), 10);
            List<FreeVideoBean> data = mModel.getVideoData();
            // The tapped item is flagged as selected in the shared list before the whole list is
            // sent, so the player receives it with this flag set.
            data.get(position).setSelect(true);
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra("type", 10);
            intent.putExtra("position", position);
            // The full list and the tapped index are passed, so the player can reach the other
            // videos. The intent can only be parceled if the list and its items are serializable.
            intent.putExtra("data", (Serializable) data);
            intent.putExtra("bookName", mContext.getIntent().getStringExtra("bookName"));
            mContext.nextActivity(intent, true);
        });
    }

    /**
     * Asks the video service for entries of type 3 for the given book, identified by the logged-in
     * user's app ID and guid.
     */
    protected void videoLists(String bookName) {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("type",  3);
        map.put("guid", loginBean.getGuid());
        map.put("bookName", bookName);
        VideoReq.getInstance()
                .getService(VideoApi.class)
                .getMenus(map)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<FreeVideoBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<FreeVideoBean>> listBaseBean) {
                        // Status 200 replaces the model's list and resets the adapter with it, 401
                        // logs the user out, and any other status shows the server message as a
                        // toast.
                        if (listBaseBean.getStatus() == 200) {
                            mModel.setVideoData(listBaseBean.getData());
                            videoAdapter.setNewData(mModel.getVideoData());
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a network failure the error is only logged, so the list keeps what it
                        // showed before.
                        Log.e(TAG, "Get first mock video is error:\n" + e.toString());
                    }
                }));
    }
}
