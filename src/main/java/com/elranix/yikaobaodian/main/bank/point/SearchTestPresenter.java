/*
 * Connects the search screen to the search API. setAdapter binds the result list to the model's
 * question list; setOnListener wires the back, search and item clicks; search sends the trimmed
 * keyword and, on success, refreshes the model and the adapter. An item click opens the answer
 * card at that position with the full last result.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.main.bank.adapters.SearchTestAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchTestPresenter extends BasePresenter implements SearchTestContract.Presenter {

    private SearchTestActivity mContext;

    private SearchTestModel mModel;

    private SearchTestAdapter adapter;

    public SearchTestPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SearchTestActivity) mContext;
        mModel = new SearchTestModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        // The adapter is built before any search, so the size passed is 0 and the list it receives
        // is the model's own, which setData later refills.
        adapter = new SearchTestAdapter(mModel.getData().size(), loginBean.getAppEName(), mModel.getData());
        // This default title is replaced by the hit-count text once a search succeeds.
        mContext.title.setText(mContext.getString(R.string.test_search));
        mContext.bankList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.bankList.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        mContext.back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.search.setOnClickListener(view -> {
            // A keyword that is empty after trimming sends no request: the adapter gets a fresh
            // empty list, which clears old results, and a toast asks for input.
            if (!mContext.keyWord.getText().toString().trim().isEmpty()) {
                search();
            } else {
                adapter.setNewData(new ArrayList<>());
                ToastUtil.showToast(mContext, "搜索内容不能为空");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The adapter must already exist here, which is why setAdapter has to be called first.
        adapter.setListener(position -> {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("title", "查找试题");
            intent.putExtra("examType", "wgzx");
            intent.putExtra("index", position);
            // The whole last ExamTestBean is passed, with the clicked position as index.
            intent.putExtra("data", mModel.getExamData());
            intent.putExtra("location", "查找试题");
            mContext.nextActivity(intent, false);

        });
    }

    @Override
    public void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("userID", loginBean.getAppID());
        map.put("appEName", loginBean.getAppEName());
        map.put("guid", loginBean.getGuid());
        map.put("keyWord", mContext.keyWord.getText().toString().trim());
        // curPage is always 0, so only the first page of results is requested.
        map.put("curPage", 0);
        map.put("userName", loginBean.getUserName());
        ExaReq.getInstance().getService(ExaApi.class).searchTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean) {
                        if (examTestBeanBaseBean.getStatus() == 200) {
                            mModel.setData(examTestBeanBaseBean.getData());
                            // The keyword is read from the box again when the response arrives, so
                            // it reflects any edits made while the request was running.
                            adapter.setNewData(mModel.getData(), mContext.keyWord.getText().toString().trim());
                        }else if (examTestBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only logged; the list and the title keep their previous
                        // contents.
                        Log.e(TAG, "search test is error:\n" + e.toString());
                    }
                }));
    }
}
