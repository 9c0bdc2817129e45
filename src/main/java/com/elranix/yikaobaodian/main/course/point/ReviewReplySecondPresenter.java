/*
 * Shows the list of videos handed over by the launching screen and opens the player or a practice
 * screen when tapped. setAdapter reads the intent extras into mList, dataBean and type, sets the
 * title and exam row, and creates the adapter. setOnListener then wires the back button, list taps
 * and the exam row, so it must run after setAdapter. videoCatalogue requests catalogue data with
 * the stored type and hands a successful result to the model.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.ReviewReplayBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.main.course.adapters.ReviewReplySecondAdapter;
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
import java.util.Objects;

public class ReviewReplySecondPresenter extends BasePresenter {
    /**
     * Created in setAdapter and null until then, so setOnListener must not be called first.
     */
    private ReviewReplySecondAdapter mAdapter;
    /**
     * Holds the videos from the "bean" extra; the adapter shows this same list, and the tap
     * handler rebuilds the player's list from it.
     */
    private List<FreeVideoBean> mList = new ArrayList<>();
    private FreeVideoDoubleBean dataBean = null;
    /**
     * The intent "type" extra, 0 when absent; it picks the exam row label, is forwarded to the
     * player and is sent with videoCatalogue.
     */
    private int type;
    private ReviewReplySecondActivity mContext;
    private ReviewReplySecondModel mModel;

    public ReviewReplySecondPresenter(Activity mContext) {
        super(mContext);
        // The cast throws ClassCastException unless the presenter is built from a
        // ReviewReplySecondActivity, whose views it uses directly.
        this.mContext = (ReviewReplySecondActivity) mContext;
        mModel = new ReviewReplySecondModel(mContext);
    }

    @Override
    public void setAdapter() {
        // Cleared before refilling so that a repeated call does not duplicate entries.
        mList.clear();
        // requireNonNull makes a missing "bean" extra fail here at once with NullPointerException.
        mList.addAll(Objects.requireNonNull(mContext.getIntent().getParcelableArrayListExtra("bean")));
        dataBean = mContext.getIntent().getParcelableExtra("beanAll");
        type = mContext.getIntent().getIntExtra("type",0);
        mContext.tvTitle.setText(mContext.getIntent().getStringExtra("title"));
        // Only types 2 and 7 show the exam row, each with its own label; any other value hides it.
        switch (type) {
            case 2:
                mContext.llExam.setVisibility(View.VISIBLE);
                mContext.tvExam.setText(mContext.getString(R.string.special_practice));
                break;
            case 7:
                mContext.llExam.setVisibility(View.VISIBLE);
                mContext.tvExam.setText(mContext.getString(R.string.special_practice_zd));
                break;
            default:
                mContext.llExam.setVisibility(View.GONE);
                break;
        }
        mAdapter = new ReviewReplySecondAdapter(new LinearLayoutHelper(), mList);
        mContext.rvChapter.setAdapter(mAdapter);
        mContext.rvChapter.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Builds a one-chapter structure that mirrors every entry of mList, copying the name as
        // summary, the code, permission, id and progress fields, with isKey 0 and nothing
        // selected, then marks the tapped index. Example: tapping position 1 of three videos sends
        // three names with index 1 selected and childPosition 1.
        mAdapter.setListener((view, position) -> {
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            SensersAnalyticsUntil.addButtonLocationIdTitle(view, mList.get(position).getVideoName(), Constants.LOCATION_TYPE,
                    mList.get(position).getId(), mContext.tvTitle.getText().toString());
            List<ExamVideoListBean.ChildsBean.NamesBean> mListNames = new ArrayList<>();
            ExamVideoListBean.ChildsBean childsBean = new ExamVideoListBean.ChildsBean();
            childsBean.setChapterName(dataBean.getChapterMenu());
            for (FreeVideoBean bean : mList) {
                ExamVideoListBean.ChildsBean.NamesBean namesBean = new ExamVideoListBean.ChildsBean.NamesBean();
                namesBean.setSummary(bean.getVideoName());
                namesBean.setVideoCode(bean.getVideoCode());
                namesBean.setVideoPlayPermission(bean.getVideoPlayPermission());
                namesBean.setId(bean.getId());
                namesBean.setIsKey(0);
                namesBean.setSelected(false);
                namesBean.setPercent(bean.getPercent());
                namesBean.setProgress(bean.getProgress());
                namesBean.setTotalProgress(bean.getTotalProgress());
                mListNames.add(namesBean);
                childsBean.setNames(mListNames);
            }
            // Runs after the loop so that only the tapped entry ends up selected.
            childsBean.getNames().get(position).setSelected(true);
            intent.putExtra("type", type);
            intent.putExtra("childPosition", position);
            intent.putExtra("data", childsBean);
            intent.putExtra("specialBookID", dataBean.getChapterMenu());
            // Only type 2 adds typeMini 1; type 7 and other types leave it out.
            if (type == 2) {
                intent.putExtra("typeMini", 1);
            }
            mContext.nextActivity(intent,false);
        });
        // Opens the answer card for the chapter menu of the "beanAll" bean, which is passed as
        // specialBookID.
        mContext.llExam.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "专项练习题");
            intent.putExtra("examType", "zxzl");
            intent.putExtra("location","专项练习题");
            intent.putExtra("specialBookID", dataBean.getChapterMenu());
            mContext.nextActivity(intent,false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Sends appID, guid and the stored type. A bookID of -1 means no book, so no bookID is sent
     * and hierarchy is 0; any other value, such as 5, sends bookID 5 with hierarchy 1. Only
     * setAdapter sets type, so a call made earlier sends 0.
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
        VideoReq.getInstance().getService(VideoApi.class).videoCatalogueReviewReply(paramMap)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ReviewReplayBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReviewReplayBean> replayBeanBaseBean) {
                        // Status 200 passes the data to the model, 401 clears the task and opens
                        // login, and any other status shows the server message.
                        if (replayBeanBaseBean.getStatus() == 200) {
                            mModel.setData(replayBeanBaseBean.getData());
                        } else if (replayBeanBaseBean.getStatus() == 401) {
                            mContext.nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else {
                            ToastUtil.centerToast(mContext, replayBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network errors are only logged, and the screen is left unchanged.
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }
}
