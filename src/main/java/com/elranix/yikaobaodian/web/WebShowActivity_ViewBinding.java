// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.web;

import android.view.View;
import android.webkit.WebView;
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
 * Looks up the title, web view and title bar of the activity; there are no click handlers, so
 * unbind only clears fields.
 */
public class WebShowActivity_ViewBinding implements Unbinder {
  private WebShowActivity target;

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target) {
    // Uses the decor view as the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target, View source) {
    this.target = target;

    // The title must be a MarqueeTextView in the layout, or the typed lookup throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", MarqueeTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.includeTitle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'includeTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShowActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
    target.includeTitle = null;
  }
}
