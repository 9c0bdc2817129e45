/*
 * Company profile tab: initView configures the WebView's settings and rendering, then initData
 * applies text zoom, default clients and the text of R.string.company_desc. The webSettings field
 * is shared between the two, so initView must run before initData or initData's first line hits a
 * null field. The listener hook does nothing.
 */
package com.elranix.yikaobaodian.setting;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;

public class CompanyProfileFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    private WebSettings webSettings;
    private static final String COMPANY = "#/companyProfile";
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected void listener() {

    }

    @Override
    public int getLayId() {
        return R.layout.fragment_company_profile;
    }

    @Override
    public void initData() {
        // Fixed at 100 so the system font-size setting does not rescale the page text.
        webSettings.setTextZoom(100);
        // Default clients keep link navigation inside this WebView and give it standard handling
        // for dialogs and progress.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        tvDesc.setText(getString(R.string.company_desc));
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is enabled only when the application's FLAG_DEBUGGABLE bit is set.
            WebView.setWebContentsDebuggingEnabled(
                    (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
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
        // Uses a hardware layer on API 21 and above and a software layer below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//api大于等于21时，解决http和https混合加载问题
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
