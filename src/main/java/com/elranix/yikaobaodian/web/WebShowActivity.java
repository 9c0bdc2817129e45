/*
 * Shows a web page, an image, a PDF or server-supplied guide HTML in a WebView, choosing the route
 * from the url and type intent extras. initView configures the WebView, keeps its settings in
 * webSettings and registers NativeJsBridge under the name android. initData, which depends on
 * webSettings already being set, then picks how to load. Image-like and http urls load directly,
 * with PDFs going through a bundled asset page. Other urls are either loaded as given for type tc
 * or treated as a menu ID whose guide HTML getGuideData fetches and rewrites through
 * replaceImageUrl. updateRedDot reports a guide log ID when one is passed, and the bridge lets
 * page script close the screen.
 */
package com.elranix.yikaobaodian.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.MarqueeTextView;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页展示页
 */
public class WebShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MarqueeTextView title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.include_title)
    LinearLayout includeTitle;
    /**
     * Assigned only in initView; initData calls setTextZoom on it, so initView must have run
     * before initData.
     */
    private WebSettings webSettings;
    /**
     * Loaded from stored preferences under the key userInfo in initData; getGuideData and
     * updateRedDot read their request fields from it.
     */
    private LoginBean loginBean;

    @Override
    public int getLayId() {
        return R.layout.activity_web_show;
    }

    @Override
    public void initData() {
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        SensersAnalyticsUntil.addPageViewUrl(mContext, title.getText().toString());
        String url = intent.getStringExtra("url");
        String strType = intent.getStringExtra("type");
        // A guideLogID of 0, which is also the default when the extra is absent, skips the red-dot
        // update.
        if (intent.getIntExtra("guideLogID", 0) != 0) {
            updateRedDot(intent.getIntExtra("guideLogID", 0));
        }

        // These settings make a long title scroll as a single-line marquee that repeats without
        // limit; a TextView marquee needs focus to run.
        title.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        title.setFocusable(true);
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        title.setSingleLine();
        title.setFocusableInTouchMode(true);
        title.setHorizontallyScrolling(true);

        // The image check is a plain substring test anywhere in the url, so any url containing
        // png, for example, loads directly at 100 percent zoom, even without an extension dot.
        if (url.contains("gif") || url.contains("jpg")
                || url.contains("jpeg") || url.contains("png")
                || url.contains("GIF") || url.contains("JPG")
                || url.contains("PNG")) {
            webSettings.setTextZoom(100);
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        } else {
            // The http prefix test also matches https urls.
            if (url.startsWith("http") || url.startsWith("https")) {

                webSettings.setTextZoom(100);
                // Setting a plain WebViewClient keeps link navigation inside this WebView instead
                // of handing it to another app.
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(new WebChromeClient());
                webView.getSettings().setLoadWithOverviewMode(true);

                // When a type is set, only pdf and mryl load anything; any other type leaves the
                // WebView empty and the title bar visibility unchanged.
                if (!TextUtils.isEmpty(strType)) {
                    if (strType.equalsIgnoreCase("pdf")) {
                        // The original url becomes the query string of the bundled show_pdf.html
                        // page: a pdf url u is loaded as that asset path followed by ? and then u.
                        String newUrl = "file:///android_asset/show_pdf.html?" + url;
                        webView.loadUrl(newUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, newUrl);
                        includeTitle.setVisibility(View.VISIBLE);
                    } else if (strType.equalsIgnoreCase("mryl")) {//每日一练
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                        includeTitle.setVisibility(View.GONE);
                    }
                } else {
                    // With no type, the url loads directly and the title bar is shown.
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    includeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                includeTitle.setVisibility(View.VISIBLE);
                // Non-http urls with type tc are loaded exactly as given.
                if (!TextUtils.isEmpty(strType) && strType.equalsIgnoreCase("tc")) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    // Here the url is not an address but the lastMenuID for the guide request; the
                    // HTML arrives asynchronously, while the zoom and margins are applied at once.
                    getGuideData(url);
                    webSettings.setTextZoom(250);
                    // The cast requires ConstraintLayout params on the WebView; margins are in
                    // pixels, 24 at start and end and 16 at the top.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                    layoutParams.setMarginStart(24);
                    layoutParams.setMarginEnd(24);
                    layoutParams.topMargin = 16;
                    webView.setLayoutParams(layoutParams);
                }
            }
        }
        Log.e("显示url", url);
        // The back icon finishes the screen, and trackViewOnClick records the click for analytics.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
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
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //添加JavaScript桥接口,与 Js 交互时用到的方法在本地的别名
        webView.addJavascriptInterface(new NativeJsBridge(this), "android");
    }

    private void getGuideData(String lastMenuID) {
        ExaReq.getInstance().getService(ExaApi.class).guideData(loginBean.getAppEName(), lastMenuID)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        // Status 200 loads the returned HTML after its image markers are
                        // rewritten; 401 means the token expired and logs the user out; any other
                        // status shows the server message.
                        if (stringBaseBean.getStatus() == 200) {
                            // Bracketed image names such as [a.png] become img tags whose src is
                            // this base followed by the bracketed name.
                            String data = replaceImageUrl(stringBaseBean.getData(), "https://images.example/tk_img/ImgDir_GJZC_KQYX_YTMJ/");
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, data, "text/html", "utf-8", null);
                        } else if (stringBaseBean.getStatus() == 401) {
                            //token过期
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, stringBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(WebShowActivity.this.TAG, "get guide data is error:" + e.toString());
                    }
                }));
    }

    private void updateRedDot(int guideLogID) {
        // The request sends appID and guid from loginBean, with the guide log ID under the key
        // userInfoID.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());
        paramMap.put("userInfoID", guideLogID);
        ExaReq.getInstance().getService(ExaApi.class).updateRedDot(paramMap)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    // The reply body is ignored; only failures leave a trace, in the log.
                    @Override
                    public void onSuccess(BaseBean stringBaseBean) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(WebShowActivity.this.TAG, "get guide data is error:" + e.toString());
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key-down the activity finishes, and the event is still passed to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 本地方法
     */
    public class NativeJsBridge {
        Context context;

        NativeJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void callAndroidMethod(String method, String str) {
            Log.e(TAG, "callAndroidMethod: " + method + "\n" + str);
            finish();
        }
    }

    private String replaceImageUrl(String desc, String url) {
        try {
            // Null or empty input returns null rather than the input.
            if (TextUtils.isEmpty(desc))
                return null;
            StringBuilder newDesc = new StringBuilder();
            // Rewriting happens only when the text has at least one [, one ] and one dot;
            // otherwise it comes back unchanged.
            if (desc.contains("[") && desc.contains("]") && desc.contains(".")) {
                // Example with base B: "Intro [a.png] tail [note]" splits into "Intro ", "a.png]
                // tail " and "note]", and the result is "Intro " plus an img tag with src B
                // followed by a.png, then " tail [note]".
                String temp[] = desc.split("\\[");
                newDesc.append(temp[0]);
                for (int i = 1, len = temp.length; i < len; i++) {
                    String item = temp[i];
                    // The test runs on the whole segment, including text after the ]: for "note]
                    // see a.png" it passes, so note becomes the image name.
                    boolean isImageAsset = isAssetTypeAnImage(item);
                    if (isImageAsset && item.contains("]")) {
                        // A limit of 2 splits at the first ] only, so later brackets stay in the
                        // trailing text.
                        String temp2[] = item.split("]", 2);
                        newDesc.append("<img style=\"width:100%;max-width:100%;height:auto;\" src=\"").append(url).append(temp2[0]).append("\"/>");
                        // an image tag at the very end has no trailing text
                        if (temp2.length > 1) {
                            newDesc.append(temp2[1]);
                        }
                    } else {
                        // Non-image segments get back the [ removed by the split, so they come out
                        // unchanged.
                        newDesc.append("[").append(item);
                    }
                }
                Log.d("图片HTML", newDesc.toString());
                return newDesc.toString();
            } else
                return desc;
        } catch (Exception e) {
            // Any exception during rewriting falls back to returning the original text.
            e.printStackTrace();
            return desc;
        }
    }

    private boolean isAssetTypeAnImage(String url) throws Exception {
        // The match is a case-sensitive substring test, so a segment containing photo.PNG counts
        // as not an image.
        String[] IMAGE_TYPES = new String[]{".png", ".jpg", ".jpeg", ".bmp", ".gif", ".webp", ".psd", ".svg", ".tiff"};
        for (String type : IMAGE_TYPES) {
            if (url.contains(type))
                return true;
        }
        return false;
    }
}
