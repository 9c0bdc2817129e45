/*
 * Loads the sprint material images for one chapter and shows them in a list. The constructor reads
 * the "name" extra, initData sets the fixed title and hides the item row, and setAdapter binds an
 * adapter to the model's list. getSprintImg fetches the image URLs, stores them in the model and
 * refreshes the adapter. The adapter must exist before a response arrives.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.PdfImgBean;
import com.elranix.yikaobaodian.main.course.adapters.SprintImgAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class SprintImagePresenter extends BasePresenter {

    private SprintImageActivity mContext;
    private SprintImgAdapter mAdapter;
    private SprintImageModel mModel;
    private Intent intent;
    /**
     * The intent "name" extra, sent as chapterID; null if the extra is absent.
     */
    public String name;

    public SprintImagePresenter(Activity mContext) {
        super(mContext);
        this.mContext = (SprintImageActivity) mContext;
        mModel = new SprintImageModel(mContext);
        intent = mContext.getIntent();
        name = intent.getStringExtra("name");
    }

    public void initData() {
        mContext.title.setText("就考这些（材料）");
        mContext.item.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {
        // Built with the model's current size, which is 0 on the first call, and with the model's
        // own list instance.
        mAdapter = new SprintImgAdapter(mModel.getListData().size(), mModel.getListData());
        mContext.sprintList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.sprintList.setAdapter(mAdapter);
    }

    @Override
    public void setOnListener() {
        mContext.back.setOnClickListener(view -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    protected void getSprintImg() {
        // Loading dialog shown during the request; every callback branch dismisses it first.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("chapterID", name);
        // getImgType is always sent as 0 here.
        map.put("getImgType",0);
        VideoReq.getInstance().getService(ExaApi.class)
                .getSprintImg(map)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<PdfImgBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PdfImgBean> pdfBean) {
                        dialog.dismiss();
                        // Status 200 with data replaces the model list and feeds it to the
                        // adapter, while 200 with no data changes nothing. 201 shows the message
                        // and closes the screen, 401 logs out, and other codes only show the
                        // message.
                        if (pdfBean.getStatus() == 200) {
                            if (pdfBean.getData()!=null){
                                mModel.setListData(pdfBean.getData().getImgUrls());
                                mAdapter.setNewData(mModel.getListData());
                            }
                        }else if (pdfBean.getStatus()==201){
                            ToastUtil.centerToast(mContext, pdfBean.getMsg());
                            mContext.finish();
                        } else if (pdfBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, pdfBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                        // A failure closes the dialog and logs the error, leaving the list as it
                        // was.
                        Log.e(TAG, "Get sprint video list is error:\n" + e.toString());
                    }
                }));
    }

}
