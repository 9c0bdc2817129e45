/*
 * Drives a two-level screen in one RecyclerView: the first-level menu and, after a menu row is
 * tapped, that chapter's videos. Levels are switched by swapping adapters. setAdapter must run
 * before setOnListener, because the listeners attach to adapters created there. Tapping a menu row
 * calls videoLists, and a successful reply puts the video adapter in place. Tapping a video opens
 * VideoPlayActivity. back() returns from videos to the menu, or else closes the screen. Both
 * requests treat status 200 as data, 401 as a logout and anything else as a toast of the server
 * message; network failures are only logged.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.VideoFirstMenuBean;
import com.elranix.yikaobaodian.main.course.adapters.FirstMenuAdapter;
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

public class Teacher2ExamPresenter extends BasePresenter {

    private Teacher2ExamActivity mContext;
    private Teacher2ExamModel mModel;
    private CourseBean courseBean;

    private FirstMenuAdapter fistMenuAdapter;
    private VideoRListAdapter videoAdapter;

    public Teacher2ExamPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (Teacher2ExamActivity) mContext;
        mModel = new Teacher2ExamModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        // The launching intent must carry a CourseBean under "data"; the title and the "type"
        // passed to the player both come from it.
        courseBean = (CourseBean) mContext.getIntent().getSerializableExtra("data");
        mContext.title.setText(courseBean.getGnd_name());
        SensersAnalyticsUntil.addPageView(mContext, mContext.title.getText().toString());
        // The adapter wraps the model's menu list, which stays empty until getFirstMenu succeeds
        // and refills that same list.
        fistMenuAdapter = new FirstMenuAdapter(mModel.getMenuData());
        mContext.videoList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.videoList.setAdapter(fistMenuAdapter);

        // Created now so setOnListener can attach to it, but it is shown only after videoLists
        // gets a 200 reply.
        videoAdapter = new VideoRListAdapter(mModel.getVideoData());
    }

    @Override
    public void setOnListener() {
        mContext.back.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Position i indexes the model's menu list, and that entry's chapterMenu string becomes
        // the "chapters" request parameter.
        fistMenuAdapter.setListener(i -> videoLists(mModel.getMenuData().get(i).getChapterMenu()));
        videoAdapter.setListener((v, i) -> {
            // The row is marked selected in the shared list before sending. The whole list and the
            // position go to the player, so it gets the full chapter. The model's list is an
            // ArrayList, which is why the Serializable cast holds.
            List<FreeVideoBean> data = mModel.getVideoData();
            data.get(i).setSelect(true);
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra("type", courseBean.getType());
            intent.putExtra("position", i);
            intent.putExtra("data", (Serializable) data);
            mContext.nextActivity(intent, false);
        });
    }

    protected void getFirstMenu() {
        // The first-level menu is requested with a fixed type of 4 plus the app, guid and user IDs
        // from the inherited loginBean.
        VideoReq.getInstance().getService(VideoApi.class).getMenusFirst(loginBean.getAppID(), loginBean.getGuid(), 4, loginBean.getUserID())
        .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoFirstMenuBean>>() {
            @Override
            public void onSuccess(BaseBean<VideoFirstMenuBean> bean) {
                if (bean.getStatus() == 200) {
                    // The model is refilled first; the adapter then gets the same list back.
                    mModel.setMenuData(bean.getData());
                    fistMenuAdapter.setNewData(mModel.getMenuData());
                } else if (bean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get first menu is error:\n" + e.toString());
            }
        }));
    }

    protected void videoLists(String bookName) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("appID", loginBean.getAppID());
        // Uses the same fixed type 4 as the first-menu request, but no user ID.
        parmas.put("type", 4);
        parmas.put("guid", loginBean.getGuid());
        parmas.put("chapters", bookName);
        VideoReq.getInstance().getService(VideoApi.class).getMenus(parmas)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<FreeVideoBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<FreeVideoBean>> bean) {
                        if (bean.getStatus() == 200) {
                            mModel.setVideoData(bean.getData());
                            videoAdapter.setNewData(mModel.getVideoData());
                            // Clears the menu rows before the video adapter takes over the same
                            // RecyclerView.
                            mContext.videoList.removeAllViews();
                            mContext.videoList.setAdapter(videoAdapter);
                        } else if (bean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get first mock video is error:\n" + e.toString());
                    }
                }));
    }

    protected void back(){
        // An identity check on the attached adapter decides the level: videos shown means go back
        // to the menu, otherwise the activity finishes.
        if (mContext.videoList.getAdapter() == videoAdapter){
            mContext.videoList.removeAllViews();
            mContext.videoList.setAdapter(fistMenuAdapter);
        }else
            mContext.finish();
    }
}
