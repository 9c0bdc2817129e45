/*
 * Drives the chapter-and-lesson list for one book. The constructor reads type and bookId from the
 * launching intent. setAdapter binds a VideoListAdapter over the model's list, and videoCatalogue
 * fills that list; after a successful load it chains videoPrevious to flag the last-watched
 * chapter and lesson. Lesson taps open VideoPlayExamActivity for members and hand others to
 * SlipDialog.doNotVip. setAdapter must run before setOnListener and before any catalogue response
 * arrives, because both use listAdapter. Each request treats status 200 as data, 401 as a logout
 * and anything else as a toast of the server message; transport failures are only logged.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.VideoPreviousBean;
import com.elranix.yikaobaodian.main.course.adapters.VideoListAdapter;
import com.elranix.yikaobaodian.main.course.videoplayexam.VideoPlayExamActivity;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class ExamPointDetailsPresenter extends BasePresenter {
    private ExamPointDetailsActivity mContext;
    private ExamPointDetailsModel mModel;
    public VideoListAdapter listAdapter;
    private Intent intent;
    private int type;
    /**
     * The -1 start value is replaced in the constructor by the intent extra, which yields 0 when
     * the extra is missing.
     */
    public int bookId = -1;

    public ExamPointDetailsPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ExamPointDetailsActivity) mContext;
        mModel = new ExamPointDetailsModel(this.mContext);
        intent = this.mContext.getIntent();

        // type is forwarded unchanged in both requests and in the player intent; a value of 1 also
        // changes the screen title below.
        this.type = intent.getIntExtra("type", 0);

        this.bookId = intent.getIntExtra("bookId", 0);

        if (type == 1){
            this.mContext.setTitle("考点精讲");
        }
    }

    /**
     * 填充适配器
     */
    @Override
    public void setAdapter() {
        // Hides the menu list and shows the lesson list, then builds the adapter over whatever
        // list getListData returns at this moment.
        mContext.videoMenu.setVisibility(View.GONE);
        mContext.videoList.setVisibility(View.VISIBLE);
        listAdapter = new VideoListAdapter(mContext, mModel.getListData(), 1);

        mContext.videoList.setAdapter(listAdapter);
    }

    /**
     * 设置监听事件
     */
    @Override
    public void setOnListener() {

        listAdapter.setListener((view, groupPosition, childPosition) -> {
            if (mModel.getIsVip() == 1) {
                // Clears the selected flag on every lesson in the tapped chapter, so afterwards
                // only the tapped lesson is selected there; other chapters keep their flags.
                for (int i = 0; i < mModel.getListData().get(groupPosition).getNames().size(); i++) {
                    mModel.getListData().get(groupPosition).getNames().get(i).setSelected(false);
                }

                mModel.getListData().get(groupPosition).getNames().get(childPosition).setSelected(true);
                SensersAnalyticsUntil.addButtonLocationId(view, mModel.getListData().get(groupPosition).getNames().get(childPosition).getSummary(), Constants.LOCATION_TYPE, mModel.getListData().get(groupPosition).getNames().get(childPosition).getId());
                Intent intent = new Intent(mContext, VideoPlayExamActivity.class);

                intent.putExtra("type", type);
                // The whole chapter bean is sent together with the tapped index within it, so the
                // player receives the chapter's full lesson list rather than a single lesson.
                intent.putExtra("data", mModel.getListData().get(groupPosition));

                intent.putExtra("childPosition", childPosition);

                intent.putExtra("bookId", bookId);

                mContext.nextActivity(intent, false);
            } else {
                SlipDialog.getInstance().doNotVip(mContext);
            }
        });


        mContext.back.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 获取目录
     */
    protected void videoCatalogue(int bookID) {

        // Builds the request from the inherited loginBean. A bookID of -1 sends hierarchy 0 and no
        // bookID; any other value, for example 7, sends bookID 7 with hierarchy 1.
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

        VideoReq.getInstance().getService(VideoApi.class)
                .videoCatalogue(paramMap)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> objectBaseBean) {
                        if (objectBaseBean.getStatus() == 200) {
                            mContext.videoMenu.setVisibility(View.GONE);
                            mContext.videoList.setVisibility(View.VISIBLE);
                            // The raw data object is handed to the model for conversion before the
                            // adapter is told to redraw.
                            mModel.setListData(objectBaseBean.getData());
                            listAdapter.notifyDataSetChanged();

                            // Chained here so the last-watched lookup marks the freshly loaded
                            // chapters rather than whatever the list held before.
                            videoPrevious();
                        } else if (objectBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, objectBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 返回键
     */
    protected void back() {
        mContext.finish();
    }


    /**
     * 上次看到
     */
    public void videoPrevious() {

        // Sent through ExaReq, unlike the catalogue, which uses VideoReq; the reply carries the
        // chapter ID and knowledge ID used for marking.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());

        ExaReq.getInstance().getService(VideoApi.class)
                .videoPrevious(paramMap)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoPreviousBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VideoPreviousBean> previousBean) {
                        if (previousBean.getStatus() == 200) {

                            if (previousBean.getData() != null) {
                                // The knowledge ID is stored in the model so the loop below can
                                // compare each lesson's id against it.
                                mModel.setNameID(previousBean.getData().getKnowledgeID());
                                for (ExamVideoListBean.ChildsBean bean : mModel.getListData()) {

                                    // Chapter IDs are strings, compared case-insensitively with
                                    // the numeric chapter ID turned into text; a null or empty
                                    // chapter ID never matches. Every chapter is reset here, so
                                    // only matching chapters end up checked.
                                    if (!TextUtils.isEmpty(bean.getChapterID()) && bean.getChapterID().equalsIgnoreCase(String.valueOf(previousBean.getData().getChapterID()))) {
                                        bean.setCheck(true);
                                    } else {
                                        bean.setCheck(false);
                                    }
                                    // Chapters with no lessons keep the chapter flag just set but
                                    // skip the lesson pass.
                                    if (bean.getNames() == null || bean.getNames().size() == 0) {
                                        continue;
                                    }
                                    for (int i = 0; i < bean.getNames().size(); i++) {
                                        // Every lesson is reset before the comparison, so it ends
                                        // up checked only when its id equals the stored knowledge
                                        // ID. With ID 42, only lessons whose id is 42 are checked,
                                        // in any chapter.
                                        bean.getNames().get(i).setCheck(false);
                                        if (bean.getNames().get(i).getId() == mModel.getNameID()) {
                                            bean.getNames().get(i).setCheck(true);
                                        }
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                            }
                        } else if (previousBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, previousBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }
}
