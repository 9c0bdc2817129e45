/*
 * Drives the random mock test screen. It requests the chapter menu and the user's exam config at
 * the same time, stores both in the model, and hides a loading dialog once both succeed. The start
 * button opens the config screen when no config exists, and otherwise launches the answer card
 * with the first config's JSON. The settings button always opens the config screen with the
 * current menu and the first config, or null.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ConfigBean;
import com.elranix.yikaobaodian.main.bank.mock.config.MockConfigActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class RandomTestPresenter extends BasePresenter {

    private RandomTestActivity mContext;

    private RandomTestModel mModel;

    private final AlertDialog dialog;

    // The loading dialog closes once both the chapter menu and the user config have arrived
    private boolean cptFinish = false, cfgFinish = false;

    public RandomTestPresenter(Activity mContext) {
        super(mContext);
        // The cast ties this presenter to RandomTestActivity, whose bound views (settting,
        // startExam) are read directly in setOnListener.
        this.mContext = (RandomTestActivity) mContext;
        mModel = new RandomTestModel(this.mContext);
        // Dismissed once both cptFinish and cfgFinish are true, or as soon as either request
        // fails on the network.
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void setOnListener() {
        mContext.settting.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MockConfigActivity.class);
            // Either extra can be null: the menu when chapterMenu has not succeeded yet, and the
            // config when the user has none.
            intent.putExtra("menu", mModel.getMenu());
            intent.putExtra("userConfig", !mModel.getArrConfigs().isEmpty()?mModel.getArrConfigs().get(0):null);
            mContext.nextActivity(intent, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.startExam.setOnClickListener(view -> {
            // With no saved config the user is sent to set one up first; the userConfig extra on
            // this path is always null, because the list has just been found empty.
            if (mModel.getArrConfigs().isEmpty()){
                Intent intent = new Intent(mContext, MockConfigActivity.class);
                intent.putExtra("menu", mModel.getMenu());
                intent.putExtra("userConfig", !mModel.getArrConfigs().isEmpty()?mModel.getArrConfigs().get(0):null);
                mContext.nextActivity(intent, true);
            }else {
                // Only the first config in the list is used. Its JSON is passed to the answer card
                // and also saved under the "config" key in SPUtils before that screen opens.
                ConfigBean.ArrConfigsBean configsBean = mModel.getArrConfigs().get(0);
                Intent intent = new Intent(mContext, AnswerCardActivity.class);
                intent.putExtra("title", "模拟考场");
                intent.putExtra("examType", "sjmk");
                intent.putExtra("simulationExamJson", configsBean.getConfigJson());
                intent.putExtra("location", "模拟考场");
                SPUtils.getInstance().savaData(mContext, "config", configsBean.getConfigJson());
                mContext.nextActivity(intent, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    protected void userConfig() {
        // Requests the user's saved configs with the login's app ID and guid. A 200 status stores
        // them in the model, a 401 logs the user out, and any other status shows the server
        // message as a toast.
        ExaReq.getInstance().getService(ExaApi.class).userConfig(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ConfigBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ConfigBean> userConfigBeanBaseBean) {
                        if (userConfigBeanBaseBean.getStatus() == 200) {
                            // Each callback sets its own flag before checking the other, so
                            // whichever request finishes second closes the dialog. A non-200
                            // status leaves the flag false and the dialog open; a network
                            // failure closes the dialog.
                            cfgFinish = true;
                            if (cptFinish) dialog.dismiss();
                            mModel.setConfigData(userConfigBeanBaseBean.getData());
                        }else if (userConfigBeanBaseBean.getStatus() == 401) {
                            // A 401 ends the session through LogoutUtil; cfgFinish stays false, so
                            // this path does not close the dialog.
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext, userConfigBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get userConfig is error:\n" + e.toString());
                        // A network failure closes the dialog even if the chapter request is still
                        // pending; unlike chapterMenu, no toast is shown here.
                        dialog.dismiss();
                    }
                }));
    }

    protected void chapterMenu() {
        Map<String, Object> map = new HashMap<>();
        // The chapter request is keyed only by the app's English name from the login bean.
        map.put("appEName", loginBean.getAppEName());
        ExaReq.getInstance().getService(ExaApi.class).chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> chapterBeanBaseBean) {
                        if (chapterBeanBaseBean.getStatus() == 200) {
                            cptFinish = true;
                            if (cfgFinish) dialog.dismiss();
                            mModel.setData(chapterBeanBaseBean.getData());
                        }else if (chapterBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext, chapterBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Random get chapter menu is error:\n" + e.toString());
                        dialog.dismiss();
                        // Besides closing the dialog, a fixed network-error toast is shown.
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));
    }
}
