/*
 * Drives the subject-picking screen. It loads first-level classes into the left list, then fills
 * the right list either with a class's children, built locally, or with entries fetched by class
 * ID. Tapping a right entry either opens a sub-list screen or, for a single app, reports it as the
 * user's last app, saves a local record with a VIP flag, and restarts MainActivity once the server
 * accepts. setAdapter must run before setOnListener and before any request returns, since both use
 * the adapters it creates. Every request callback follows one pattern: status 200 applies the
 * data, 401 logs the user out, and any other status shows the server message.
 */
package com.elranix.yikaobaodian.subject;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ClassBean;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.subject.adapters.SubjectLeftAdapter;
import com.elranix.yikaobaodian.subject.adapters.SubjectRightAdapter;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SubjectPresenter extends BasePresenter implements SubjectContract.Presenter {
    private SubjectActivity mContext;
    private SubjectModel mModel;
    private SubjectLeftAdapter lAdapter;
    private SubjectRightAdapter rAdapter;
    /**
     * Left positions whose children were shown; setAdapter clears it, and the child branch appends
     * to it and resets lastPosition to 0.
     */
    private LinkedList<Integer> leftIndex = new LinkedList<>();
    private int lastPosition = 0;


    public SubjectPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SubjectActivity) mContext;
        mModel = new SubjectModel(this.mContext);
    }

    @Override
    public void setAdapter() {
        leftIndex.clear();
        // Sizes are read at construction, so adapters built before any response start from empty
        // model lists; later data arrives through setNewData.
        lAdapter = new SubjectLeftAdapter(mModel.getLiftData().size(), mModel.getLiftData());
        rAdapter = new SubjectRightAdapter(mModel.getRightData().size(), mModel.getRightData());

        // The right list starts linear; a successful rightRequest switches it to a two-column
        // grid.
        mContext.leftMenu().setLayoutManager(new LinearLayoutManager(mContext));
        mContext.leftMenu().setAdapter(lAdapter);
        mContext.rightMenu().setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rightMenu().setAdapter(rAdapter);
    }

    @Override
    public void setOnListener() {
        lAdapter.setListener((view, position) -> {
            // A class with children is shown without a network call. For example, a class with 3
            // children yields 3 right entries copying each child's app count, ID and name; a class
            // with null or empty children is fetched by its ID instead.
            if (mModel.getLiftData().get(position).getChilds() != null && mModel.getLiftData().get(position).getChilds().size() != 0) {
                // Reset to linear because an earlier rightRequest may have left the grid in place.
                mContext.rightMenu().setLayoutManager(new LinearLayoutManager(mContext));
                List<ClassInfoBean> mList = new ArrayList<>();
                for (ClassBean child : mModel.getLiftData().get(position).getChilds()) {
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setAppNum(child.getAppNum());
                    classInfoBean.setKsbClassID(child.getKsbClassID());
                    classInfoBean.setName(child.getKsbClassName());
                    mList.add(classInfoBean);
                }
                leftIndex.add(position);
                lastPosition = 0;
                rAdapter.setNewData(mList);
            } else {
                rightRequest(mModel.getLiftData().get(position).getKsbClassID());
            }
        });
        rAdapter.setListener((view, position, data) -> {
            // A nonzero app count means the entry groups further items, so its name and ID are
            // passed to SubjectItemActivity; a count of 0 treats it as a single app to switch to.
            if (data.getAppNum() != 0) {
                SensersAnalyticsUntil.addButton(view, data.getName(), "科目列表页-第一层级");
                Intent intent = new Intent(mContext, SubjectItemActivity.class);
                intent.putExtra("name", data.getName());
                intent.putExtra("id", data.getKsbClassID());
                mContext.nextActivity(intent, false);
            } else {
                SensersAnalyticsUntil.addButton(view, mModel.getRightData().get(position).getName(), "科目列表页-第一层级");
                // Runs asynchronously: the local record below is saved before the server answers,
                // and MainActivity opens only if the server returns 200.
                setLastApp(mModel.getRightData().get(position));
                LastAppBean classInfoBean = new LastAppBean();
                classInfoBean.setAppEName(mModel.getRightData().get(position).getAppEName());
                classInfoBean.setAppID(mModel.getRightData().get(position).getAppID());
                classInfoBean.setName(mModel.getRightData().get(position).getName());
                classInfoBean.setGuid(loginBean.getGuid());
                classInfoBean.setUserID(loginBean.getUserID());

                // This block runs only after userVipApp has filled the VIP list; otherwise the
                // record is saved without setting a VIP flag and the globals and analytics below
                // stay untouched.
                if (mModel.getVipData() != null && (mModel.getVipData().size() != 0)) {
                    for (UserVipBean.VipAppBean vipAppBean : mModel.getVipData()) {
                        // Matches against the app currently held in loginBean, comparing names
                        // case-insensitively; if several entries match, the last one decides the
                        // flag.
                        if (vipAppBean.getAppEName().equalsIgnoreCase(loginBean.getAppEName()) && (vipAppBean.getAppID() == loginBean.getAppID())) {
                            int dateCompare = Utils.dateCompare(Utils.formatToBJDate(vipAppBean.getEndTime()));
                            // Results -1 and 0 set the flag true and 1 sets it false; any other
                            // value leaves it unset.
                            switch (dateCompare) {
                                case -1:
                                    classInfoBean.setVip(true);
                                    break;
                                case 0:
                                    classInfoBean.setVip(true);
                                    break;
                                case 1:
                                    classInfoBean.setVip(false);
                                    break;
                            }
                        }
                    }

                    Constants.appEName = data.getAppEName();
                    Constants.appCName = data.getName();
                    SensersAnalyticsUntil.addEventCommonAttribute(mContext, mModel.getVipData(), data.getAppID());
                }
                // Saved under "lastApp" whether or not any VIP entry matched.
                SPUtils.getInstance().savaData(mContext, "lastApp", classInfoBean);
            }
        });
    }

    @Override
    public void leftRequest() {
        // The dialog is dismissed on any response or failure.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        // The service call is composed with the schedulers and observer supplied by ActReq, so the
        // callbacks below receive the parsed response.
        ActReq.getInstance().getService(ActApi.class)
                .ksbClass(1)
                .compose(ActReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<ClassBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<ClassBean>> listBaseBean) {
                                if (listBaseBean.getStatus() == 200) {
                                    mModel.setLeftData(listBaseBean.getData());

                                    lAdapter.setNewData(mModel.getLiftData(), 0);
                                    // This uses the first kept item, the same one setLeftData
                                    // marked selected. With no kept item nothing is requested.
                                    if (!mModel.getLiftData().isEmpty()) {
                                        rightRequest(mModel.getLiftData().get(0).getKsbClassID());
                                    }
                                    dialog.dismiss();
                                } else if (listBaseBean.getStatus() == 401) {
                                    dialog.dismiss();
                                    // A 401 hands control to LogoutUtil instead of showing data.
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    dialog.dismiss();
                                    ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                                }

                            }

                            @Override
                            public void onFailure(Throwable e) {
                                dialog.dismiss();
                                Log.e(TAG, "ksbClass get error: " + e.toString());
                            }
                        }));
    }

    @Override
    public void rightRequest(int ksbClassID) {
        // Unlike leftRequest, no loading dialog is shown, and a failure is only logged, leaving
        // the right list as it was.
        ActReq.getInstance().getService(ActApi.class)
                .ksbClassInfo(ksbClassID)
                .compose(ActReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<List<ClassInfoBean>>>() {
                            @Override
                            public void onSuccess(BaseBean<List<ClassInfoBean>> listBaseBean) {
                                if (listBaseBean.getStatus() == 200) {
                                    mModel.setRightData(listBaseBean.getData());
                                    rAdapter.setNewData(mModel.getRightData());
                                    // Set after the data so the new entries lay out in two
                                    // columns.
                                    mContext.rightMenu()
                                            .setLayoutManager(new GridLayoutManager(mContext, 2));
                                } else if (listBaseBean.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "ksbClassInfo get error: " + e.toString());
                            }
                        }));
    }

    @Override
    public void setLastApp(ClassInfoBean selectClass) {
        // Sends the app ID, the user's guid and the app version for the tapped entry.
        UserReq.getInstance().getService(UserApi.class)
                .setLastApp(selectClass.getAppID(), loginBean.getGuid(), selectClass.getAppVn())
                .compose(UserReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    // On success the five app fields are copied into loginBean and
                                    // persisted under "userInfo" before navigation, so
                                    // MainActivity starts with the new app.
                                    loginBean.setAppID(selectClass.getAppID());
                                    loginBean.setAppCName(selectClass.getName());
                                    loginBean.setAppEName(selectClass.getAppEName());
                                    loginBean.setAppVnName(selectClass.getAppVnName());
                                    loginBean.setAppVn(selectClass.getAppVn());
                                    SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                                    // Clearing the task drops this screen and any earlier ones, so
                                    // Back cannot return to the picker.
                                    mContext.nextActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                } else if (baseBean.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "set last app is error: " + e.toString());
                                // Failure keeps the user on this screen with a retry message.
                                ToastUtil.centerToast(mContext, "切换科目失败，请稍后重试");
                            }
                        }));

    }

    /**
     * Leaving is allowed only once loginBean has an app name, which setLastApp sets on success; a
     * null name keeps the user here with a prompt to choose a subject.
     */
    protected void back() {
        if (loginBean.getAppCName() == null) {
            ToastUtil.centerToast(mContext, "请选择一个科目哦");
        } else {
            mContext.nextActivity(MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    public void userVipApp() {
        // Fills the model's VIP list on status 200 and ignores every other status silently; if it
        // has not finished by the time an app is tapped, the VIP block in setOnListener is
        // skipped.
        UserReq.getInstance().getService(UserApi.class)
                .userVipApp(loginBean.getGuid())
                .compose(UserReq.getInstance()
                        .applySchedulers(new BaseObserver<BaseBean<UserVipBean>>() {
                            @Override
                            public void onSuccess(BaseBean<UserVipBean> userVipBeanBaseBean) {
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
