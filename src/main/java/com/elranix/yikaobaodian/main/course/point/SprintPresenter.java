/*
 * Drives the sprint landing screen: it shows the chapter menu, opens a chapter's video list, opens
 * the second-level material screen and offers a PDF download dialog. init reads the CourseBean
 * from the "data" extra and styles the header. setAdapter builds the menu adapter over the model's
 * list, and setOnListener wires the clicks, so setAdapter must run before setOnListener.
 * sprintMenu fills the model and refreshes that adapter. getSprintImgPdf stores the PDF address in
 * the model, where the download dialog reads it later.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseBean;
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

public class SprintPresenter extends BasePresenter {

    private boolean isShow = false;

    private SprintActivity mContext;

    private SprintModel mModel;

    private SprintMenuAdapter menuAdapter;

    /**
     * Set by init. The menu click handler reads its type, so init must run before any menu tap.
     */
    private CourseBean courseBean;

    public SprintPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SprintActivity) mContext;
        mModel = new SprintModel(this.mContext);

    }

    protected void init() {
        courseBean = (CourseBean) mContext.getIntent().getSerializableExtra("data");
        mContext.title.setText("冲刺加血包");
        mContext.itemName.setText("查看“就考这些”资料包");
        mContext.itemName.setTextColor(mContext.getResources().getColor(R.color.color_F57));
        // Tints the arrow icon with the label's colour; SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        Drawable drawable = mContext.next.getDrawable();
        drawable.setColorFilter(mContext.getResources().getColor(R.color.color_F57), PorterDuff.Mode.SRC_ATOP);
        mContext.next.setImageDrawable(drawable);

        // The download button starts hidden here, although its click handler is still registered
        // below.
        mContext.downLoad.setVisibility(View.GONE);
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
            // The entry's name, not its ID, is used as the chapter key and passed on as the "name"
            // extra.
            mModel.setChapterID(mModel.getMenuData().get(position).getName());
            Intent intent = new Intent(mContext, SprintItemActivity.class);
            intent.putExtra("name", mModel.getChapterID());
            intent.putExtra("type",courseBean.getType());
            mContext.nextActivity(intent, false);
        });

        mContext.back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.item.setOnClickListener(view -> {
            // Opens SprintTwoActivity, which requests the menu with the same arguments as this
            // screen.
            mContext.nextActivity(SprintTwoActivity.class,false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.downLoad.setOnClickListener(view -> {
            // The path is null until getSprintImgPdf has stored a non-empty URL, and it is passed
            // to the dialog as it is.
            SlipDialog.getInstance().downloadHint(mContext, loginBean.getGuid(), loginBean.getAppID(), mModel.getPdfPath());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 获取冲刺目录
     */
    protected void sprintMenu() {
        // The third argument is fixed at 1 for this request.
        ExaReq.getInstance().getService(ExaApi.class).
                sprintMenu(loginBean.getAppID(), loginBean.getGuid(), 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<JsonObject>>() {
                    @Override
                    public void onSuccess(BaseBean<JsonObject> jsonObjectBaseBean) {
                        // Status 200 stores the parsed menu and refreshes the adapter, 401 logs
                        // out, and other statuses show the server message. Failures are only
                        // logged.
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
        // Request fields go in a map; type is sent as the constant 0.
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("type", 0);
        VideoReq.getInstance().getService(ExaApi.class).getSprintImgPdf(map)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PdfBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PdfBean> pdfBean) {
                        if (pdfBean.getStatus() == 200) {
                            // A null body or an empty URL leaves any earlier path unchanged, and
                            // no message is shown in that case.
                            if (pdfBean.getData() != null
                                    && !TextUtils.isEmpty(pdfBean.getData().getPdfUrl())) {
                                mModel.setPdfPath(pdfBean.getData().getPdfUrl());
                            }
                        } else if (pdfBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, pdfBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get sprint video list is error:\n" + e.toString());
                    }
                }));
    }

}
