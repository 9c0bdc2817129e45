/*
 * Displays one help article and collects feedback on it. The title and the HTML body arrive as the
 * Intent extras "title" and "content". initView configures the WebView's settings, and initData
 * fills the title and loads the body into it. The two feedback buttons post 0 or 1 to the server.
 * On status 200 a feedback dialog opens with the same value, status 401 logs the user out, and any
 * other status shows the server message as a toast. onDestroy empties the WebView, detaches it and
 * destroys it before calling super.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.network.api.ActApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ProblemDetailActivity extends BaseActivity {
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.tv_title) TextView title;

    @Override
    public int getLayId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String strTitle = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        // The page-view event is named after the article title, so each article is counted
        // separately.
        SensersAnalyticsUntil.addPageView(mContext, strTitle);

        title.setText(strTitle);

        // With a null base URL the HTML is loaded as inline data rather than fetched from a URL.
        webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
        // Reports the same load, with the same arguments, to the Sensors Data auto-track helper.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, content, "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // setWebContentsDebuggingEnabled exists from API 19. The bitmask test turns debugging on
        // only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= 19) {
            //在这里设置WebView开启调试功能
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);//滚动条

        WebSettings webSettings = webView.getSettings();
        // Text zoom is a percentage of the default of 100, so 260 renders text at 2.6 times normal
        // size.
        webSettings.setTextZoom(260);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptEnabled(true);  //打开js支持
        webSettings.setUseWideViewPort(true);  //设置自适应屏幕
        webSettings.setLoadWithOverviewMode(true);  //设置自适应屏幕
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // Mixed-content mode needs API 21. ALWAYS_ALLOW lets http resources load inside an https
        // page. On older versions the view falls back to a software layer.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        }else{
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    @OnClick({R.id.tv_no_using, R.id.tv_using, R.id.btn_call_server, R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_no_using:
                // 0 is sent for "not useful" and 1 for "useful". The same number is later passed
                // to the feedback dialog.
                isUsing(0);
                break;
            case R.id.tv_using:
                isUsing(1);
                break;
            case R.id.btn_call_server:
                nextActivity(CallServiceActivity.class,true);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
        // Runs after the switch for every button. For back it still runs, because finish() only
        // requests closing and does not leave this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void isUsing(int isFul){
        ActReq.getInstance().getService(ActApi.class)
                .upIsUsing(isFul)
                .compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            //弹出反馈框
                            SlipDialog.getInstance().isFulFeedback(mContext,isFul);
                        }else if(baseBean.getStatus() == 401){
                            // Status 401 is treated as an expired login and goes straight to
                            // logout.
                            LogoutUtil.getInstant().logout(mContext);
                        }else {
                            ToastUtil.centerToast(mContext,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network failures are only logged, and the user sees no message.
                        Log.e(TAG, "Upload isFul is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // Loading empty content first clears the displayed page before the view is taken down.
            webView.loadDataWithBaseURL(null, "", "text.html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", "text.html", "utf-8", null);
            // 清除历史记录
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The WebView is removed from its parent before destroy(), and the field is then
            // nulled so the null check above skips a second teardown.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
