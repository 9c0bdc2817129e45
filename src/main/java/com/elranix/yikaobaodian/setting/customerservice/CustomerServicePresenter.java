/*
 * Drives the help-center screen on top of CustomerServiceModel. problemList fetches all problems
 * and fills the grouped list, search queries the server and swaps the RecyclerView to a flat
 * result list or a no-result panel, and back either returns to the grouped view or closes the
 * activity. Both adapters share their lists with the model, so a model setter followed by
 * setNewData refreshes them. setAdapter must run before setOnListener, which attaches listeners to
 * both adapters, and before a problemList response is delivered, since onSuccess uses
 * serviceAdapter.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ServerProblemBean;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CustomerServicePresenter extends BasePresenter {

    private CustomerServiceModel mModel;
    private CustomerServiceAdapter serviceAdapter;
    private SearchAdapter searchAdapter;

    private CustomerServiceActivity mContext;
    /**
     * The title shown before entering search mode; it is saved by search and restored by back.
     */
    private CharSequence mTitle;

    public CustomerServicePresenter(Activity mContext) {
        super(mContext);
        this.mContext = (CustomerServiceActivity) mContext;
        mModel = new CustomerServiceModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        // If the problem list has not arrived yet, the model's lists are empty and both adapters
        // start with count 0.
        serviceAdapter = new CustomerServiceAdapter(mModel.getData().size(), mModel.getData());
        searchAdapter = new SearchAdapter(mModel.getSearchData().size(), mModel.getSearchData());

        // Only the grouped adapter is attached at first; searchAdapter is attached by a 200 search
        // response.
        mContext.problemLists.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.problemLists.setAdapter(serviceAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.back.setOnClickListener(view -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.search.setOnClickListener(view -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows the hint
            // instead of searching.
            String string = mContext.searchText.getText().toString().trim();
            if (TextUtils.isEmpty(string)) {
                SlipDialog.getInstance().btn1Hint(mContext, "请输入搜索内容");
            } else {
                search(string);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false lets other actions
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                String string = mContext.searchText.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    SlipDialog.getInstance().btn1Hint(mContext, "请输入搜索内容");
                } else {
                    search(string);
                }

                return true;
            }
            return false;
        });
        mContext.callServer.setOnClickListener(view -> {
            jumpCall();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.callServer2.setOnClickListener(view -> {
            jumpCall();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // position1 indexes mModel.getData(), the same list serviceAdapter renders, so the group
        // and child found here are the ones clicked.
        serviceAdapter.setListener((position1, position2) -> {
            ServerProblemBean bean = mModel.getData().get(position1);
            Intent intent = new Intent(mContext, ProblemDetailActivity.class);
            intent.putExtra("title", bean.getProblemType());
            intent.putExtra("content", bean.getChildsBeans().get(position2).getContent());
            mContext.nextActivity(intent, false);
        });

        // The search hit's own class name becomes the detail title.
        searchAdapter.setListener(position -> {
            ServerProblemBean.ChildsBean bean = mModel.getSearchData().get(position);
            Intent intent = new Intent(mContext, ProblemDetailActivity.class);
            intent.putExtra("title", bean.getClassName());
            intent.putExtra("content", bean.getContent());
            mContext.nextActivity(intent, false);
        });
    }

    /**
     * 跳转联系客服页面
     */
    private void jumpCall() {
        mContext.nextActivity(CallServiceActivity.class, false);
    }

    protected void problemList() {
        ActReq.getInstance().getService(ActApi.class)
                .problemList()
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ServerProblemBean.ChildsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ServerProblemBean.ChildsBean>> listBaseBean) {
                        // 200 refills the groups, 401 logs the user out, and any other status
                        // shows the server message; network errors are only logged.
                        if (listBaseBean.getStatus() == 200) {
                            mModel.setData(listBaseBean.getData());
                            // setNewData is needed after setData because the adapter's row count
                            // is only updated there; after this call the count is always 4.
                            serviceAdapter.setNewData(mModel.getData());
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get problem list is error:\n" + e.toString());
                    }
                }));
    }

    private void search(String string) {
        ActReq.getInstance().getService(ActApi.class)
                .searchProblem(string)
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ServerProblemBean.ChildsBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ServerProblemBean.ChildsBean>> listBaseBean) {
                        // The title switches to search mode only for 200 and 201 responses.
                        // 200 hides the search bar and call button, shows the count and swaps in
                        // searchAdapter; 3 results read 帮您搜索到3条结果.
                        if (listBaseBean.getStatus() == 200) {
                            mTitle = mContext.title.getText();
                            mContext.title.setText("搜索结果");
                            mContext.llSearch.setVisibility(View.GONE);
                            mContext.callServer.setVisibility(View.GONE);
                            mModel.setSearchData(listBaseBean.getData());

                            searchAdapter.setNewData(mModel.getSearchData());
                            mContext.searchResult.setText(String.format("帮您搜索到%d条结果", mModel.getSearchData().size()));
                            mContext.searchResult.setVisibility(View.VISIBLE);
                            // Rows from the grouped adapter are removed before the search adapter
                            // is attached.
                            mContext.problemLists.removeAllViews();
                            mContext.problemLists.setAdapter(searchAdapter);
                        } else if (listBaseBean.getStatus() == 201) {
                            mTitle = mContext.title.getText();
                            mContext.title.setText("搜索结果");
                            mContext.llSearch.setVisibility(View.GONE);
                            mContext.callServer.setVisibility(View.GONE);

                            mContext.problemLists.setVisibility(View.GONE);
                            mContext.noResult.setVisibility(View.VISIBLE);
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get search data is error:\n" + e.toString());
                    }
                }));
    }

    protected void back() {
        // Search mode is detected from the views: either the no-result panel is visible, or the
        // search bar is hidden, which both 200 and 201 responses do. Otherwise the user is on the
        // grouped list and the activity closes.
        if ((mContext.noResult.getVisibility() == View.VISIBLE) || (mContext.llSearch.getVisibility() == View.GONE)) {
            mContext.llSearch.setVisibility(View.VISIBLE);
            mContext.callServer.setVisibility(View.VISIBLE);
            // Restores every view that either search branch changed, so one path serves both; the
            // list is made visible again in case a 201 response hid it.
            mContext.problemLists.removeAllViews();
            mContext.problemLists.setAdapter(serviceAdapter);
            mContext.problemLists.setVisibility(View.VISIBLE);
            mContext.noResult.setVisibility(View.GONE);
            mContext.searchResult.setVisibility(View.GONE);
            // mTitle holds the title saved when the search response arrived.
            mContext.title.setText(mTitle);
        } else {
            mContext.finish();
        }
    }
}
