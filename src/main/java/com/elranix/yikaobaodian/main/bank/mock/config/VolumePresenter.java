/*
 * Runs the question-count step. initData posts the app ID, the user's guid and the chapter IDs
 * chosen on the range step to getStyles. On status 200 it stores the returned types in
 * VolumeModel, refreshes the adapter and hands the list to the activity; on status 401 it logs the
 * user out. The Next button checks each type's entered count, then saves the list on the activity
 * and moves the pager to page 2.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.main.bank.adapters.VolumeAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumePresenter extends BasePresenter {
    private MockConfigActivity mContext;
    private VolumeFragment volumeFragment;
    private VolumeModel mModel;
    private RecyclerView recyclerView;
    /**
     * Created in setAdapter; the response callback and the Next button both use it, so setAdapter
     * must run first.
     */
    private VolumeAdapter adapter;

    public VolumePresenter(Activity context, VolumeFragment fragment) {
        super(context);
        mContext = (MockConfigActivity) context;
        volumeFragment = fragment;
        mModel = new VolumeModel(mContext);
    }

    @Override
    public void setAdapter() {
        recyclerView = volumeFragment.config;
        adapter = new VolumeAdapter(mContext, mModel.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        volumeFragment.next.setOnClickListener(v -> {
            List<ConfigStyleBean> list = adapter.getData();
            // With an empty or null list the click does nothing except the analytics tracking
            // call.
            if (list != null && list.size() > 0) {
                // val is a sentinel: 100 means every count passed, 101 means one was too large,
                // and -1 means one was blank. The loop stops at the first failure. Example: counts
                // "5" and "0" leave val 100 and zero false, so the step proceeds. "0" and "0"
                // leave zero true and are blocked. "150" sets val to 101. "" sets val to -1.
                int val = 100;
                boolean zero = true;
                for (ConfigStyleBean bean : list) {
                    if (!TextUtils.isEmpty(bean.getTestNum())) {
                        // A count fails if it is over 100 or over the type's testCount.
                        // Non-numeric text would make parseInt throw a NumberFormatException here.
                        if (Integer.parseInt(bean.getTestNum()) > 100 || Integer.parseInt(bean.getTestNum()) > bean.getTestCount()) {
                            val = 101;
                            break;
                        } else {
                            // zero stays true only while every count checked so far is 0.
                            zero = zero && Integer.parseInt(bean.getTestNum()) == 0;
                            val = 100;
                        }
                    } else {
                        val = -1;
                        break;
                    }
                }
                if (val == -1) {
                    SlipDialog.getInstance().btn1Hint(mContext, "题型数量不能为空,请重新输入");
                } else if (val == 101) {
                    SlipDialog.getInstance().btn1Hint(mContext, "每种题型数量最大只能设置100题,请重新输入");
                } else if (zero) {
                    SlipDialog.getInstance().btn1Hint(mContext, "不能所有题型都设置为0题");
                } else {
                    // The adapter's current list replaces the one the response handed to the
                    // activity.
                    mContext.setStyles(list);
                    mContext.configPager.setCurrentItem(2);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    protected void initData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("appID", loginBean.getAppID());
        // Sent as an array taken from the activity's chapter ID list, the same list the range
        // step's Next button requires to be non-empty.
        parmas.put("cptIds", mContext.getCptIds().toArray());
        parmas.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .getStyles(parmas)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ConfigStyleBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ConfigStyleBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            mModel.setData(listBaseBean.getData());
                            // The adapter receives the model's own list instance.
                            adapter.setNewData(mModel.getData());
                            mContext.setStyles(mModel.getData());
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get styles is error:\n" + e.toString());
                    }
                }));
    }
}
