/*
 * Loads the review playback catalogue and sends a tap either straight to the video player or to a
 * second-level list. setAdapter must run first, because it reads the course type from the intent's
 * "data" extra and creates the adapter that setOnListener and videoCatalogue use. The model's list
 * is shared with the adapter, so a tapped position indexes both. The type read in setAdapter
 * decides both the request and where a tap leads.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.ReviewReplayBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.course.adapters.ReviewReplyFirstAdapter;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewReplyPresenter extends BasePresenter {
    private ReviewReplyFirstAdapter mAdapter;
    private ReviewReplyActivity mContext;
    private ReviewReplyModel mModel;
    /**
     * Holds the course type from the launching intent. It is set in setAdapter, sent as the
     * request's type, and it picks the click branch.
     */
    private int type;

    public ReviewReplyPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ReviewReplyActivity) mContext;
        mModel = new ReviewReplyModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        // The launching intent must carry a CourseBean under "data"; without it, courseBean is
        // null and getType throws.
        CourseBean courseBean = (CourseBean) mContext.getIntent().getSerializableExtra("data");
        type = courseBean.getType();
        mContext.tvTitle.setText(Constants.LOCATION_TITLE);
        mAdapter = new ReviewReplyFirstAdapter(new LinearLayoutHelper(), mModel.getData());
        mContext.rvChapter.setAdapter(mAdapter);
        mContext.rvChapter.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void setOnListener() {
        mAdapter.setListener((view, position) -> {
            SensersAnalyticsUntil.addButtonLocationIdTitle(view,mModel.getData().get(position).getVideoName(),Constants.LOCATION_TYPE,
                    mModel.getData().get(position).getId(),mContext.tvTitle.getText().toString());
            // For type 8, the whole catalogue is rebuilt as a single chapter of name entries and
            // sent to the player, with the tapped entry marked selected.
            if (type == 8) {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                List<ExamVideoListBean.ChildsBean.NamesBean> mListNames = new ArrayList<>();
                ExamVideoListBean.ChildsBean childsBean = new ExamVideoListBean.ChildsBean();
                childsBean.setChapterName(Constants.LOCATION_TITLE);
                // Each catalogue entry becomes one name entry in the same order, so position still
                // points at the tapped video. setNames receives the same growing list on every
                // pass.
                for (FreeVideoDoubleBean bean : mModel.getData()) {
                    ExamVideoListBean.ChildsBean.NamesBean namesBean = new ExamVideoListBean.ChildsBean.NamesBean();
                    namesBean.setSummary(bean.getVideoName());
                    namesBean.setVideoCode(bean.getVideoCode());
                    namesBean.setVideoPlayPermission(bean.getVideoPlayPermission());
                    namesBean.setId(bean.getId());
                    namesBean.setIsKey(0);
                    namesBean.setSelected(false);
                    mListNames.add(namesBean);
                    childsBean.setNames(mListNames);
                }
                // Only the tapped entry ends up selected, because every entry was created with
                // selected set to false just above.
                childsBean.getNames().get(position).setSelected(true);
                intent.putExtra("type", type);
                intent.putExtra("childPosition", position);
                intent.putExtra("data", childsBean);
                mContext.nextActivity(intent, false);
            } else {
                // Any other type opens the second-level screen with a copy of the tapped entry's
                // videos, the current title and the entry itself. The cast needs
                // FreeVideoDoubleBean to be Parcelable at runtime.
                ArrayList<FreeVideoBean> mList = new ArrayList<>(mModel.getData().get(position).getVideoResult());
                Intent intent = new Intent(mContext, ReviewReplySecondActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", mContext.tvTitle.getText().toString());
                intent.putParcelableArrayListExtra("bean", mList);
                intent.putExtra("beanAll", (Parcelable) mModel.getData().get(position));
                mContext.nextActivity(intent, false);
            }
        });
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A bookID of -1 requests the top level with hierarchy 0; any other value adds bookID and
     * hierarchy 1. The type must already be set by setAdapter, otherwise its default of 0 is sent.
     */
    protected void videoCatalogue(int bookID) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());
        paramMap.put("type", type);
        if (bookID != -1) {
            paramMap.put("bookID", bookID);
            paramMap.put("hierarchy", 1);
        } else {
            paramMap.put("hierarchy", 0);
        }
        VideoReq.getInstance()
                .getService(VideoApi.class)
                .videoCatalogueReviewReply(paramMap)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ReviewReplayBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReviewReplayBean> replayBeanBaseBean) {
                        // Status 200 refills the shared list and resets the adapter. 401 opens the
                        // login screen in a new, cleared task so no earlier screen stays behind
                        // it. Any other status shows the server's message.
                        if (replayBeanBaseBean.getStatus() == 200) {
                            mModel.setData(replayBeanBaseBean.getData());
                            mAdapter.setNewData(mModel.getData());
                        } else if (replayBeanBaseBean.getStatus() == 401) {
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            ToastUtil.centerToast(mContext, replayBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a failure the error is only logged, and the previous list stays on
                        // screen.
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }
}
