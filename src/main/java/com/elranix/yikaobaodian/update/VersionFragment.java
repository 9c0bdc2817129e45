/*
 * First page of the update log pager: it fetches the question version updates for the current app
 * ID and vip level, lists them, and opens AnswerCardActivity for a tapped row. vip travels through
 * the fragment arguments so that it survives re-creation. initData builds the adapter and makes
 * the first request, and setUserVisibleHint repeats the request whenever the page is shown.
 * versionData is the single list behind both the adapter and the click handler.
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
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.VersionBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.update.adapters.VersionAdapter;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class VersionFragment extends BaseFragment {
    @BindView(R.id.rv_update_log_list)
    RecyclerView updateList;
    @BindView(R.id.tv_hint)
    TextView hint;
    private VersionAdapter adapter;
    private List<VersionBean> versionData = new ArrayList<>();
    private int vip;

    /**
     * The fragment manager re-creates the fragment with this constructor, and vip comes back from
     * the arguments.
     */
    public VersionFragment() {
    }

    /**
     * The arguments, not the field, are what the system restores when it rebuilds the fragment.
     */
    public VersionFragment(int vip) {
        this.vip = vip;
        Bundle args = new Bundle();
        args.putInt("vip", vip);
        setArguments(args);
    }

    @Override
    protected void listener() {
        // adapter must already exist from initData. The tapped row's versionID is sent with a
        // fixed examType of versionTest and the same text for title and location.
        adapter.setListener(position -> {
            Intent intent = new Intent(mContext, AnswerCardActivity.class);
            intent.putExtra("versionID",versionData.get(position).getVersionID());
            intent.putExtra("examType","versionTest");
            intent.putExtra("title","更新试题");
            intent.putExtra("location", "更新试题");
            mContext.nextActivity(intent, false);
        });
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_update_log;
    }

    @Override
    public void initData() {
        // Reading from the arguments covers both constructors.
        vip = getArguments().getInt("vip");
        adapter = new VersionAdapter(versionData);
        updateList.setLayoutManager(new LinearLayoutManager(mContext));
        updateList.setAdapter(adapter);
        versionList();
    }

    private void versionList(){
        // This service takes the app ID, while the guide log request takes the app name.
        ExaReq.getInstance().getService(ExaApi.class).versionList(loginBean.getAppID(),loginBean.getGuid(),vip)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<VersionBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<VersionBean>> listBaseBean) {
                        // A 200 with rows replaces versionData in place and hides the hint, and a
                        // 200 with no rows shows the empty hint. A 401 logs the user out, other
                        // statuses show the server message, and network failures are only logged.
                        if (listBaseBean.getStatus() == 200){
                            if (listBaseBean.getData().isEmpty()){
                                hint.setText("暂无试题更新");
                                hint.setVisibility(View.VISIBLE);
                            }else {
                                versionData.clear();
                                versionData.addAll(listBaseBean.getData());
                                adapter.setNewData(versionData);
                                hint.setVisibility(View.GONE);
                            }
                        }else if (listBaseBean.getStatus() == 401){
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext,listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get VersionList data is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // A visibility hint can arrive before mContext is set; the load is then left to
            // initData.
            if (mContext == null){
                return;
            }
            versionList();
        }
    }
}
