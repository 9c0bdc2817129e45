/*
 * Drives the open-subject screen. getIsVip checks VIP status for the current app, stores it in
 * loginBean and saves "userInfo", then calls userVipApp. userVipApp loads the VIP subject list
 * into the model and switches between the list and the empty view. setAdapter binds a
 * SwitchListOpenAdapter to the model's list. A row tap builds a LastAppBean, saves it as
 * "lastApp", updates the static Constants fields and calls setLastApp. If setLastApp gets status
 * 200, it copies the subject into loginBean, saves it and reopens MainActivity in a cleared task.
 */
package com.elranix.yikaobaodian.subject.open;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.SwitchListOpenAdapter;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.subject.SubjectActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class SubjectOpenPresenter extends BasePresenter {
    private SubjectOpenModel mModel;
    private SubjectOpenActivity mContext;
    private SwitchListOpenAdapter adapter;

    public SubjectOpenPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SubjectOpenActivity) mContext;
        mModel = new SubjectOpenModel(mContext);
    }

    @Override
    public void setAdapter() {
        // The adapter receives the model's list instance, which is still empty here, so the count
        // starts at 0. The same instance is passed back in later through setNewData.
        adapter = new SwitchListOpenAdapter(mModel.getVipData().size(), mModel.getVipData(), 1);
        mContext.rvSubject.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rvSubject.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {

        // adapter is null if setAdapter has not run, and then no row listener is set.
        if (null != adapter) {
            adapter.setListener(position -> {
                // Combines the tapped row's names and app ID with the logged-in user's guid and
                // user ID.
                LastAppBean classInfoBean = new LastAppBean();
                classInfoBean.setAppEName(mModel.getVipData().get(position).getAppEName());
                classInfoBean.setAppID(mModel.getVipData().get(position).getAppID());
                classInfoBean.setName(mModel.getVipData().get(position).getCName());
                classInfoBean.setGuid(loginBean.getGuid());
                classInfoBean.setUserID(loginBean.getUserID());
                // The loop checks entries that match loginBean's current app (name compared
                // case-insensitively, plus AppID), not the tapped row. A dateCompare result of -1
                // or 0 on a matching entry sets vip true, and 1 sets it false. Any entry with an
                // empty name sets it false. The last entry that sets the flag decides it, and the
                // flag is left unset if no entry sets it.
                if (mModel.getVipData() != null && mModel.getVipData().size() != 0 && !TextUtils.isEmpty(mModel.getVipData().get(position).getAppEName())) {
                    for (UserVipBean.VipAppBean e : mModel.getVipData()) {
                        if (!TextUtils.isEmpty(e.getAppEName())) {
                            if (e.getAppEName().equalsIgnoreCase(loginBean.getAppEName()) && e.getAppID() == loginBean.getAppID()) {
                                int i = Utils.dateCompare(Utils.formatToBJDate(e.getEndTime()));
                                if (i == -1 || i == 0) {
                                    classInfoBean.setVip(true);
                                } else if (i == 1) {
                                    classInfoBean.setVip(false);
                                    continue;
                                }
                            }
                        } else {
                            classInfoBean.setVip(false);
                        }
                    }
                    // These globals and the analytics attributes change only when the tapped row
                    // has a non-empty English name.
                    Constants.appEName = mModel.getVipData().get(position).getAppEName();
                    Constants.appCName = mModel.getVipData().get(position).getCName();
                    Constants.isTrue = false;
                    SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData(), mModel.getVipData().get(position).getAppID());
                }
                // Saved whether or not the checks above ran.
                SPUtils.getInstance().savaData(mContext, "lastApp", classInfoBean);

                // Only sends the request. Navigation happens in its success callback.
                setLastApp(mModel.getVipData().get(position));
                SensersAnalyticsUntil.addButton(mContext.rvSubject, mModel.getVipData().get(position).getCName() + "-" + mModel.getVipData().get(position).getAppVnName());
            });
        }

        mContext.tvGo.setOnClickListener(view -> {
            mContext.nextActivity(SubjectActivity.class, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    /**
     * Shows a loading dialog that both callbacks dismiss. Status 200 with a non-empty list refills
     * the model and shows the list. Status 200 with a null or empty list shows the empty view. 401
     * logs out, 201 refreshes the adapter with the model's current list, and any other status
     * shows the server message.
     */
    public void userVipApp() {
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        UserReq.getInstance().getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
                        dialog.dismiss();
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            if (userVipBeanBaseBean.getData() != null && userVipBeanBaseBean.getData().getVipApp() != null && userVipBeanBaseBean.getData().getVipApp().size() != 0) {
                                mModel.setVipData(userVipBeanBaseBean.getData().getVipApp());
                                // Passes the model's own list, the same instance the adapter was
                                // built with.
                                adapter.setNewData(mModel.getVipData(), mContext, true);
                                mContext.rvSubject.setVisibility(View.VISIBLE);
                                mContext.llEmpty.setVisibility(View.GONE);
                            } else {
                                mContext.llEmpty.setVisibility(View.VISIBLE);
                                mContext.rvSubject.setVisibility(View.GONE);
                            }

                        } else if (userVipBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else if (userVipBeanBaseBean.getStatus() == 201) {
                            adapter.setNewData(mModel.getVipData(), mContext, true);
                        } else {
                            ToastUtil.centerToast(mContext, userVipBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }


    /**
     * Sends the current appID and guid, with vn fixed at 0. Status 200 sets VIP to true and 201
     * sets it to false, while any other status keeps the old flag. In every case loginBean is
     * saved and the list is then loaded. If the request fails, userVipApp is never called, so the
     * list stays empty.
     */
    public void getIsVip() {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("vn", 0);

        UserReq.getInstance().getService(UserApi.class)
                .getIsVip(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean userVipBeanBaseBean) {
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            loginBean.setVip(true);
                        } else if (userVipBeanBaseBean.getStatus() == 201) {
                            loginBean.setVip(false);
                        }
                        SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                        userVipApp();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Asks the server to make vipApp the user's current subject. Status 200 copies its ID, names
     * and version into loginBean, 401 logs out, and any other status shows the server message.
     */
    public void setLastApp(UserVipBean.VipAppBean vipApp) {
        UserReq.getInstance().getService(UserApi.class)
                .setLastApp(vipApp.getAppID(), loginBean.getGuid(), vipApp.getAppVn())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean userVipBeanBaseBean) {
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            loginBean.setAppID(vipApp.getAppID());
                            loginBean.setAppCName(vipApp.getCName());
                            loginBean.setAppEName(vipApp.getAppEName());
                            loginBean.setAppVnName(vipApp.getAppVnName());
                            loginBean.setAppVn(vipApp.getAppVn());
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            // Clearing the task means the app restarts at MainActivity with the
                            // new subject, with no screens left behind it.
                            mContext.nextActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else if (userVipBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, userVipBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "set last app is error: " + e.toString());
                        // A request failure leaves loginBean unchanged. The "lastApp" record and
                        // Constants were already updated at tap time.
                        ToastUtil.centerToast(mContext, "切换科目失败，请稍后重试");
                    }
                }));
    }
}
