/*
 * Drives a screen that browses a nested chapter tree, tracks the user's drill-down path, and opens
 * answer or review screens for leaf chapters. A full load runs two requests in order: statistics
 * go into the model first, then the chapter tree, which is pushed to the adapter. Taps on a leaf
 * chapter behave differently for VIP and other users. Taps on a leaf's chapter row merge the
 * statistics into that level and fetch a note count before showing a review popup. back() pops the
 * path and reloads the data, so the adapter keeps showing the level the path points to.
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.bank.adapters.ChapterAdapter;
import com.elranix.yikaobaodian.main.bank.chapter.ChapterMockActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.ReviewPopWindow;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LNZTPresenter extends BasePresenter implements LNZTContract.Presenter {
    
    /**
     * Shared store for the chapter tree, the per-chapter statistics, the chapter ID and title
     * lists passed to the answer card, and the error, note and favourite result sets.
     */
    private LNZTModel mModel;
    private LNZTActivity mContext;
    private ChapterAdapter adapter;
    /**
     * Sent as request parameters by noteTestNumber, errorTest, noteTest and getFav. Nothing in
     * this class reassigns curPage or oldFirst, so every such request asks for page 0 with
     * oldFirst 0.
     */
    private int curPage = 0;
    private int oldFirst = 0;
    private final AlertDialog dialog;
    /**
     * Positions tapped from the root down to the level the adapter now shows. For example, tapping
     * root item 2 and then that item's child 0 gives [2, 0]. An empty list means the root level is
     * shown.
     */
    public LinkedList<Integer> listIndex = new LinkedList<>();
    
    /**
     * The Activity must be an LNZTActivity, or the cast throws ClassCastException. The loading
     * dialog is created once here and is dismissed when the statistics or chapter request ends.
     */
    public LNZTPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (LNZTActivity) mContext;
        mModel = new LNZTModel(this.mContext);
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }
    
    @Override
    public void setAdapter() {
        adapter = new ChapterAdapter(mModel.getData().size(), mModel.getData(), moduleInfoX.getBaseTest());
        mContext.mockList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mockList.setAdapter(adapter);
    }
    
    @Override
    public void setOnListener() {
        // The position refers to the list the adapter currently shows, so the matching list has to
        // be rebuilt from the root on every tap before it can be indexed.
        adapter.setListener((v, position) -> {
            List<ChapterMenuBean.ChildsBean> data = mModel.getData();
            // 按 listIndex 记录的路径逐级进入当前显示的子列表
            if (!listIndex.isEmpty()) {
                // An entry on the path whose children are null is skipped, so the walk stops
                // descending there instead of failing.
                for (int i = 0; i < listIndex.size(); i++) {
                    if (data.get(listIndex.get(i)).getChilds() != null) {
                        data = data.get(listIndex.get(i)).getChilds();
                    }
                }
            }
            // A node with children is a folder: its position is pushed onto the path and its
            // children replace the adapter contents. Only nodes without children reach the VIP and
            // launch logic.
            if (data.get(position).getChilds() != null) {
                listIndex.add(position);
                adapter.setNewData(data.get(position).getChilds());
            } else {
                if (moduleInfoX.getBaseTest().getIsVip()) {
                    // The chapter row opens the review popup. Any other clickable view in the item
                    // launches the answer card directly.
                    if (v.getId() == R.id.rl_chapter) {
                        List<ChapterMenuBean.ChildsBean> finalData = data;
                        List<ChapterStatisticsBean> mData = mModel.getStatisticsData();
                        // Copies counts onto every sibling at this level whose ID equals a
                        // statistics entry's cptID. If two entries share a cptID, the later one
                        // wins. The note count set here is replaced afterwards by the one that
                        // noteTestNumber fetches.
                        for (ChapterMenuBean.ChildsBean child : finalData) {
                            for (ChapterStatisticsBean statisticsBean : mData) {
                                if (child.getID() == statisticsBean.getCptID()) {
                                    child.setTestErrorNum(statisticsBean.getTestErrorNum());
                                    child.setFavNum(statisticsBean.getFavNum());
                                    child.setNoteNum(statisticsBean.getNoteNum());
                                }
                            }
                        }
                        noteTestNumber(finalData.get(position).getID(), finalData.get(position), v);
                    } else {
                        // Cleared first because the setters append. Without this, repeated taps
                        // would keep growing the lists.
                        mModel.getChapterIDList().clear();
                        mModel.getChapterTitle().clear();
                        // The lists hold every chapter at the shown level, in adapter order. For
                        // example, three leaves with a tap on the second give chapterIDList [id0,
                        // id1, id2] together with position 1. That lets the answer card know which
                        // chapter in the list it opened on.
                        for (ChapterMenuBean.ChildsBean bean : adapter.getData()) {
                            mModel.setListChapterID(bean.getID());
                            mModel.setListTitle(bean.getName());
                        }
                        Intent intent = new Intent(mContext, AnswerCardActivity.class);
                        intent.putExtra("title", data.get(position).getName());
                        intent.putExtra("cptID", data.get(position).getID());
                        intent.putExtra("lock", data.get(position).getLock());
                        intent.putExtra("examType", "lnzt");
                        intent.putIntegerArrayListExtra("chapterIDList", mModel.getChapterIDList());
                        intent.putStringArrayListExtra("titleList", mModel.getChapterTitle());
                        intent.putExtra("position", position);
                        intent.putExtra("location", "历年真题");
                        mContext.nextActivity(intent, false);
                    }
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            }
        });
        
        // Visitors get a hint dialog whose action restarts at quick login in a fresh task. Other
        // users go to the purchase screen.
        mContext.buy.setOnClickListener(view -> {
            if (loginBean.isVisitor()) {
                SlipDialog.getInstance().visitorHint(mContext, view1 -> mContext.nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                mContext.nextActivity(BuyClassActivity.class, false);
            }
            // Reports the click to the analytics helper after navigation has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        
    }
    
    @Override
    public void chapterData() {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance().getService(ExaApi.class).chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> response) {
                        if (response.getStatus() == 200) {
                            mModel.setData(response.getData());
                            adapter.setNewData(mModel.getData());
                            // An empty tree still replaces the adapter data. The hint is only
                            // shown, never hidden again by this method.
                            if (mModel.getData().isEmpty()) {
                                mContext.hint.setVisibility(View.VISIBLE);
                                mContext.hint.setText("暂无历年真题");
                            }
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                        // Dismissed after each status branch, including 401 and error messages, so
                        // the dialog cannot stay open once a response arrives.
                        dialog.dismiss();
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "获取章节目录数据" + e.toString());
                    }
                }));
    }
    
    /**
     * Reloads the chapter tree into the model only. Neither the adapter nor the dialog is touched.
     */
    public void chapterData2() {
        chapterData2(null);
    }
    
    /**
     * The callback runs only on status 200, after the model holds the new tree. On 401, other
     * statuses or failure it is never called.
     */
    private void chapterData2(Runnable onLoaded) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance().getService(ExaApi.class).chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> response) {
                        if (response.getStatus() == 200) {
                            mModel.setData(response.getData());
                            if (onLoaded != null) onLoaded.run();
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "获取章节目录数据" + e.toString());
                    }
                }));
    }
    
    @Override
    public void userStatistics() {
        ExaReq.getInstance().getService(ExaApi.class).statistics(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChapterStatisticsBean>> response) {
                        if (response.getStatus() == 200) {
                            mModel.setStatisticsData(response.getData());
                            chapterData();
                        } else if (response.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "4获取用户答题状态错误" + e.toString());
                    }
                }));
    }
    
    /**
     * A silent refresh with no loading dialog. It reloads statistics and then the tree, and
     * redisplays the level that listIndex points to when the reload finishes.
     */
    protected void upDateStatistics() {
        ExaReq.getInstance().getService(ExaApi.class).statistics(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChapterStatisticsBean>> response) {
                        if (response.getStatus() == 200) {
                            mModel.setStatisticsData(response.getData());
                            chapterData2(() -> {
                                // This walk runs once chapterData2 has stored the reloaded chapter
                                // data in the model.
                                List<ChapterMenuBean.ChildsBean> childsBeans = mModel.getData();
                                // The path is read when the callback runs, not when the refresh
                                // started, so a pop made by back() in the meantime is already
                                // reflected.
                                if (listIndex != null && listIndex.size() > 0) {
                                    for (int i = 0; i < listIndex.size(); i++) {
                                        childsBeans = childsBeans.get(listIndex.get(i)).getChilds();
                                    }
                                    adapter.setNewData(childsBeans);
                                } else {
                                    adapter.setNewData(childsBeans);
                                }
                            });
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "3获取用户答题状态错误" + e.toString());
                    }
                }));
    }
    
    /**
     * With an empty path the screen closes. Otherwise one level is popped and the statistics are
     * reloaded: at the level now shown, or at the root once the path is empty.
     */
    protected void back() {
        List<ChapterMenuBean.ChildsBean> data = mModel.getData();
        if (listIndex.size() > 1) {
            // The refresh starts before the pop, but its result arrives asynchronously. The lines
            // below show the parent level at once from the current tree, and the refresh later
            // replaces it with reloaded data for the same level.
            upDateStatistics();
            listIndex.remove(listIndex.size() - 1);
            for (int i : listIndex) data = data.get(i).getChilds();
            adapter.setNewData(data);
        } else if (listIndex.size() == 1) {
            listIndex.remove(0);
            // The buy button is hidden whenever the user returns to the root level.
            mContext.buy.setVisibility(View.GONE);
            // Reloads the statistics and then the root tree, which chapterData pushes to the
            // adapter while the loading dialog dismisses.
            userStatistics();
        } else {
            mContext.finish();
        }
    }
    
    /**
     * Fetches the chapter's notes only for their count, then opens the review popup for that
     * chapter anchored at the tapped view.
     */
    public void noteTestNumber(int cptID, ChapterMenuBean.ChildsBean finalData, View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        // The page size is fixed at 50 in each of the four query builders in this class.
        map.put("eachPageNum", 50);
        map.put("appEName", loginBean.getAppEName());
        map.put("queryTestInfo", 0);
        map.put("queryKnowledge", 0);
        map.put("cptID", cptID);
        map.put("oldFirst", oldFirst);
        ExaReq.getInstance().getService(ExaApi.class).noteTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> response) {
                        if (response.getStatus() == 200) {
                            int noteNum = response.getData().getCount();
                            finalData.setNoteNum(noteNum);
                            initPopWindow(finalData, v);
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            // Any status other than 200 or 401 still shows the popup, with a note
                            // count of zero. A transport failure only logs, so no popup appears.
                            finalData.setNoteNum(0);
                            initPopWindow(finalData, v);
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user notes is error:\n" + e.toString());
                    }
                }));
    }
    
    
    /**
     * Each popup entry, matched by view ID, starts a different action for the same chapter. Clicks
     * on other IDs do nothing.
     */
    private void initPopWindow(ChapterMenuBean.ChildsBean finalData, View v) {
        ReviewPopWindow.getInstance().showPopWindow(finalData, v, mContext, view -> {
            switch (view.getId()) {
                case R.id.c_layout_test:
                    Intent intent = new Intent(mContext, ChapterMockActivity.class);
                    intent.putExtra("cptID", finalData.getID());
                    // This entry sends examType "sjmk" to the mock screen, while the error, note
                    // and favourite lists send "wgzx" to the answer card.
                    intent.putExtra("examType", "sjmk");
                    mContext.nextActivity(intent, false);
                    break;
                case R.id.c_layout_wrong:
                    //错题重做
                    errorTest(finalData.getID());
                    break;
                case R.id.c_layout_restart:
                    //重新开始
                    clearChapterReply(finalData.getName(), finalData.getID(), finalData.getLock());
                    break;
                case R.id.c_layout_collected:
                    //收藏
                    getFav(finalData.getID());
                    break;
                case R.id.c_layout_note:
                    //笔记
                    noteTest(finalData.getID());
                    break;
            }
        });
    }
    
    /**
     * Loads the chapter's wrong answers into the model and opens the answer card on them at index
     * 0.
     */
    public void errorTest(int cptID) {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        map.put("appEName", loginBean.getAppEName());
        map.put("queryTestInfo", 0);
        map.put("queryKnowledge", 0);
        map.put("cptID", cptID);
        map.put("oldFirst", oldFirst);
        ExaReq.getInstance().getService(ExaApi.class).errorTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> response) {
                        if (response.getStatus() == 200) {
                            Gson gson = new Gson();
                            // Logs the whole response serialized as JSON at error level.
                            Log.e("错题", gson.toJson(response));
                            mModel.setDataError(response.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "错题重做");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataError());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "错题重做");
                            mContext.nextActivity(intent, false);
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get my error test is error:\n" + e.toString());
                    }
                }));
        
    }
    
    /**
     * Same query as errorTest but against the note endpoint. The results are stored as note data
     * before the answer card opens.
     */
    public void noteTest(int cptID) {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        map.put("appEName", loginBean.getAppEName());
        map.put("queryTestInfo", 0);
        map.put("queryKnowledge", 0);
        map.put("cptID", cptID);
        map.put("oldFirst", oldFirst);
        ExaReq.getInstance().getService(ExaApi.class).noteTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> response) {
                        if (response.getStatus() == 200) {
                            mModel.setDataNote(response.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "笔记");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataNote());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "笔记");
                            mContext.nextActivity(intent, false);
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user notes is error:\n" + e.toString());
                    }
                }));
    }
    
    /**
     * Same query again against the favourite endpoint. The results are stored as favourite data
     * and shown from index 0.
     */
    public void getFav(int cptID) {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        map.put("appEName", loginBean.getAppEName());
        map.put("queryTestInfo", 0);
        map.put("queryKnowledge", 0);
        map.put("cptID", cptID);
        map.put("oldFirst", oldFirst);
        ExaReq.getInstance().getService(ExaApi.class).getFav(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> response) {
                        if (response.getStatus() == 200) {
                            mModel.setDataFav(response.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "收藏");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataFav());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "收藏");
                            mContext.nextActivity(intent, false);
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user collect is error:\n" + e.toString());
                    }
                }));
    }
    
    /**
     * Asks the server to clear the user's answers for one chapter. After status 200, the
     * statistics and tree are refreshed at the current path level.
     */
    private void clearChapterReply(String name, int cptID, int lock) {
        ExaReq.getInstance().getService(ExaApi.class).clearChapterReply(loginBean.getAppID(), cptID, loginBean.getGuid(), 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.getStatus() == 200) {
                            upDateStatistics();
                        } else if (response.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, response.getMsg());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Clear chapter reply is error:\n" + e.toString());
                        // Unlike the other requests in this class, a transport failure here also
                        // shows a toast to the user.
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));
    }
    
}
