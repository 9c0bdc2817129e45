/*
 * Shows a feedback screen whose title comes from the launching intent, with two tabs whose
 * selection only changes the empty-state text. On start it reads the stored user, records a page
 * view, sets the title and empty-state text, sends one feedback-list request and then registers
 * the tab and back listeners. The response never fills a list: status 200 only reveals the
 * empty-state view, 401 logs the user out, and any other status toasts the server message.
 */
package com.elranix.yikaobaodian.main.my.msg;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReplyFeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.tv_no_data)
    TextView noData;

    /**
     * Stored user read in initData; when it is null or its guid is empty, the feedback request is
     * skipped.
     */
    private LoginBean loginBean;
    /**
     * Intent extra "title", kept so the tab listener can rebuild the empty-state text with it.
     */
    private String strTitle;

    @Override
    public int getLayId() {
        return R.layout.activity_reply_feedback;
    }

    @Override
    public void initData() {
        loginBean = SPUtils.getInstance().getData(mContext,"userInfo",LoginBean.class);

        strTitle = getIntent().getStringExtra("title");
        SensersAnalyticsUntil.addPageView(mContext,strTitle);
        title.setText(strTitle);
        noData.setText("您还没有"+strTitle);
        teacherFeedbackList();

        onClickListener();
    }

    private void onClickListener(){
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab whose text contains the not-replied label gets the plain message; any
                // other tab gets the "received" form, so title X gives "您还没有收到X".
                if (tab.getText().toString().contains("未回复")) {
                    noData.setText("您还没有"+strTitle);
                } else {
                    noData.setText("您还没有收到"+strTitle);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        back.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void teacherFeedbackList() {
        // With no stored user or an empty guid no request is sent, so the screen keeps only its
        // initial text.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getGuid())) return;

        ExaReq.getInstance().getService(ExaApi.class)
                .teacherFeedbackList(loginBean.getGuid(), loginBean.getAppID(), 0, 50)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // The null check keeps a response that arrives after the bound views
                            // are cleared from throwing.
                            if (noData != null) noData.setVisibility(View.VISIBLE);
                        } else if (baseBean.getStatus() == 401) {
                            // A 401 status is handled by logging out, not by showing a message.
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get teacherFeedbackList is error:\n" + e.toString());
                    }
                }));
    }
}
