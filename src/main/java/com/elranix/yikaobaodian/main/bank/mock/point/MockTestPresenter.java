/*
 * Drives the mock-test chapter screen. It first loads the user's per-chapter answer statistics and
 * then the chapter tree into a ChapterAdapter. Tapping an entry either opens its nested level or,
 * for a leaf and a VIP user, opens a review popup with wrong, favourite and note counts or
 * launches AnswerCardActivity. The nesting path is kept in listIndex, and the list, the tap
 * handler, back() and upDateStatistics all walk it from the top-level data to find the level on
 * screen. setAdapter must run before setOnListener and before any chapter data arrives, because
 * both use the adapter field. The popup actions share my_map and the popupWindow field.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MockTestPresenter extends BasePresenter implements MockTestContract.Presenter {
    /**
     * Holds the chapter tree and the statistics list, plus the ID and title lists that are handed
     * to AnswerCardActivity.
     */
    private MockTestModel mModel;
    /**
     * The constructor casts the given Activity, so passing anything other than a MockTestActivity
     * throws ClassCastException there.
     */
    private MockTestActivity mContext;
    private ChapterAdapter adapter;
    /**
     * Built once in the constructor. userStatistics dismisses it on failure or a non-200 status,
     * and on success leaves it to chapterData, which dismisses it on every outcome.
     */
    private final AlertDialog dialog;
    /**
     * Positions taken from the top-level list down to the level now shown; an empty list means the
     * top level is shown. Entries are only pushed for items whose child list is non-null.
     */
    private LinkedList<Integer> listIndex = new LinkedList<>();
    /**
     * Shared by all four popup-related requests and never cleared. Each request writes the same
     * nine keys, so the map always carries the parameters of the latest request.
     */
    private Map<String,Object> my_map = new HashMap<>();
    /**
     * The popup most recently built by showPopWindow. The request callbacks that dismiss it rely
     * on a popup having been shown first.
     */
    private PopupWindow popupWindow;
    /**
     * Neither field is changed in this class, so every request sends curPage 0 and oldFirst 0.
     */
    private int curPage = 0;
    private int oldFirst = 0;
    public MockTestPresenter(Activity mContext) {
        super(mContext);
        this.mContext=(MockTestActivity)mContext;
        // The model gets the cast activity and is created before the dialog, so mModel is ready
        // before any request can be made.
        mModel=new MockTestModel(this.mContext);
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {
        // The adapter starts with the model's current top-level data and the base test info from
        // moduleInfoX, and is replaced with new lists later through setNewData.
        adapter = new ChapterAdapter(mModel.getData().size(),mModel.getData(),moduleInfoX.getBaseTest());
        mContext.mockList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.mockList.setAdapter(adapter);

    }

    @Override
    public void setOnListener() {
        // Receives the tapped view and its position within the level currently shown by the
        // adapter.
        adapter.setListener((v, position) -> {
            List<ChapterMenuBean.ChildsBean> data =mModel.getData();
            // Walks listIndex to reach the shown level. For example, a path of [2, 0] goes to the
            // children of top item 2, then to the children of its item 0. A step whose item has
            // null children is skipped, so data stays at that level.
            if (!listIndex.isEmpty()){
                for (int i = 0; i < listIndex.size(); i++) {
                    if (data.get(listIndex.get(i)).getChilds()!=null){
                        data=data.get(listIndex.get(i)).getChilds();
                    }
                }
            }
            // A non-null child list, even an empty one, is treated as a folder: the position is
            // pushed and its children are shown. Only items with null children fall through to the
            // leaf handling below.
            if (data.get(position).getChilds()!=null){
                listIndex.add(position);
                adapter.setNewData(data.get(position).getChilds());
            }else {
                // Leaf actions are limited to VIP users; other users only get the non-VIP dialog.
                if (moduleInfoX.getBaseTest().getIsVip()){
                    // Tapping the chapter row opens the review popup, while any other view
                    // reported by the adapter goes straight to answering.
                    if (v.getId() == R.id.rl_chapter) {
                        List<ChapterMenuBean.ChildsBean> finalData = data;
                        List<ChapterStatisticsBean> mData = mModel.getStatisticsData();
                        // Copies the wrong, favourite and note counts from each statistics entry
                        // whose chapter ID matches onto every item of this level. For example, a
                        // child with ID 15 and a statistics entry with cptID 15 and testErrorNum 3
                        // give that child testErrorNum 3. Children with no matching entry keep
                        // their previous counts.
                        for (ChapterMenuBean.ChildsBean child : finalData) {
                            for (ChapterStatisticsBean statisticsBean : mData) {
                                if (child.getID() ==statisticsBean.getCptID()){
                                    child.setTestErrorNum(statisticsBean.getTestErrorNum());
                                    child.setFavNum(statisticsBean.getFavNum());
                                    child.setNoteNum(statisticsBean.getNoteNum());
                                }
                            }
                        }
                        // The note count copied above is replaced by the count returned from the
                        // note request before the popup is shown.
                        noteTestNumber(finalData.get(position).getID(),finalData.get(position),v);
                    } else {
                        // Both lists are cleared first so that repeated taps do not pile up
                        // entries. They are then refilled from every item of the current level, in
                        // adapter order, so the position extra indexes into them.
                        mModel.getChapterIDList().clear();
                        mModel.getChapterTitle().clear();
                        for (ChapterMenuBean.ChildsBean bean : adapter.getData()) {
                            mModel.setListChapterID(bean.getID());
                            mModel.setListTitle(bean.getName());
                        }
                        Intent intent = new Intent(mContext, AnswerCardActivity.class);
                        intent.putExtra("title", data.get(position).getName());
                        intent.putExtra("cptID", data.get(position).getID());
                        intent.putExtra("lock",data.get(position).getLock());
                        intent.putExtra("examType", "mock");
                        intent.putIntegerArrayListExtra("chapterIDList",mModel.getChapterIDList());
                        intent.putStringArrayListExtra("titleList",mModel.getChapterTitle());
                        intent.putExtra("position",position);
                        intent.putExtra("location","模拟试题");
                        mContext.nextActivity(intent,false);
                    }
                }else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            }
        });
        // A visitor is prompted to log in, and the login screen is opened with NEW_TASK and
        // CLEAR_TASK so that the existing task is replaced. Other users go to the purchase screen.
        mContext.buy.setOnClickListener((v)->{
            if (loginBean.isVisitor()){
                SlipDialog.getInstance().visitorHint(mContext, (visitorView)->{
                    mContext.nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                });
            }else {
                mContext.nextActivity(BuyClassActivity.class, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void chapterData() {
        // The chapter tree is requested by the app's English name alone.
        Map<String,Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance().getService(ExaApi.class)
                .chapterData(map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ChapterBean> response) {
                                // The loading dialog is dismissed whatever the outcome. A 401 logs
                                // the user out, and other statuses and failures leave the list
                                // unchanged.
                                dialog.dismiss();
                                if (response.getStatus()==200){
                                    // The adapter is reset to the top-level list. listIndex is not
                                    // touched here, so callers that reload must clear the path
                                    // first, as back() does.
                                    mModel.setData(response.getData());
                                    adapter.setNewData(mModel.getData());
                                    // The empty-list hint is shown when no chapters come back. Its
                                    // null check applies only when hiding it.
                                    if (mModel.getData().isEmpty()){
                                        mContext.hint.setVisibility(View.VISIBLE);
                                        mContext.hint.setText("暂无模拟试题");
                                    }else {
                                        if (mContext.hint!=null){
                                            mContext.hint.setVisibility(View.GONE);
                                        }
                                    }
                                }else if (response.getStatus()==401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                dialog.dismiss();
                                Log.e(TAG, "获取章节目录数据"+e.toString());
                            }
                        }));

    }
    /**
     * 获取用户答题统计状态
     */
    @Override
    public void userStatistics(){
        // Statistics are fetched first and chapterData is chained from the success branch, so the
        // statistics are stored before the chapter tree replaces the list.
        ExaReq.getInstance().getService(ExaApi.class)
                .statistics(loginBean.getAppID(),loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChapterStatisticsBean>> response) {
                        // On 200 the loading dialog stays up, since chapterData dismisses it once
                        // the tree arrives.
                        if (response.getStatus()==200){
                            mModel.setStatisticsData(response.getData());
                            chapterData();
                        }else if (response.getStatus()==401){
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext,response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "5获取用户答题状态错误"+e.toString());
                    }
                }));
    }
    /**
     * Acts as the screen's back step: it moves up one level, returns to the top level, or finishes
     * the activity when the top level is already shown.
     */
    protected void back() {
        List<ChapterMenuBean.ChildsBean> data =mModel.getData();
        // With more than one level, the last position is popped and the list shows the level the
        // remaining path leads to.
        if (listIndex.size()>1){
            listIndex.remove(listIndex.size()-1);
            for (int i : listIndex) data = data.get(i).getChilds();
            adapter.setNewData(data);
        }else if (listIndex.size()==1) {
            listIndex.remove(0);
            mContext.buy.setVisibility(View.GONE);
            userStatistics();
        }else {
            // An empty path means the top level is shown, so back leaves the screen.
            mContext.finish();
        }
    }

    /**
     * Asks for the chapter's notes (page 0, 50 per page) only to read the total count and store it
     * as the item's note number before showing the popup. Any status other than 200 or 401 still
     * opens the popup, with 0 notes. A network failure only logs, and no popup appears.
     */
    public void noteTestNumber(int cptID, ChapterMenuBean.ChildsBean finalData, View v) {
        Map<String,Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage",curPage);
        map.put("eachPageNum",50);
        // Copies the four paging and user keys into the shared map, then adds the chapter-specific
        // ones.
        my_map.putAll(map);
        my_map.put("appEName",loginBean.getAppEName());
        my_map.put("queryTestInfo",0);
        my_map.put("queryKnowledge",0);
        my_map.put("cptID",cptID);
        my_map.put("oldFirst",oldFirst);
        ExaReq.getInstance().getService(ExaApi.class)
                .noteTest(my_map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ExamTestBean> response) {
                                if (response.getStatus()==200){
                                    int noteNum = response.getData().getCount();
                                    finalData.setNoteNum(noteNum);
                                    showPopWindow(finalData,v);
                                }else if (response.getStatus()==401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }else {
                                    finalData.setNoteNum(0);
                                    showPopWindow(finalData,v);
                                }

                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get user notes is error:\n"+e.toString());
                            }
                        }));
    }

    /**
     * Asks the server to clear this chapter's answer record, passing 1 as the last argument. Only
     * the chapter ID from the parameters is sent.
     */
    private void clearChapterReply(String name, int cptID,int lock){
        ExaReq.getInstance().getService(ExaApi.class)
                .clearChapterReply(loginBean.getAppID(),cptID,loginBean.getGuid(),1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.getStatus()==200){
                            // A successful clear refreshes the statistics and redraws the current
                            // level, but does not reload the chapter tree.
                            upDateStatistics();
                        }else if (response.getStatus()==401){
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext,response.getMsg());
                        }
                        // The popup closes after any server response. A network failure shows a
                        // toast and leaves the popup open.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Clear chapter reply is error:\n"+e.toString());
                        ToastUtil.centerToast(mContext,"网络异常，请稍后重试");
                    }
                }));
    }

    /**
     * 错题重做
     */
    public void errorTest(int cptID){
        // Builds the same parameter set as noteTestNumber, but sends it to the wrong-question
        // endpoint.
        Map<String,Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage",curPage);
        map.put("eachPageNum",50);
        my_map.putAll(map);
        my_map.put("appEName",loginBean.getAppEName());
        my_map.put("queryTestInfo",0);
        my_map.put("queryKnowledge",0);
        my_map.put("cptID",cptID);
        my_map.put("oldFirst",oldFirst);
        ExaReq.getInstance().getService(ExaApi.class)
                .errorTest(my_map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ExamTestBean> response) {
                                // On success the whole response is logged as JSON, and the
                                // returned ExamTestBean is passed as the data extra to
                                // AnswerCardActivity, with examType wgzx and start index 0.
                                if (response.getStatus()==200){
                                    Gson gson = new Gson();
                                    Log.e("错题", gson.toJson(response));
                                    Intent intent = new Intent(mContext, AnswerCardActivity.class);
                                    intent.putExtra("title","错题重做");
                                    intent.putExtra("examType","wgzx");
                                    intent.putExtra("index",0);
                                    intent.putExtra("data",response.getData());
                                    intent.putExtra("cptID",cptID);
                                    intent.putExtra("location","错题重做");
                                    mContext.nextActivity(intent,false);
                                }else if (response.getStatus()==401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }else {
                                    ToastUtil.centerToast(mContext,response.getMsg());
                                }
                                // The popup closes after any server response. A network failure
                                // only logs, so the popup stays open.
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get my error test is error:\n"+e.toString());
                            }
                        }
                ));
    }

    /**
     * 题目笔记
     */
    public void noteTest(int cptID){
        // Same parameters as errorTest, sent to the note endpoint.
        Map<String,Object> map = new HashMap<>();
        map.put("appID",loginBean.getAppID());
        map.put("guid",loginBean.getGuid());
        map.put("curPage",curPage);
        map.put("eachPageNum",50);
        my_map.putAll(map);
        my_map.put("appEName",loginBean.getAppEName());
        my_map.put("queryTestInfo",0);
        my_map.put("queryKnowledge",0);
        my_map.put("cptID",cptID);
        my_map.put("oldFirst",oldFirst);
        ExaReq.getInstance().getService(ExaApi.class)
                .noteTest(my_map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ExamTestBean> response) {
                                // On success the returned notes open in AnswerCardActivity with
                                // examType wgzx and start index 0.
                                if (response.getStatus()==200){
                                    Intent intent = new Intent(mContext, AnswerCardActivity.class);
                                    intent.putExtra("title","笔记");
                                    intent.putExtra("examType","wgzx");
                                    intent.putExtra("index",0);
                                    intent.putExtra("data",response.getData());
                                    intent.putExtra("cptID",cptID);
                                    intent.putExtra("location","笔记");
                                    mContext.nextActivity(intent,false);

                                }else if (response.getStatus()==401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }else {
                                    ToastUtil.centerToast(mContext,response.getMsg());
                                }
                                // Closed after any server response, but not on a network failure.
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get user notes is error:\n"+e.toString());
                            }
                        }));
    }

    /**
     * 用户收藏试题列表
     */
    public void getFav(int cptID){
        // Same parameters as the other popup requests, sent to the favourites endpoint.
        Map<String,Object> map = new HashMap<>();
        map.put("appID",loginBean.getAppID());
        map.put("guid",loginBean.getGuid());
        map.put("curPage",curPage);
        map.put("eachPageNum",50);
        my_map.putAll(map);
        my_map.put("appEName",loginBean.getAppEName());
        my_map.put("queryTestInfo",0);
        my_map.put("queryKnowledge",0);
        my_map.put("cptID",cptID);
        my_map.put("oldFirst",oldFirst);

        ExaReq.getInstance().getService(ExaApi.class)
                .getFav(my_map)
                .compose(ExaReq
                        .getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ExamTestBean> response) {
                                // On success the favourite questions open in AnswerCardActivity in
                                // the same wgzx mode as the other two review lists.
                                if (response.getStatus()==200){
                                    Intent intent = new Intent(mContext, AnswerCardActivity.class);
                                    intent.putExtra("title","收藏");
                                    intent.putExtra("examType","wgzx");
                                    intent.putExtra("index",0);
                                    intent.putExtra("data",response.getData());
                                    intent.putExtra("cptID",cptID);
                                    intent.putExtra("location","收藏");
                                    mContext.nextActivity(intent,false);
                                }else if (response.getStatus()==401){
                                    LogoutUtil.getInstant().logout(mContext);
                                }else {
                                    ToastUtil.centerToast(mContext,response.getMsg());
                                }
                                // Closed after any server response, but not on a network failure.
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get user collect is error:\n"+e.toString());
                            }
                        }));
    }

    /**
     * 更新章节答题状态
     */
    protected void upDateStatistics(){
        // Refreshes only the statistics and then re-sends the level now shown, found by walking
        // listIndex, so the adapter redraws without a tree reload. Unlike chapterData, it neither
        // shows nor dismisses the loading dialog.
        ExaReq.getInstance().getService(ExaApi.class)
                .statistics(loginBean.getAppID(),loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChapterStatisticsBean>> response) {
                        if (response.getStatus()==200){
                            mModel.setStatisticsData(response.getData());
                            List<ChapterMenuBean.ChildsBean> childsBeans = mModel.getData();
                            // listIndex is assigned once at declaration, so the null test always
                            // passes, and an empty path sends the top-level list.
                            if (listIndex != null && listIndex.size()>0){
                                for (int i = 0; i < listIndex.size(); i++) {
                                    // This walk does not skip null child lists. It relies on
                                    // listIndex only ever holding positions of items whose
                                    // children were non-null.
                                    childsBeans = childsBeans.get(listIndex.get(i)).getChilds();
                                }
                                adapter.setNewData(childsBeans);
                            }else {
                                // Both branches end in the same setNewData call; only the walk
                                // differs.
                                adapter.setNewData(childsBeans);
                            }
                        }else if (response.getStatus()==401){
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext,response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "6获取用户答题状态错误"+e.toString());
                    }
                }));
    }

    /**
     * Builds a review popup for one leaf chapter with wrong, favourite and note rows, a practise
     * row and a restart row. It stores the popup in the popupWindow field so the request callbacks
     * can close it.
     */
    private void showPopWindow(ChapterMenuBean.ChildsBean data,View v) {
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_review, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        popupWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
        popupWindow.setTouchable(true);
        // All three counts come from the item itself: wrong and favourite counts from the
        // statistics merge, and the note count from noteTestNumber.
        int wrongNum = data.getTestErrorNum();
        int favNum = data.getFavNum();
        int noteNum = data.getNoteNum();
        ConstraintLayout wrongLayout =(ConstraintLayout)contentView.findViewById(R.id.c_layout_wrong);
        TextView tv_wrong =(TextView) contentView.findViewById(R.id.tv_wrong);
        ConstraintLayout collectedLayout =(ConstraintLayout)contentView.findViewById(R.id.c_layout_collected);
        TextView tv_collected =(TextView)contentView.findViewById(R.id.tv_collected);
        ConstraintLayout noteLayout =(ConstraintLayout)contentView.findViewById(R.id.c_layout_note);
        TextView tv_note =(TextView)contentView.findViewById(R.id.tv_note);
        ConstraintLayout testLayout =(ConstraintLayout)contentView.findViewById(R.id.c_layout_test);
        ConstraintLayout restartLayout =(ConstraintLayout)contentView.findViewById(R.id.c_layout_restart);

        // A zero count gives a grey row with no click listener, so it cannot be opened. A non-zero
        // count gives dark text and a listener that loads that question list.
        if (wrongNum == 0){
            tv_wrong.setText("错题(0)道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }else {
            tv_wrong.setText("错题(" + wrongNum + ")道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_333));
            wrongLayout.setOnClickListener(view -> {
                errorTest(data.getID());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (favNum == 0){
            tv_collected.setText("收藏(0)道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }else {
            tv_collected.setText("收藏(" + favNum + ")道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_333));
            collectedLayout.setOnClickListener(view -> {
                getFav(data.getID());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (noteNum == 0){
            tv_note.setText("笔记(0)道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }else {
            tv_note.setText("笔记("+noteNum+")道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_333));
            noteLayout.setOnClickListener(view -> {
                noteTest(data.getID());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // The practise row always works. It opens ChapterMockActivity for this chapter with
        // examType sjmk and closes the popup right away.
        testLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChapterMockActivity.class);
            intent.putExtra("cptID", data.getID());
            intent.putExtra("examType","sjmk");
            mContext.nextActivity(intent,false);
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The restart row first asks the user to confirm that the answer record and the chapter's
        // wrong questions will be cleared. Only the confirm action records the button event and
        // sends the clear request.
        restartLayout.setOnClickListener(view -> {
            SlipDialog.getInstance().btn2Hint(mContext,"重新答题将会清除您的答题记录","本章错题也将被清除",(dialogView)->{
                SensersAnalyticsUntil.addButton(view,mContext.getString(R.string.restart_chapter));
                clearChapterReply(data.getName(),data.getID(),data.getLock());
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the 0.5 background alpha applied after the popup is shown, however the
                // popup is closed.
                setBackgroundAlpha(1f);
            }
        });
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The width is a third of the screen width plus 20 px, set after construction and
        // replacing MATCH_PARENT. For example, a 1080 px wide screen gives 360 + 20 = 380.
        popupWindow.setWidth(dm.widthPixels / 3+20);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // x puts the popup's right edge 80 px left of the view's centre. For example, a view at x
        // 700 that is 200 px wide gives 700 + 100 - 380 - 80 = 340. The content is measured at the
        // popup width, so y is the view's top minus the popup's measured height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWindow.getWidth()-80, location[1] - contentView.getMeasuredHeight());
        // The background is dimmed only after showAtLocation, and the dismiss listener set above
        // restores it.
        setBackgroundAlpha(0.5f);
    }

}
