/*
 * Renders one preparation topic as a page. initView inflates a layout holding a WebView, and
 * initData configures it and loads the topic's Android HTML content from a string. JavaScript is
 * enabled and a NativeJsBridge is exposed to the page as "android", so page script can call
 * callAndroidMethod with an image URL to open PhotoBrowserActivity on that image. notifyDataChange
 * does nothing here, so a bean passed to setData is shown only when initData loads it.
 */
package com.fenvatec.interdefend.ui.prepare;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.base.BaseActivity;
import com.fenvatec.interdefend.base.BasePager;
import com.fenvatec.interdefend.bean.PrepareBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;
import com.fenvatec.interdefend.ui.PhotoBrowserActivity;

import java.util.ArrayList;

public class PrepareDetailPager extends BasePager {
    private WebView mWebView;
    private PrepareBean data;
    private ItemClickListener listener;

    public PrepareDetailPager(BaseActivity mContext, PrepareBean data) {
        super(mContext);
        this.data = data;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_prepare_detail, null);
        mWebView = view.findViewById(R.id.web_view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings webSettings = mWebView.getSettings();
        // A wide viewport with overview mode scales the page to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A text zoom of 300 draws text at three times its normal size.
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptEnabled(true);

        String body = data.getAndroidContent();
        // The HTML string is loaded with a null base URL, so relative links in the content have no
        // page to resolve against.
        mWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        // The analytics helper is given the same arguments as the load call.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, body, "text/html", "utf-8", null);
        //能够与Javascript通信 添加js监听接口
        mWebView.addJavascriptInterface(new NativeJsBridge(mContext), "android");
    }

    @Override
    public void notifyDataChange() {
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(PrepareBean data) {
        this.data = data;
        notifyDataChange();
    }

    public class NativeJsBridge {
        Context context;

        NativeJsBridge(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void callAndroidMethod(String url, String name) {
            Log.e(TAG, "图片路径: " + url + "\n" + name);
            ArrayList<String> mList = new ArrayList<>();
            mList.add(url);
            Intent intent = new Intent(mContext, PhotoBrowserActivity.class);
            intent.putExtra("curImageUrl", url);
            intent.putStringArrayListExtra("photoList", mList);
            mContext.nextActivity(intent, false);
        }
    }


}
