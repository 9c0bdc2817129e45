/*
 * Runs the chapter practice screen. It shows a nested chapter tree one level at a time and keeps
 * the path of tapped row indices in listIndex, so it can drill down and step back. From a chosen
 * chapter it opens the answer, review and mock-exam screens. Server replies go into the model and
 * from there into the adapter: userStatistics loads per-chapter counts and then chains to
 * chapterData, which puts the root level back in the list and closes the loading dialog.
 * setAdapter must run before setOnListener and before any chapter load, because both use the
 * adapter it creates without a null check. The request callbacks treat status 200 as success and
 * 401 as a cue to log out, and most turn any other status into a toast.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.elranix.yikaobaodian.entity.PointBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.bank.adapters.ChapterAdapter;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChapterPresenter extends BasePresenter implements ChapterContract.Presenter {

    /**
     * Cast from the constructor argument, so the presenter works only with a ChapterActivity. Its
     * views (title, buy, cptList, cptHint, cardViewFree, tvFreeLearn) are read and changed
     * directly from here.
     */
    private ChapterActivity mContext;
    /**
     * Holds the chapter tree, the per-chapter statistics, the sibling ID and title lists for the
     * answer screen, and the wrong, note and favourite result sets.
     */
    private ChapterModel mModel;
    //用来存放被点击的各层列表下标
    private LinkedList<Integer> listIndex = new LinkedList<>();

    /**
     * Request parameters shared by errorTest, noteTestNumber, noteTest and getFav. Each call
     * writes the same nine keys before sending, so the map is reused across calls and sent whole
     * each time.
     */
    private Map<String, Object> my_map = new HashMap<>();
    /**
     * Sent as the page number, with a page size of 50. Nothing in this class reassigns it, so
     * every request asks for page 0.
     */
    private int curPage = 0;
    /**
     * Sent with the review requests. Like curPage, it keeps its starting value of 0 because
     * nothing here changes it.
     */
    private int oldFirst = 0;
    /**
     * Name of the top-level chapter the user entered. It is set only when a row is tapped at the
     * root level and is passed to the answer screen as "location".
     */
    private String location;
    /**
     * Created once by setAdapter and reused after that. The click listener, chapterData, back and
     * the refresh after clearing records all call it directly.
     */
    private ChapterAdapter adapter;
    /**
     * Loading dialog that the userStatistics → chapterData sequence dismisses on whichever branch
     * ends it.
     */
    private final AlertDialog dialog;

    public ChapterPresenter(Activity mContext) {
        super(mContext);
        // Throws ClassCastException when the activity passed in is not a ChapterActivity.
        this.mContext = (ChapterActivity) mContext;
        mModel = new ChapterModel(this.mContext);
        // The loading dialog is created once here and closed by chapterData when its request ends.
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {
        mContext.title.setText(mContext.getString(R.string.chapter_list));
        mContext.buy.setVisibility(View.VISIBLE);
        // The first call builds the adapter from the model's current rows and the base-test info
        // and attaches a vertical list layout. Later calls only ask the existing adapter to
        // redraw.
        if (adapter == null) {
            adapter = new ChapterAdapter(mModel.getData().size(), mModel.getData(), moduleInfoX.getBaseTest());
            mContext.cptList.setLayoutManager(new LinearLayoutManager(mContext));
            mContext.cptList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setOnListener() {
        // A visitor gets a hint whose confirm button opens quick login in a new, cleared task,
        // which wipes the back stack. Logged-in users go straight to the purchase screen.
        mContext.buy.setOnClickListener(v -> {
            if (loginBean.isVisitor()) {
                SlipDialog.getInstance().visitorHint(mContext, view -> mContext.nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                mContext.nextActivity(BuyClassActivity.class, false);
            }

        });
        // Each tap first works out which list is on screen by following listIndex from the root.
        // It then either drills into the tapped row's children or acts on a leaf row.
        adapter.setListener((v, position) -> {

            List<ChapterMenuBean.ChildsBean> data = mModel.getData();

            // location is updated only at the root level, so taps deeper in the tree keep the
            // top-level chapter's name. With an empty model the loop body never runs and location
            // keeps its earlier value.
            if (listIndex.size() == 0) {
                for (int i = 0; i < data.size(); i++) {
                    location = data.get(position).getName();
                }
            }
            // Walk the saved path down to the list now on screen. An entry whose children are null
            // is skipped rather than followed. Example: listIndex [1, 3] resolves to
            // root.get(1).getChilds().get(3).getChilds().
            if (!listIndex.isEmpty()) {
                for (int i = 0; i < listIndex.size(); i++) {
                    if (data.get(listIndex.get(i)).getChilds() != null) {
                        data = data.get(listIndex.get(i)).getChilds();
                    }
                }
            }

            // A row with children is a branch: its index is pushed onto the path and its children
            // replace the list. For a node of type "Source" the hint and the free card are also
            // hidden; back() shows the hint again when it returns to the root.
            if (data.get(position).getChilds() != null) {
                if (TextUtils.equals(data.get(position).getNodeType(), "Source")) {
                    mContext.cptHint.setVisibility(View.GONE);
                    mContext.cardViewFree.setVisibility(View.GONE);
                }
                listIndex.add(position);
                adapter.setNewData(data.get(position).getChilds());
            } else {
                // For users who are not VIP, a leaf with lock 2 or higher only shows the not-VIP
                // dialog and stops here. A lock of 0 or 1 continues.
                if (!moduleInfoX.getBaseTest().getIsVip()) {
                    if (data.get(position).getLock() >= 2) {
                        SlipDialog.getInstance().doNotVip(mContext);
                        return;
                    }
                }
                // The tapped view decides the action. The row area (rl_chapter) leads to the
                // review popup, and any other clickable view in the row starts answering the
                // chapter.
                switch (v.getId()) {
                    case R.id.rl_chapter:
                        List<ChapterMenuBean.ChildsBean> finalData = data;
                        List<ChapterStatisticsBean> mData = mModel.getStatisticsData();

                        // Copy the wrong, favourite and note counts from the statistics into every
                        // row of this level, matching on chapter ID, so the popup can read them
                        // from the row. Rows with no matching statistics keep the counts they
                        // already had.
                        for (ChapterMenuBean.ChildsBean child : finalData) {
                            for (ChapterStatisticsBean statisticsBean : mData) {
                                if (child.getID() == statisticsBean.getCptID()) {
                                    child.setTestErrorNum(statisticsBean.getTestErrorNum());
                                    child.setFavNum(statisticsBean.getFavNum());
                                    child.setNoteNum(statisticsBean.getNoteNum());
                                }
                            }
                        }
                        // The note count is fetched from the server before the popup appears. Its
                        // callback overwrites the note count copied above and then shows the
                        // popup.
                        noteTestNumber(finalData.get(position).getID(), finalData.get(position), v);
                        break;
                    default:
                        // Rebuild the sibling ID and title lists from the rows now in the adapter,
                        // in row order. This gives the answer screen every chapter of this level
                        // along with the tapped row's position. Clearing first keeps entries from
                        // an earlier level out.
                        mModel.getChapterIDList().clear();
                        mModel.getChapterTitle().clear();
                        for (ChapterMenuBean.ChildsBean datum : adapter.getData()) {
                            mModel.setListChapterID(datum.getID());
                            mModel.setListTitle(datum.getName());
                        }
                        //跳转至答题界面
                        Intent intent = new Intent(mContext, AnswerCardActivity.class);
                        intent.putExtra("title", data.get(position).getName());
                        intent.putExtra("cptID", data.get(position).getID());
                        intent.putExtra("lock", data.get(position).getLock());
                        // The top-level chapter name stored at the root tap, not the tapped leaf's
                        // own name.
                        intent.putExtra("location", location);
                        intent.putExtra("examType", "chapter");
                        intent.putIntegerArrayListExtra("chapterIDList", mModel.getChapterIDList());
                        intent.putStringArrayListExtra("titleList", mModel.getChapterTitle());
                        intent.putExtra("position", position);
                        mContext.nextActivity(intent, false);
                        break;
                }

            }
        });

        // The free-question button opens the answer screen in "freeExam" mode with no chapter ID
        // or sibling lists.
        mContext.tvFreeLearn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "免费试题");
            intent.putExtra("examType", "freeExam");
            intent.putExtra("location", "免费试题");
            mContext.nextActivity(intent, false);
        });
    }

    /**
     * 错题重做
     */
    public void errorTest(int cptID) {
        // The four paging keys are built in a local map and copied into the shared my_map. my_map
        // then gets the remaining keys and is the map actually sent.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        my_map.putAll(map);
        my_map.put("appEName", loginBean.getAppEName());
        my_map.put("queryTestInfo", 0);
        my_map.put("queryKnowledge", 0);
        my_map.put("cptID", cptID);
        my_map.put("oldFirst", oldFirst);

        ExaReq.getInstance()
                .getService(ExaApi.class)
                .errorTest(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> result) {
                        // On 200 the wrong questions are stored in the model and the answer screen
                        // opens in "wgzx" mode at index 0 with that data. 401 logs out, and any
                        // other status toasts the server message.
                        if (result.getStatus() == 200) {
                            Gson gson = new Gson();
                            Log.e("错题", gson.toJson(result));
                            mModel.setDataError(result.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "错题重做");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataError());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "错题重做");
                            mContext.nextActivity(intent, false);
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                        // The popup closes on every status, 401 included. This relies on
                        // showPopWindow having already set popupWindow.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request is only logged, so the popup stays open.
                        Log.e(TAG, "Get my error test is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 笔记数量
     */
    public void noteTestNumber(int cptID, ChapterMenuBean.ChildsBean data, View v) {
        // Uses the note endpoint only to read how many notes this chapter has, then shows the
        // review popup for the tapped row.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        my_map.putAll(map);
        my_map.put("appEName", loginBean.getAppEName());
        my_map.put("queryTestInfo", 0);
        my_map.put("queryKnowledge", 0);
        my_map.put("cptID", cptID);
        my_map.put("oldFirst", oldFirst);
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .noteTest(my_map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                            @Override
                            public void onSuccess(BaseBean<ExamTestBean> result) {
                                // On 200 the reply's count becomes the row's note total. Any
                                // status other than 200 or 401 sets the total to 0 and still shows
                                // the popup, so the review options appear even without a count. On
                                // 401, or when the request fails, no popup appears.
                                if (result.getStatus() == 200) {
                                    int noteNum = result.getData().getCount();
                                    data.setNoteNum(noteNum);
                                    showPopWindow(data, v);
                                } else if (result.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    data.setNoteNum(0);
                                    showPopWindow(data, v);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "Get user notes is error:\n" + e.toString());
                            }
                        }));
    }

    /**
     * 笔记
     */
    public void noteTest(int cptID) {
        // Builds the same parameters as errorTest, but the request goes to the note endpoint for
        // the chapter's noted questions.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        my_map.putAll(map);
        my_map.put("appEName", loginBean.getAppEName());
        my_map.put("queryTestInfo", 0);
        my_map.put("queryKnowledge", 0);
        my_map.put("cptID", cptID);
        my_map.put("oldFirst", oldFirst);
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .noteTest(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> result) {
                        // On 200 the notes are stored in the model and handed to the answer screen
                        // in "wgzx" mode from index 0. Other statuses log out or toast as in
                        // errorTest.
                        if (result.getStatus() == 200) {
                            mModel.setDataNote(result.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "笔记");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataNote());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "笔记");
                            mContext.nextActivity(intent, false);
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                        // Closes the popup whatever the status. A failed request below leaves it
                        // open.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user notes is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 获取收藏
     */
    public void getFav(int cptID) {
        // Same parameter setup as errorTest, sent to the favourites endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        map.put("eachPageNum", 50);
        my_map.putAll(map);
        my_map.put("appEName", loginBean.getAppEName());
        my_map.put("queryTestInfo", 0);
        my_map.put("queryKnowledge", 0);
        my_map.put("cptID", cptID);
        my_map.put("oldFirst", oldFirst);
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .getFav(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> result) {
                        // On 200 the favourites are stored in the model and opened in the answer
                        // screen in "wgzx" mode from index 0.
                        if (result.getStatus() == 200) {
                            mModel.setDataFav(result.getData());
                            Intent intent = new Intent(mContext, AnswerCardActivity.class);
                            intent.putExtra("title", "收藏");
                            intent.putExtra("examType", "wgzx");
                            intent.putExtra("index", 0);
                            intent.putExtra("data", mModel.getDataFav());
                            intent.putExtra("cptID", cptID);
                            intent.putExtra("location", "收藏");
                            mContext.nextActivity(intent, false);
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                        // Closes the popup whatever the status. A failed request below only logs
                        // and leaves it open.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user collect is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 清除作答记录
     */
    private void clearChapterReply(String name, int cptID, int lock) {
        // Asks the server to clear this user's answer records for the chapter. The request is sent
        // with the app ID, chapter ID and user guid.
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .clearChapterReply(loginBean.getAppID(), cptID, loginBean.getGuid(), 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // On success, upDateStatistics reloads the counts and the tree while
                        // keeping the user on the level they were viewing.
                        if (result.getStatus() == 200) {
                            upDateStatistics();
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                        popupWindow.dismiss();
                    }

                    // Unlike the other popup requests, a failure here also shows a network toast
                    // and closes the popup.
                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "清除作答记录" + e.toString());
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                        popupWindow.dismiss();
                    }
                }));
    }

    @Override
    public void chapterData() {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> result) {
                        // The loading dialog is dismissed for every status and also when the
                        // request fails.
                        if (result.getStatus() == 200) {
                            // Stores the reloaded tree and puts its root level in the adapter.
                            // listIndex is not touched, so the path matches the list only when it
                            // is already empty, as it is after back() removes the last index.
                            mModel.setData(result.getData());
                            adapter.setNewData(mModel.getData());
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                        // Closing the dialog here ends the loading sequence that userStatistics
                        // started.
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
     * With no callback, the reload only refreshes the model. The list and the loading dialog are
     * left alone.
     */
    public void chapterData2() {
        chapterData2(null);
    }

    private void chapterData2(Runnable onLoaded) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> result) {
                        // Same request as chapterData, but the adapter is not touched. onLoaded,
                        // which may be null, runs only after a 200 reply has been stored in the
                        // model.
                        if (result.getStatus() == 200) {
                            mModel.setData(result.getData());
                            if (onLoaded != null) {
                                onLoaded.run();
                            }
                        } else if (result.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "获取章节目录数据" + e.toString());
                    }
                }));
    }

    /**
     * 用户做题数据
     */
    @Override
    public void userStatistics() {
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .statistics(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<ChapterStatisticsBean>> result) {
                                // On success the counts are stored and chapterData is chained; it
                                // loads the tree and closes the loading dialog. Every other branch
                                // closes the dialog itself, so the dialog is dismissed however the
                                // sequence ends.
                                if (result.getStatus() == 200) {
                                    mModel.setStatisticsData(result.getData());
                                    chapterData();
                                } else if (result.getStatus() == 401) {
                                    dialog.dismiss();
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    dialog.dismiss();
                                    ToastUtil.centerToast(mContext, result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                dialog.dismiss();
                                Log.e(TAG, "2获取用户答题状态错误" + e.toString());
                            }
                        }));
    }

    /**
     * 用户做题数据
     */
    protected void upDateStatistics() {
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .statistics(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<ChapterStatisticsBean>> result) {
                                // The new counts are stored before the tree reload, so later taps
                                // copy fresh figures into the rows.
                                if (result.getStatus() == 200) {
                                    mModel.setStatisticsData(result.getData());
                                    // The list is rebuilt once chapterData2 has stored the
                                    // reloaded chapter data in the model.
                                    chapterData2(() -> {
                                        List<ChapterMenuBean.ChildsBean> childsBeans = mModel.getData();
                                        if (listIndex != null && listIndex.size() > 0) {
                                            //遍历下标集添加相应数据
                                            for (int i = 0; i < listIndex.size(); i++) {
                                                // Each stored index is followed into getChilds to
                                                // restore the level being viewed. Example: listIndex
                                                // [2, 0] resolves to
                                                // root.get(2).getChilds().get(0).getChilds().
                                                childsBeans = childsBeans.get(listIndex.get(i)).getChilds();
                                            }
                                            adapter.setNewData(childsBeans);
                                        } else {
                                            adapter.setNewData(childsBeans);
                                        }
                                    });
                                } else if (result.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext, result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "3获取用户答题状态错误" + e.toString());
                            }
                        }));
    }

    /**
     * 冲刺配置信息
     */
    protected void springConfig() {
        ActReq.getInstance()
                .getService(ActApi.class)
                .sprintConfig(loginBean.getAppEName())
                .compose(ActReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<PointBean>>() {
                            @Override
                            public void onSuccess(BaseBean<PointBean> result) {
                                // A hasFree of 1 shows the free card, and any other value hides
                                // it. A failed request does nothing, so the card keeps its current
                                // visibility.
                                if (result.getStatus() == 200) {
                                    if (result.getData().getHasFree() == 1) {
                                        mContext.cardViewFree.setVisibility(View.VISIBLE);
                                    } else {
                                        mContext.cardViewFree.setVisibility(View.GONE);
                                    }
                                } else if (result.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext, result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        }));
    }

    //返回上一层
    protected void back() {
        List<ChapterMenuBean.ChildsBean> data = mModel.getData();

        // Example: listIndex [3, 1, 4] becomes [3, 1], and the list then shows
        // root.get(3).getChilds().get(1).getChilds(). As in the click listener, entries with null
        // children are skipped during the walk.
        if (listIndex.size() > 1) {

            //点进了多层则返回一层
            listIndex.remove(listIndex.size() - 1);

            //沿下标路径找到父层列表
            for (int i = 0; i < listIndex.size(); i++) {
                if (data.get(listIndex.get(i)).getChilds() != null) {
                    data = data.get(listIndex.get(i)).getChilds();
                }
            }
            adapter.setNewData(data);
            Log.e("章节练习返回", "去掉最后一点击的父层下标返回到父层列表");


        } else if (listIndex.size() == 1) {
            //只点了一层则返回到章节根列表
            Log.e("章节练习返回", "当只点了一层则返回到父层并移除下标记录");
            // With the path now empty, the root is reloaded from the server instead of being read
            // from the model. userStatistics chains to chapterData, which puts the root list back
            // in the adapter, and springConfig decides whether the free card that a "Source" node
            // hid comes back.
            listIndex.remove(0);

            mContext.cptHint.setVisibility(View.VISIBLE);
            //冲刺配置信息
            springConfig();
            //用户做题信息
            userStatistics();
        } else {
            // With an empty path the user is already at the root, so back closes the activity.
            mContext.finish();
            Log.e("章节练习返回", "最外层时返回到首页");
        }
    }


    /**
     * The review popup most recently shown. Each showPopWindow call replaces it, and the request
     * callbacks and option clicks dismiss whatever popup is stored here at that moment.
     */
    private PopupWindow popupWindow;

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    private void showPopWindow(ChapterMenuBean.ChildsBean data, View v) {

        int wrongNum;
        int favNum;
        int noteNum;

        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_review, null);
        // Full width is requested here, but setWidth below replaces it with a third of the screen.
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, together with a background drawable and outside touch, lets a tap outside the
        // popup or the back key dismiss it. Either way the dismiss listener runs.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // The wrong and favourite counts come from the statistics copied into the row by the click
        // listener. The note count comes from noteTestNumber.
        wrongNum = data.getTestErrorNum(); //错题
        favNum = data.getFavNum();  //收藏
        noteNum = data.getNoteNum(); //笔记

        ConstraintLayout wrongLayout = contentView.findViewById(R.id.c_layout_wrong);
        TextView tv_wrong = contentView.findViewById(R.id.tv_wrong);

        ConstraintLayout collectedLayout = contentView.findViewById(R.id.c_layout_collected);
        TextView tv_collected = contentView.findViewById(R.id.tv_collected);

        ConstraintLayout noteLayout = contentView.findViewById(R.id.c_layout_note);
        TextView tv_note = contentView.findViewById(R.id.tv_note);

        ConstraintLayout testLayout = contentView.findViewById(R.id.c_layout_test);

        ConstraintLayout restartLayout = contentView.findViewById(R.id.c_layout_restart);

        // The wrong, favourite and note options all follow the same rule. A count of 0 leaves the
        // option grey with no click listener, so an empty set cannot be opened. A non-zero count
        // turns the text dark and makes the option start its request.
        if (wrongNum == 0) {
            tv_wrong.setText("错题(0)道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            wrongLayout.setOnClickListener(view -> {
                //错题重做
                errorTest(data.getID());
            });
            tv_wrong.setText("错题(" + wrongNum + ")道");
            tv_wrong.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        if (favNum == 0) {
            tv_collected.setText("收藏(0)道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            collectedLayout.setOnClickListener(view -> {
                //收藏
                getFav(data.getID());
            });
            tv_collected.setText("收藏(" + favNum + ")道");
            tv_collected.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        if (noteNum == 0) {
            tv_note.setText("笔记(0)道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            noteLayout.setOnClickListener(view -> {
                //笔记
                Log.i(TAG, "点击了笔记");
                noteTest(data.getID());
            });
            tv_note.setText("笔记(" + noteNum + ")道");
            tv_note.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }

        // The mock-exam option is always clickable and closes the popup itself right after
        // starting ChapterMockActivity in "sjmk" mode.
        testLayout.setOnClickListener(view -> {
            //模拟试卷
            Intent intent = new Intent(mContext, ChapterMockActivity.class);
            intent.putExtra("cptID", data.getID());
            intent.putExtra("examType", "sjmk");
            mContext.nextActivity(intent, false);
            popupWindow.dismiss();
        });
        // Restarting asks for confirmation first. Only on confirm is the click recorded for
        // analytics and the chapter's records cleared, and clearChapterReply then closes the
        // popup.
        restartLayout.setOnClickListener(view -> {
            //重新答题
            SlipDialog.getInstance().btn2Hint(mContext, "重新答题将会清除您的答题记录", "本章错题也将被清除", v1 -> {
                SensersAnalyticsUntil.addButton(view, mContext.getString(R.string.restart_chapter));
                clearChapterReply(data.getName(), data.getID(), data.getLock());
            });
        });
        //pop消失，使背景变亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // This uses integer division: a 1080-pixel-wide screen gives 1080 / 3 + 20 = 380.
        popupWindow.setWidth(dm.widthPixels / 3 + 20);
        int[] location = new int[2];
        // This local array holds the row's on-screen x and y. It hides the location field of the
        // same name.
        v.getLocationOnScreen(location);
        // x is the row's horizontal centre minus the popup width minus 80. For a row at x 0 that
        // is 1080 wide: 540 - 380 - 80 = 80. The content is measured at the popup width, so y is
        // the row's top minus the popup's measured height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With Gravity.NO_GRAVITY, x and y are taken as screen coordinates. The popup therefore
        // sits directly above the row, with its right edge 80 pixels left of the row's centre.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWindow.getWidth() - 80, location[1] - contentView.getMeasuredHeight());
        //pop出来，使背景变黑
        setBackgroundAlpha(0.5f);
    }

}
