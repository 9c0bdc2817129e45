/*
 * Shows either system messages or, when the intent title contains "讨论", a discussion screen that
 * always ends in its empty state. adapter() puts an empty SystemInfoAdapter on the RecyclerView
 * and wires the back button. initData reads the stored user, sets the title, records a page view,
 * picks the empty-state text from the title and then requests system info, passing the user's VIP
 * flag. On status 200 the returned list replaces the adapter data unless the data is null or this
 * is the discussion variant; 401 logs out and other statuses toast the server message.
 */
package com.elranix.yikaobaodian.main.my.msg;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.SystemInfoBean;
import com.elranix.yikaobaodian.main.my.msg.adapter.SystemInfoAdapter;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemTalkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_info_list)
    RecyclerView infoList;
    @BindView(R.id.tv_no_data)
    TextView noData;

    private LoginBean loginBean;
    private SystemInfoAdapter adapter;
    /**
     * Intent extra "title"; both initData and the response handler test it for "讨论", so the
     * discussion variant never shows server data.
     */
    private String strTitle;

    @Override
    public int getLayId() {
        return R.layout.activity_system_talk;
    }

    @Override
    public void initData() {
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        strTitle = getIntent().getStringExtra("title");
        title.setText(strTitle);
        SensersAnalyticsUntil.addPageView(mContext,strTitle);
        // TextUtils.isEmpty also covers null, so contains is only called on a real string.
        if (!TextUtils.isEmpty(strTitle) && strTitle.contains("讨论")) {
            noData.setText("您还没有进行任何讨论~");
        } else {
            noData.setText("暂时没有系统消息");
        }
        systemInfo();
    }

    private void systemInfo() {
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) return;

        ActReq.getInstance().getService(ActApi.class)
                .systemInfo(loginBean.getGuid(), loginBean.getAppID(), loginBean.isVip() ? 1 : 0, 1)
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<SystemInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SystemInfoBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            // Only null data or the discussion title shows the empty state; an
                            // empty but non-null list still goes to the adapter, which leaves a
                            // blank list with the empty-state view hidden.
                            if ((listBaseBean.getData() == null) || (strTitle != null && strTitle.contains("讨论"))) {
                                if (noData != null) noData.setVisibility(View.VISIBLE);
                            } else {
                                // setNewData replaces the adapter contents; it relies on adapter()
                                // having already created the adapter.
                                adapter.setNewData(listBaseBean.getData());
                            }
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get system info is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    public void adapter() {
        // Starts from an empty list so the RecyclerView has an adapter before the response
        // arrives.
        List<SystemInfoBean> data = new ArrayList<>();
        adapter = new SystemInfoAdapter(data);
        infoList.setLayoutManager(new LinearLayoutManager(mContext));
        infoList.setAdapter(adapter);

        clickListener();
    }

    private void clickListener(){

        back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
