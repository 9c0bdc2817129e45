/*
 * Drives the second-level subject screen. It builds a two-column grid adapter over the model's
 * class list and wires the back, search and item-tap listeners. It then fetches the class list and
 * the user's VIP apps as two independent requests. A tap builds a LastAppBean and saves it
 * locally. It then calls setLastApp, which waits for the server to confirm and then updates the
 * inherited loginBean, saves it and restarts MainActivity in a fresh task. setAdapter must run
 * before setOnListener, because the item listener is attached to the adapter.
 */
package com.elranix.yikaobaodian.subject;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.search.SearchActivity;
import com.elranix.yikaobaodian.subject.adapters.SubjectRightAdapter;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubjectItemPresenter extends BasePresenter{
    private SubjectItemModel mModel;
    private SubjectItemActivity mContext;
    private SubjectRightAdapter rAdapter;

    public SubjectItemPresenter(Activity mContext) {
        super(mContext);
        // The cast throws ClassCastException unless the caller is a SubjectItemActivity.
        this.mContext = (SubjectItemActivity) mContext;
        mModel = new SubjectItemModel(mContext);
    }

    @Override
    public void setAdapter() {
        // The adapter gets the model's own list and its current size, 0 at this point. Later data
        // arrives through setNewData.
        rAdapter = new SubjectRightAdapter(mModel.getRightData().size(),mModel.getRightData());
        mContext.rvSubject.setLayoutManager(new GridLayoutManager(mContext,2));
        mContext.rvSubject.setAdapter(rAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.ivBack.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //搜索点击
        mContext.tvSearch.setOnClickListener(v -> {
            mContext.nextActivity(SearchActivity.class,false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // data is the tapped item as the adapter gives it. The fields saved below are read from
        // the model's list at that position instead.
        rAdapter.setListener((view, position, data) -> {
            if (data != null && !TextUtils.isEmpty(data.getName())) {
                SensersAnalyticsUntil.addButton(view, data.getName(), "科目列表页-第二层级");
            }

            LastAppBean classInfoBean = new LastAppBean();
            classInfoBean.setAppEName(mModel.getRightData().get(position).getAppEName());
            classInfoBean.setAppID(mModel.getRightData().get(position).getAppID());
            classInfoBean.setName(mModel.getRightData().get(position).getName());
            // guid and user id come from the inherited loginBean, not from the tapped class.
            classInfoBean.setGuid(loginBean.getGuid());
            classInfoBean.setUserID(loginBean.getUserID());
            // The VIP list stays empty until userVipApp has succeeded. A tap before then leaves
            // vip unset and skips the Constants updates below.
            if (mModel.getVipData() != null && mModel.getVipData().size() != 0) {
                for (UserVipBean.VipAppBean vipAppBean : mModel.getVipData()) {
                    // Each VIP entry is matched against the app currently stored in loginBean: the
                    // English name is compared ignoring case and the id must be equal.
                    if (vipAppBean.getAppEName().equalsIgnoreCase(loginBean.getAppEName())
                            && vipAppBean.getAppID() == loginBean.getAppID()) {
                        int time = Utils.dateCompare(Utils.formatToBJDate(vipAppBean.getEndTime()));
                        // A result of 1 sets vip to false, 0 or -1 sets it to true, and any other
                        // value leaves it untouched.
                        switch (time) {
                            case 1:
                                //过期
                                classInfoBean.setVip(false);
                                break;
                            case -1:
                            case 0:
                                //没过期
                                classInfoBean.setVip(true);
                                break;
                        }
                    }
                }
                // These global values are updated only when the VIP list is non-empty.
                Constants.appEName = data.getAppEName();
                Constants.appCName = data.getName();
                Constants.isTrue = false;
                SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData(), data.getAppID());
            }
            // The local "lastApp" record is written before the server call, so it is saved even if
            // setLastApp later fails.
            SPUtils.getInstance().savaData(mContext, "lastApp", classInfoBean);
            //点击后调用
            setLastApp(mModel.getRightData().get(position));

        });
    }

    /**
     * 右侧二级及三级菜单请求
     */
    public void rightRequest(int ksbClassID){
        // The loading dialog is dismissed in every success branch and on failure.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ActReq.getInstance().getService(ActApi.class)
                .ksbClassInfo(ksbClassID)
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ClassInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ClassInfoBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            // The model's list is refilled first and then handed to the adapter,
                            // the same list object the adapter already holds.
                            mModel.setRightData(listBaseBean.getData());
                            rAdapter.setNewData(mModel.getRightData());
                            dialog.dismiss();
                        } else if (listBaseBean.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext,listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        Log.e(TAG, "ksbClassInfo get error: " + e.toString());
                    }
                }));
    }

    /**
     * 点击的科目保存为最近学习的科目
     */
    public void setLastApp(ClassInfoBean selectClass){
        // Sends the selected app id, the user's guid and the app version.
        UserReq.getInstance().getService(UserApi.class).setLastApp(selectClass.getAppID(), loginBean.getGuid(), selectClass.getAppVn())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(baseBean.getStatus() == 200){
                            // loginBean changes only after the server returns 200, so on any other
                            // status the current subject stays as it was.
                            loginBean.setAppID(selectClass.getAppID());
                            loginBean.setAppCName(selectClass.getName());
                            loginBean.setAppEName(selectClass.getAppEName());
                            loginBean.setAppVnName(selectClass.getAppVnName());
                            loginBean.setAppVn(selectClass.getAppVn());
                            SPUtils.getInstance().savaData(mContext,"userInfo",loginBean);
                            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so
                            // MainActivity starts as the only screen and the subject screens are
                            // gone.
                            mContext.nextActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }else if(baseBean.getStatus() == 401){
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "set last app is error: " + e.toString());
                        // Unlike the status branches, a network failure tells the user that
                        // switching subjects failed.
                        ToastUtil.centerToast(mContext, "切换科目失败，请稍后重试");
                    }
                }));
    }

    /**
     * 用户VIP科目信息
     */
    public void userVipApp(){
        UserReq.getInstance()
                .getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
                        // Any other status is ignored, and the VIP list keeps its earlier
                        // contents, empty if this is the first load.
                        if (userVipBeanBaseBean.getStatus() == 200) {
                            mModel.setVipData(userVipBeanBaseBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user vipApp is error:\n" + e.toString());
                    }
                }));
    }
}
