/*
 * Displays one news article: the intent supplies the page title, article title, source and the
 * article body as HTML markup, which initData renders into the WebView. An InfoShowPresenter,
 * created first in initData, owns the collect button and fetches the collected state for infoId.
 * Tapping share opens a dialog built from the list held by Constants, or from four default entries
 * when that list is empty, and each entry copies or sends a share link built from infoId.
 * onDestroy blanks, detaches and destroys the WebView.
 */
package com.elranix.yikaobaodian.web;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.ShareBean;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.utils.WXUtils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class InfoShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_share)
    ImageView share;
    @BindView(R.id.tv_info_title)
    TextView infoTitle;
    @BindView(R.id.tv_source)
    TextView source;
    @BindView(R.id.web_view)
    WebView webView;//文章详情
    @BindView(R.id.niv_collected)
    NiceImageView niv_collected;
    /**
     * Not an address: initData passes this intent extra to loadDataWithBaseURL as the HTML markup
     * of the article body itself.
     */
    protected String url;
    protected String strTitle;
    /**
     * Article ID from the id intent extra; the presenter reads this field directly for its collect
     * calls, and every share link ends with it.
     */
    protected String infoId;
    /**
     * Article title shown under the page title; it is passed twice to WXUtils.sendMsg and once to
     * Utils.shareMsg when sharing.
     */
    private String strInfoTitle;
    InfoShowPresenter mPresenter;

    @Override
    public int getLayId() {
        return R.layout.activity_info_show;
    }

    @Override
    public void initData() {
        // The presenter is created before the intent is read here, but getInformation needs
        // infoId, so that call must stay after infoId is assigned.
        mPresenter = new InfoShowPresenter(mContext);
        mPresenter.setAdapter();
        mPresenter.setOnListener();

        Intent intent = getIntent();
        strTitle = intent.getStringExtra("title");
        title.setText(strTitle);
        // Records the page view under the title text set just above, so the setText call must come
        // first.
        SensersAnalyticsUntil.addPageView(mContext, title.getText().toString());
        url = intent.getStringExtra("url");
        infoId = intent.getStringExtra("id");
        mPresenter.getInformation(infoId);
        share.setVisibility(View.VISIBLE);

        strInfoTitle = intent.getStringExtra("infoTitle");
        infoTitle.setText(strInfoTitle);
        // If the source extra is absent, Java string concatenation shows the label followed by the
        // text null.
        source.setText("来源：" + intent.getStringExtra("source"));

        // With a null base URL the markup has no base to resolve relative links against; the
        // helper call after it repeats the same load arguments for the analytics SDK.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, url, "text/html", "utf-8", null);
    }

    /**
     * Handles the back and share buttons bound through ButterKnife; back only finishes the screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                List<ShareBean> data = new ArrayList<>();
                // Copied into a new list, so the default entries added below never change the list
                // held by Constants.
                data.addAll(Constants.getInstance().getShareBeans());
                // Four built-in entries are used only when the shared list is empty; their names
                // must match the strings compared in the click handler, which dispatches on name,
                // not position.
                if (data.size() == 0) {
                    data.add(new ShareBean(R.drawable.ic_share_icon_wechat, "微信好友"));
                    data.add(new ShareBean(R.drawable.ic_share_icon_wechat_friends, "朋友圈"));
                    data.add(new ShareBean(R.drawable.ic_share_icon_qq, "QQ"));
                    data.add(new ShareBean(R.mipmap.icon_share_link, "复制链接"));
                }
                // The first callback handles a tapped entry; the second runs on cancel and only
                // records an analytics event.
                SlipDialog.getInstance().shareDialog(mContext, data,
                        (itemView, position) -> {
                            // Entries are matched by name, so an entry whose name is none of the
                            // four does nothing when tapped.
                            if (TextUtils.equals(data.get(position).getName(), "复制链接")) {
                                SensersAnalyticsUntil.addButton(share, "分享-复制链接");
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("text", "http://share.example/hl/index.html#/detailsText?id=" + infoId);
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtil.centerToast(mContext, "复制成功");
                            } else if (TextUtils.equals(data.get(position).getName(), "微信好友")) {
                                SensersAnalyticsUntil.addButton(share, "分享-微信好友");
                                WXUtils wxUtils = new WXUtils(mContext);
                                // A fresh WXUtils and IWXAPI are created on each tap, and the
                                // message is sent only if isWXInstalled returns true; otherwise
                                // this branch does nothing.
                                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID", false);
                                if (wxUtils.isWXInstalled(mContext, wxapi)) {
                                    wxUtils.sendMsg(wxapi, 0, "http://share.example/hl/index.html#/detailsText?id=" + infoId, strInfoTitle, strInfoTitle);
                                }
                            } else if (TextUtils.equals(data.get(position).getName(), "朋友圈")) {
                                SensersAnalyticsUntil.addButton(share, "分享-朋友圈");
                                WXUtils wxUtils = new WXUtils(mContext);
                                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID", false);
                                if (wxUtils.isWXInstalled(mContext, wxapi)) {
                                    // Same as the friends branch except that the second argument
                                    // to sendMsg is 1 instead of 0.
                                    wxUtils.sendMsg(wxapi, 1, "http://share.example/hl/index.html#/detailsText?id=" + infoId, strInfoTitle, strInfoTitle);
                                }
                            } else if (TextUtils.equals(data.get(position).getName(), "QQ")) {
                                // Shares the article title and the same link through
                                // Utils.shareMsg; unlike the other entries it records no button
                                // event.
                                Utils.shareMsg(mContext, strInfoTitle, "http://share.example/hl/index.html#/detailsText?id=" + infoId);
                            }
                        },
                        view1 -> SensersAnalyticsUntil.addButton(share, "分享-取消"));
                break;
        }
    }

    /**
     * 设置webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        //以下来判断Android版本如果大于4.4且为调试包则开启调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // Article text is scaled to 260 percent of the default size.
        webSettings.setTextZoom(260);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // On Lollipop and later the page may load http resources inside https content and the view
        // uses a hardware layer; older versions get a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down by finishing and returning true, so the base class never
        // receives it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check, together with clearing the field below, keeps this teardown from running
        // twice on a destroyed view.
        if (webView != null) {
            //解决内存泄露
            webView.loadDataWithBaseURL(null, "", "text.html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", "text.html", "utf-8", null);
            // After history is cleared the view is detached from its parent, with the cast
            // assuming a ViewGroup parent, and only then destroyed and dropped.
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
