/*
 * Drives the guide detail screen: it reads the title and vip extras, binds GuideLogDetailAdapter
 * to the model's list, sends taps to WebShowActivity and loads the guide menu from the server. The
 * calls must come in the order setAdapter, setOnListener, then getGuideMenu, because the listener
 * is set on the adapter and each response is pushed into it. The model's list is shared with the
 * adapter, so setData refills what the adapter shows.
 */
package com.elranix.yikaobaodian.update;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.update.adapters.GuideLogDetailAdapter;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GuideLogPresenter extends BasePresenter implements GuideLogContract.Presenter {
    private GuideLogActivity mContext;
    private GuideLogModel mModel;
    private GuideLogDetailAdapter adapter;
    private String title;
    private int vip;
    private final AlertDialog dialog;

    public GuideLogPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (GuideLogActivity) mContext;
        mModel = new GuideLogModel(this.mContext);
        title = mContext.getIntent().getStringExtra("title");
        // A missing vip extra counts as 0.
        vip = mContext.getIntent().getIntExtra("vip", 0);
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {
        mContext.tvTitle.setText(title);
        // The model list is still empty at this point, so the adapter starts with a count of 0.
        adapter = new GuideLogDetailAdapter(mModel.getData().size(), mModel.getData());
        mContext.rvGuide.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rvGuide.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setListener(position -> {
            Intent intent = new Intent(mContext, WebShowActivity.class);
            // The entry's ID goes out as the url extra and its SID as guideLogID. position indexes
            // the model list, which is the list the adapter was given.
            intent.putExtra("title", mModel.getData().get(position).getName());
            intent.putExtra("url", mModel.getData().get(position).getID());
            intent.putExtra("guideLogID", mModel.getData().get(position).getSID());
            mContext.nextActivity(intent, false);
        });
    }

    @Override
    public void getGuideMenu() {
        ExaReq.getInstance().getService(ExaApi.class)
                .guideMenuData(loginBean.getAppEName(), loginBean.getAppID(), loginBean.getGuid(),vip)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        // Only the 200 branch dismisses the loading dialog. A 401 clears the task
                        // stack and opens LoginActivity, other statuses show the server message,
                        // and network errors are only logged.
                        if (stringBaseBean.getStatus() == 200){
                            mModel.setData(stringBaseBean.getData(),title);
                            adapter.setNewData(mModel.getData());
                            dialog.dismiss();
                        }else if (stringBaseBean.getStatus() == 401){
                            mContext.nextActivity(LoginActivity.class,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }else {
                            ToastUtil.centerToast(mContext,stringBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "get exam guide menu data is error:" + e.toString());
                    }
                }));
    }
}
