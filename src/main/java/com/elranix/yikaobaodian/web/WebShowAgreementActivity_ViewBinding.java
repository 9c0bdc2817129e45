// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.utils.MarqueeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the back icon, title, title bar and web view of the activity; unbind clears them, and a
 * second unbind throws.
 */
public class WebShowAgreementActivity_ViewBinding implements Unbinder {
  private WebShowAgreementActivity target;

  @UiThread
  public WebShowAgreementActivity_ViewBinding(WebShowAgreementActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShowAgreementActivity_ViewBinding(WebShowAgreementActivity target, View source) {
    this.target = target;

    // ivBack gets only a field; no listener is attached to it here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // tv_title must be a MarqueeTextView, or the typed lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MarqueeTextView.class);
    target.includeTitle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'includeTitle'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShowAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.includeTitle = null;
    target.webView = null;
  }
}
