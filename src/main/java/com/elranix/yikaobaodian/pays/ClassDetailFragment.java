/*
 * Shows one course detail page in a WebView, or a fallback image when there is no usable URL.
 * initView gets the host activity and URL back from the arguments, turns on WebView debugging only
 * for debuggable apps, and configures the WebView settings. initData then loads the page or shows
 * the fallback. initData reads webSettings, which initView assigns, so initView must have run
 * first.
 */
package com.elranix.yikaobaodian.pays;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ClassDetailFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView detail;
    @BindView(R.id.ll_no_data)
    LinearLayout noData;
    @BindView(R.id.iv_no_data)
    ImageView noDetail;
    /**
     * Fallback image shown when the detail URL is empty or is the placeholder.
     */
    private String noDataImgUrl = "https://img.yzcdn.cn/vant/empty-image-default.png";
    private ClassDetailActivity mContext;
    private String detailUrl;
    private WebSettings webSettings;

    /**
     * The fragment manager re-creates the fragment with this constructor; initView takes the host
     * and the URL back from the activity and the arguments.
     */
    public ClassDetailFragment() {
    }

    /**
     * Also stores the URL in the arguments, where it survives re-creation through the empty
     * constructor.
     */
    public ClassDetailFragment(ClassDetailActivity mContext, String detailUrl) {
        this.mContext = mContext;
        this.detailUrl = detailUrl;
        Bundle args = new Bundle();
        args.putString("detailUrl", detailUrl);
        setArguments(args);
    }

    @Override
    protected void listener() {

    }

    @Override
    public int getLayId() {
        return R.layout.fragment_class_detail;
    }

    @Override
    public void initData() {
        // A null or empty URL, or one equal to the fixed placeholder image URL, counts as having
        // no detail page.
        if (!TextUtils.isEmpty(detailUrl) && !TextUtils.equals(detailUrl, "http://images.example/placeholder/empty-detail.png")) {
            noData.setVisibility(View.GONE);
            detail.loadUrl(detailUrl);
            // Reports the loaded URL to the analytics SDK.
            SensorsDataAutoTrackHelper.loadUrl2(detail, detailUrl);
            //禁止字体缩放
            webSettings.setTextZoom(100);
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser; only onPageFinished is overridden, to log the URL.
            detail.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.e(TAG, "onPageFinished: "+url );
                }
            });
            detail.setWebChromeClient(new WebChromeClient());
        } else {
            noData.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather than the
            // original download.
            Glide.with(mContext)
                    .load(noDataImgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(noDetail);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mContext = (ClassDetailActivity) getActivity();
        // getArguments() is null unless the fragment was built through the two-argument
        // constructor, and reading it here would then throw NullPointerException.
        detailUrl = getArguments().getString("detailUrl");
        // setWebContentsDebuggingEnabled exists from API 19; the FLAG_DEBUGGABLE check limits it
        // to debuggable builds.
        if (Build.VERSION.SDK_INT >= 19
                && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        detail.requestFocus();
        detail.setVerticalScrollBarEnabled(false);//取消垂直滚动条
        detail.setHorizontalScrollBarEnabled(false);//取消水平滚动条
        //Webview相关设置
        webSettings = detail.getSettings();
        webSettings.setDomStorageEnabled(true);//数据存储
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists from API 21; compatibility mode lets an HTTPS page load
            // some HTTP content, such as images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Uses a hardware layer on API 21 and above, and a software layer on older devices.
            detail.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            detail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
