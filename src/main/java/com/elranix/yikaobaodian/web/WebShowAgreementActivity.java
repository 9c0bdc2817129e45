/*
 * Shows a web page under a title bar. The title and the address come from the "title" and "url"
 * extras of the launching Intent, and initData reads them once. The back icon closes the screen.
 */
package com.elranix.yikaobaodian.web;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.MarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WebShowAgreementActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.include_title)
    LinearLayout includeTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayId() {
        return R.layout.activity_web_show;
    }

    @Override
    public void initData() {
        // finish() only marks the activity to close, so the analytics click report after it still
        // runs.
        ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        // Passes the same view and url to the analytics helper right after the load call.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }
}
