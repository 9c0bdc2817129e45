/*
 * Backs the core paper screen: priceList requests the price list and stores the filtered versions
 * in the model, and the get-paper click reads that model to name, in a dialog, the versions whose
 * labels mention the source. The request shows no loading dialog and only logs failures, so a
 * click before it finishes, or after it fails, shows the dialog with the generic source name.
 * setAdapter is empty because this screen has no list.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.network.api.PayApi;
import com.elranix.yikaobaodian.network.net.PayReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointMustPresenter extends BasePresenter {
    private PointMustActivity mContext;
    private PointMustModel mModel;

    public PointMustPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PointMustActivity) mContext;
        mModel = new PointMustModel(mContext);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setOnListener() {
        // Collects each version whose label list has an entry containing the source name, with a
        // separator after each name; a version with two matching labels is appended twice.
        mContext.tvGetTestPaper.setOnClickListener(view -> {
            StringBuilder stringBuilder = new StringBuilder();
            for (PayListBean payListBean : mModel.getData()) {
                if (payListBean.getLabelList() == null || payListBean.getLabelList().size() == 0) {
                    continue;
                }
                for (String s : payListBean.getLabelList()) {
                    if (s.contains("核心金题卷")) {
                        stringBuilder.append(payListBean.getVerName()).append("、");
                    }
                }
            }
            // The trailing separator is removed by dropping the last character: versions A and B
            // build "A、B、", which becomes "A、B". With no match the dialog gets the source name
            // itself.
            if (stringBuilder.toString().length() != 0) {
                SlipDialog.getInstance().doNotVipGolden(mContext, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));

            } else {
                SlipDialog.getInstance().doNotVipGolden(mContext, "核心金题卷");
            }
            // Records the click for analytics once the dialog has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 价格列表
     */
    protected void priceList() {
        Map<String, Object> params = new HashMap<>();
        // appID and guid come from the logged-in user held by the base presenter; the other
        // parameters are fixed values sent as they are.
        params.put("appID", loginBean.getAppID());
        params.put("agentCode", "101417-1");
        params.put("withPoint", 1);
        params.put("guid", loginBean.getGuid());
        params.put("groups", "[0,1,2,5]");
        params.put("clientType", "deep_android");

        PayReq.getInstance().getService(PayApi.class).priceList(params)
                .compose(PayReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<PayListBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PayListBean>> listBaseBean) {
                // Only status 200 updates the model and 401 logs the user out; any other status is
                // ignored, leaving the previous list in place.
                if (listBaseBean.getStatus() == 200) {
                    mModel.setData(listBaseBean.getData());
                    if (!mModel.getData().isEmpty()) {
                        Log.e(TAG, "onSuccess: " + GsonUtils.toJson(mModel.getData().get(0).getLabelList()));
                    }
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
