/*
 * Drives the computer-test guide screen. priceList loads purchasable packages into
 * ComputerTestModel. getComputerStatus fetches the saved exam status for the SpeakError module,
 * stores it in status and switches between the single start button and the button row. The click
 * handlers check the inherited moduleInfoX VIP flag to open the exam setup, open the video list or
 * show a purchase dialog. The again button passes status to ComputerTestSetActivity, which carries
 * it through the rest of the exam flow.
 */
package com.elranix.yikaobaodian.main.course.computertest;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ComputerStatusBean;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：机考指南逻辑处理
 */
public class ComputerTestPresenter extends BasePresenter {

    private ComputerTestActivity mContext;
    private ComputerTestModel mModel;
    /**
     * Last status from getComputerStatus; it stays 0 until the first successful response.
     */
    private int status;

    public ComputerTestPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ComputerTestActivity) mContext;
        mModel = new ComputerTestModel(mContext);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        mContext.tvStart.setOnClickListener(view -> {
            // A null SpeakError module means the subject has no such content, so only a toast
            // appears.
            if (moduleInfoX.getSpeakError() == null) {
                ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (moduleInfoX.getSpeakError().getIsVip()) {
                // VIP users open the setup screen without a status extra, so the screens after it
                // read their default of 0.
                mContext.nextActivity(ComputerTestSetActivity.class, false);
            } else {
                // Collects the names of packages whose labels contain the computer-test label
                // text, each followed by a separator. With packages A and B the text becomes
                // "A、B、", and the substring below drops the trailing separator to give "A、B".
                StringBuilder computerName = new StringBuilder();
                // priceList fills this list asynchronously. Before that response arrives, or if it
                // failed, the list is empty and the generic purchase dialog is shown.
                List<PayListBean> data = mModel.getData();
                for (PayListBean payListBean:data){
                    if (payListBean.getLabelList()==null||payListBean.getLabelList().size()==0){
                        continue;
                    }
                    for (String s : payListBean.getLabelList()) {
                        // A package with several matching labels is appended once per match.
                        if (s.contains("机考攻略")){
                            computerName.append(payListBean.getVerName()).append("、");
                        }
                    }
                }
                if (computerName.toString().length()!=0) {
                    SlipDialog.getInstance().doNotVipComputer(mContext,computerName.toString().substring(0,computerName.toString().length()-1));
                }else{
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.tvAgain.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ComputerTestSetActivity.class);
            // Passes the last fetched status to the setup screen, which forwards it to the
            // confirmation screen.
            intent.putExtra("status", status);
            mContext.nextActivity(intent, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.tvVideo.setOnClickListener(view -> {
            CourseBean bean = SPUtils.getInstance().getData(mContext, "SpeakError", CourseBean.class);
            // These global values are set even when the module check below fails; the confirmation
            // presenter later sends LOCATION_TITLE to the exam screen.
            Constants.LOCATION_TYPE = 2;
            Constants.LOCATION_TITLE = "机考攻略解析课";
            if (moduleInfoX.getSpeakError() == null) {
                ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (moduleInfoX.getSpeakError().getIsVip()) {
                bean.setType(2);
                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("type", 2);
                mContext.nextActivity(intent, false);
            } else {
                SlipDialog.getInstance().doNotVip(mContext);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void getComputerStatus() {
        // The loading dialog is dismissed on both success and failure.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("moduleName", "SpeakError");
        map.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .getComputerStatus(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ComputerStatusBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ComputerStatusBean> chapterBeanBaseBean) {
                        dialog.dismiss();
                        if (chapterBeanBaseBean.getStatus() == 200) {
                            status = chapterBeanBaseBean.getData().getStatus();
                            // The button row appears only for a VIP user with a nonzero status;
                            // for example, status 0 or a non-VIP user shows the start button
                            // instead.
                            if (moduleInfoX.getSpeakError() != null && moduleInfoX.getSpeakError().getIsVip() && chapterBeanBaseBean.getData().getStatus() != 0) {
                                mContext.llButton.setVisibility(View.VISIBLE);
                                mContext.tvStart.setVisibility(View.GONE);
                            } else {
                                mContext.llButton.setVisibility(View.GONE);
                                mContext.tvStart.setVisibility(View.VISIBLE);
                            }
                        } else if (chapterBeanBaseBean.getStatus() == 401) {
                            // A 401 response is handed to LogoutUtil's logout.
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, chapterBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        // Failures are only logged, and the buttons keep their previous
                        // visibility.
                        Log.e(TAG, "获取章节目录数据" + e.toString());
                    }
                }));
    }

    /**
     * 获取定价套餐列表
     */
    protected void priceList() {
        // Only a 200 response updates the model; other statuses that are not 401, and failures,
        // leave the list as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("agentCode", "101417-1");
        map.put("withPoint", 1);
        map.put("guid", loginBean.getGuid());
        map.put("groups", "[0,1,2,5]");
        map.put("clientType", "deep_android");
        PayReq.getInstance().getService(PayApi.class)
                .priceList(map)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PayListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PayListBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            mModel.setData(listBaseBean.getData());
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get price list is error:\n" + e.toString());
                    }
                }));
    }
}
