/*
 * Drives the second sprint screen: it lists the sprint menu, opens a chapter's images, and fetches
 * the PDF address on demand to show a download dialog. init shows the download button and hides
 * the item row. setAdapter builds the menu adapter and setOnListener attaches the clicks, so
 * setAdapter must come before setOnListener. sprintMenu loads the menu into the model and
 * refreshes the adapter. getSprintImgPdf runs on each download tap rather than up front.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.PdfBean;
import com.elranix.yikaobaodian.main.course.adapters.SprintMenuAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class SprintTwoPresenter extends BasePresenter {

    private SprintTwoActivity mContext;

    private SprintTwoModel mModel;

    private SprintMenuAdapter menuAdapter;

    public SprintTwoPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SprintTwoActivity) mContext;
        mModel = new SprintTwoModel(mContext);
    }

    protected void init() {

        mContext.title.setText("冲刺加血包");
        mContext.downLoad.setVisibility(View.VISIBLE);
        mContext.downLoad.setText("下载");
        // The item row is hidden here; on SprintPresenter's screen the same row opens this screen.
        mContext.item.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {
        menuAdapter = new SprintMenuAdapter(mModel.getMenuData().size(), mModel.getMenuData());
        mContext.sprintList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.sprintList.setAdapter(menuAdapter);
    }

    @Override
    public void setOnListener() {
        menuAdapter.setListener(position -> {
            // Here the entry's ID is the chapter key, and it is sent as the "name" extra to
            // SprintImageActivity.
            mModel.setChapterID(mModel.getMenuData().get(position).getID());
            Intent intent = new Intent(mContext, SprintImageActivity.class);
            intent.putExtra("name", mModel.getChapterID());
            mContext.nextActivity(intent, false);
        });

        mContext.back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each tap issues a new request, and the dialog opens only from that request's success
        // callback.
        mContext.downLoad.setOnClickListener(view -> {
            getSprintImgPdf();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 获取冲刺目录
     */
    protected void sprintMenu() {
        // Passes the same fixed third argument, 1, as SprintPresenter's menu request, so both
        // screens ask for the same menu.
        ExaReq.getInstance().getService(ExaApi.class).
                sprintMenu(loginBean.getAppID(), loginBean.getGuid(), 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<JsonObject>>() {
                    @Override
                    public void onSuccess(BaseBean<JsonObject> jsonObjectBaseBean) {
                        // Status 200 stores the menu and refreshes the adapter, 401 logs the user
                        // out, and other statuses show the server's message. Network failures are
                        // only logged.
                        if (jsonObjectBaseBean.getStatus() == 200) {
                            mModel.setMenuData(jsonObjectBaseBean.getData());
                            menuAdapter.setNewData(mModel.getMenuData());
                        } else if (jsonObjectBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, jsonObjectBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get sprint menu is error:\n" + e.toString());

                    }
                }));
    }

    /**
     * 冲刺加血包资料地址
     */
    protected void getSprintImgPdf() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        // Request fields are guid, appID and a constant type of 0.
        map.put("type", 0);
        VideoReq.getInstance().getService(ExaApi.class).getSprintImgPdf(map)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PdfBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PdfBean> pdfBean) {
                        if (pdfBean.getStatus() == 200) {
                            // The dialog appears only when the status is 200 and the URL is
                            // non-empty. Otherwise nothing is shown at status 200, and any earlier
                            // stored path stays.
                            if (pdfBean.getData() != null
                                    && !TextUtils.isEmpty(pdfBean.getData().getPdfUrl())) {
                                mModel.setPdfPath(pdfBean.getData().getPdfUrl());
                                // Reads back the path just stored, so the dialog receives this
                                // response's URL.
                                SlipDialog.getInstance().downloadHint(mContext, loginBean.getGuid(), loginBean.getAppID(), mModel.getPdfPath());
                            }
                        } else if (pdfBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, pdfBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only logged, so the tap gives no visible feedback.
                        Log.e(TAG, "Get sprint video list is error:\n" + e.toString());
                    }
                }));
    }

}
