/*
 * Third page of the update log pager: it fetches the guide updates for the current login and vip
 * level, lists them, and opens GuideLogActivity for a tapped row. vip travels through the fragment
 * arguments so that it survives re-creation. initData builds the adapter and makes the first
 * request, and setUserVisibleHint repeats the request each time the page is shown. guideLogData is
 * the one list behind both the adapter and the click handler, so an adapter position indexes it
 * directly.
 */
package com.elranix.yikaobaodian.update;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.GuideLogBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.update.adapters.GuideLogAdapter;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class GuideLogFragment extends BaseFragment {
    @BindView(R.id.rv_update_log_list)
    RecyclerView updateList;
    @BindView(R.id.tv_hint)
    TextView hint;
    private GuideLogAdapter adapter;
    private List<GuideLogBean> guideLogData = new ArrayList<>();
    private int vip;

    /**
     * The fragment manager re-creates the fragment with this constructor, and vip comes back from
     * the arguments.
     */
    public GuideLogFragment() {
    }

    /**
     * vip goes into both the field and the arguments; only the arguments come back when the system
     * rebuilds the fragment.
     */
    public GuideLogFragment(int vip) {
        this.vip = vip;
        Bundle args = new Bundle();
        args.putInt("vip", vip);
        setArguments(args);
    }

    @Override
    protected void listener() {
        // adapter is only assigned in initData, so this must run after it. GuideLogPresenter reads
        // the title and vip extras back to pick the category and to call the menu service.
        adapter.setListener(position -> {
            Intent intent = new Intent(mContext, GuideLogActivity.class);
            intent.putExtra("title", guideLogData.get(position).getTitle());
            intent.putExtra("vip",vip);
            mContext.nextActivity(intent,false);
        });
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_update_log;
    }

    @Override
    public void initData() {
        // Reading from the arguments covers both the constructor path and re-creation through the
        // no-argument constructor.
        vip = getArguments().getInt("vip");
        adapter = new GuideLogAdapter(guideLogData);
        updateList.setLayoutManager(new LinearLayoutManager(mContext));
        updateList.setAdapter(adapter);
        guideLogList();
    }

    private void guideLogList(){
        ExaReq.getInstance().getService(ExaApi.class).examGuideLog(loginBean.getAppEName(),loginBean.getGuid(),vip)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<GuideLogBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<GuideLogBean>> listBaseBean) {
                        // Status 200 fills the list, 401 logs the user out, and any other status
                        // shows the server's message. Network errors are only logged.
                        if (listBaseBean.getStatus() == 200) {
                            if (listBaseBean.getData().isEmpty()) {
                                hint.setText("暂无指南更新");
                                hint.setVisibility(View.VISIBLE);
                            } else {
                                hint.setVisibility(View.GONE);
                                // The list is cleared and refilled in place, so the adapter and
                                // the click handler keep sharing the same instance.
                                guideLogData.clear();
                                guideLogData.addAll(listBaseBean.getData());
                                adapter.setNewData(guideLogData);
                            }
                        }else if (listBaseBean.getStatus() == 401){
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get guide update log is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // A visibility hint can arrive before mContext is set. The request is then skipped and
            // left to initData.
            if (mContext == null){
                return;
            }
            guideLogList();
        }
    }
}
