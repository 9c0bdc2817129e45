/*
 * Loads this screen's chapter list and opens the answer card for a tapped chapter.
 * getUserStatistics runs first. On success it stores per-chapter statistics in the model and then
 * calls getChapterData, whose setData merges those statistics into the fetched chapters by
 * matching chapter ID before they reach the adapter. setAdapter must run before setOnListener,
 * since the listener is attached to the adapter it creates. Both requests handle replies the same
 * way: 200 updates state, 401 logs out, and any other status shows the server's message.
 */
package com.elranix.yikaobaodian.main.bank.lnztpx;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.LNZTPXBean;
import com.elranix.yikaobaodian.main.bank.adapters.LNZTPXAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LNZTPXPresenter extends BasePresenter implements LNZTPXContract.Presenter {

    private LNZTPXAdapter mAdapter;
    private LNZTPXActivity mContext;
    private LNZTPModel mModel;

    public LNZTPXPresenter(Activity activity) {
        super(activity);

        this.mContext = (LNZTPXActivity) activity;
        mModel = new LNZTPModel(activity);
    }

    @Override
    public void setAdapter() {
        // The adapter starts on the model's current list; later results reach it through
        // setNewData in getChapterData.
        mAdapter = new LNZTPXAdapter(mModel.getData());
        mContext.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mAdapter.setListener((view, position) -> {
            // The ID and title lists are cleared and rebuilt from the adapter's rows on every tap,
            // so repeated taps do not append duplicates; rows with IDs 5, 7 and 9 give
            // chapterIDList [5, 7, 9], with titleList in the same order.
            mModel.getChapterIDList().clear();
            mModel.getChapterTitle().clear();
            for (LNZTPXBean bank : mAdapter.getData()) {
                mModel.setListChapterID(bank.getID());
                mModel.setListTitle(bank.getName());
            }

            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            // Title and cptID come from the model list at the tapped position, which matches the
            // adapter rows because setNewData is given that same list; tapping position 1 in the
            // example above sends cptID 7 and position 1.
            intent.putExtra("title", mModel.getData().get(position).getName());
            intent.putExtra("examType", "lnztpx");
            intent.putExtra("cptID", mModel.getData().get(position).getID());
            intent.putIntegerArrayListExtra("chapterIDList", mModel.getChapterIDList());
            intent.putStringArrayListExtra("titleList",mModel.getChapterTitle());
            intent.putExtra("position",position);
            intent.putExtra("location", mContext.getString(R.string.lnztpx));
            mContext.nextActivity(intent, false);
        });
    }

    @Override
    public void getChapterData() {
        Map<String, Object> map = new HashMap<>();
        // Only the logged-in user's app name is sent for the chapter list.
        map.put("appEName", loginBean.getAppEName());

        // This dialog is dismissed once the request completes.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class).
                getRealPage(map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<LNZTPXBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<LNZTPXBean>> data) {
                                // Every branch dismisses the loading dialog itself, whichever
                                // status arrives.
                                if (data.getStatus() == 200) {
                                    // setData merges the statistics already stored by
                                    // getUserStatistics into these chapters, so the statistics
                                    // must be set before this call.
                                    mModel.setData(data.getData());
                                    // An empty result hides the list and shows the empty-state
                                    // view; otherwise the list is shown and refilled with the new
                                    // chapters.
                                    if (mModel.getData() == null || mModel.getData().size() == 0) {
                                        mContext.llEmpty.setVisibility(View.VISIBLE);
                                        mContext.recyclerView.setVisibility(View.GONE);
                                    } else {
                                        mContext.llEmpty.setVisibility(View.GONE);
                                        mContext.recyclerView.setVisibility(View.VISIBLE);
                                        mAdapter.setNewData(mModel.getData());
                                    }
                                    dialog.dismiss();
                                } else if (data.getStatus() == 401) {
                                    dialog.dismiss();
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    dialog.dismiss();
                                    ToastUtil.centerToast(mContext, data.getMsg());
                                }

                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // A transport failure only dismisses the dialog and logs, so the
                                // list keeps whatever it showed before.
                                dialog.dismiss();
                                Log.e(TAG, "Get free exam is error:\n" + e.toString());
                            }
                        })
                );
    }

    @Override
    public void getUserStatistics() {
        Map<String, Object> map = new HashMap<>();
        // The user's guid and appID select whose statistics are fetched; Type is sent as 1.
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("Type", 1);

        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class).
                getRealStatistic(map)
                .compose(ExaReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<ChapterStatisticsBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<ChapterStatisticsBean>> data) {
                                if (data.getStatus() == 200) {
                                    mModel.setBeanChapter(data.getData());

                                    // statistics are merged into the chapters once they arrive
                                    getChapterData();
                                    // This dialog closes right after getChapterData starts, while
                                    // that call shows its own loading dialog until the chapters
                                    // arrive.
                                    dialog.dismiss();
                                } else if (data.getStatus() == 401) {
                                    dialog.dismiss();
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    dialog.dismiss();
                                    ToastUtil.centerToast(mContext, data.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // On failure getChapterData is never called from here, so the
                                // chapter list is not reloaded.
                                dialog.dismiss();
                                Log.e(TAG, "Get free exam is error:\n" + e.toString());
                            }
                        })
                );
    }
}
