/*
 * Drives the sprint list screen. The constructor creates the model and a loading dialog,
 * setAdapter hooks a SprintOutAdapter over the model's list to the activity's RecyclerView, and
 * setOnListener wires the back button and item clicks. getSprintLook posts the login guid and
 * appID to the sprintLook endpoint and, on status 200, stores the result in the model and pushes
 * it to the adapter. setAdapter has to come before setOnListener, since the latter uses the
 * adapter.
 */
package com.elranix.yikaobaodian.main.bank.sprint;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.SprintOutBean;
import com.elranix.yikaobaodian.main.bank.adapters.SprintOutAdapter;
import com.elranix.yikaobaodian.main.bank.sprint.list.SprintLookListActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SprintLookPresenter extends BasePresenter implements SprintLookContract.Presenter {

    private SprintLookActivity mContext;
    private SprintLookModel mModel;
    private SprintOutAdapter mAdapter;
    private AlertDialog dialog;

    public SprintLookPresenter(Activity mContext) {
        super(mContext);
        // The cast lets the presenter reach the activity's package-private views; any other
        // Activity throws ClassCastException.
        this.mContext = (SprintLookActivity) mContext;
        mModel = new SprintLookModel(mContext);
        dialog = SlipDialog.getInstance().loadingDialog(mContext);

    }

    public void setAdapter() {
        // Built while the model list is still empty, so the count passed in is 0; data arrives
        // later through setNewData.
        mAdapter = new SprintOutAdapter(new LinearLayoutHelper() , mModel.getSprintLook().size(), mModel.getSprintLook() );
        mContext.rvSprint.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rvSprint.setAdapter(mAdapter);
    }

    public void setOnListener() {
        mContext.ivBack.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Reads the clicked item from the model by adapter position and opens
        // SprintLookListActivity with its name as title, its ID and the position.
        mAdapter.setListener((view, position) -> {
            SensersAnalyticsUntil.addButton(view, mModel.getSprintLook().get(position).getName());
            Intent intent = new Intent(mContext, SprintLookListActivity.class);
            intent.putExtra("title", mModel.getSprintLook().get(position).getName());
            intent.putExtra("id", mModel.getSprintLook().get(position).getID());
            intent.putExtra("position", position);
            mContext.nextActivity(intent, false);
        });
    }

    public void getSprintLook() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        ExaReq.getInstance().getService(ExaApi.class).sprintLook(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<SprintOutBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SprintOutBean>> sprintOutBean) {
                        // Dismissed before the status check, so every server response closes the
                        // loading dialog.
                        dialog.dismiss();
                        if (sprintOutBean.getStatus() == 200) {
                            mModel.setData(sprintOutBean.getData());
                            mAdapter.setNewData(mModel.getSprintLook());

                        } else if (sprintOutBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, sprintOutBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure only closes the dialog; the model and the list keep their
                        // previous content.
                        dialog.dismiss();
                    }
                }));

    }


}
