// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.shehuan.niv.NiceImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's views by id, stores them in its fields and routes the share and back
 * clicks to onViewClick; unbind() undoes both.
 */
public class InfoShowActivity_ViewBinding implements Unbinder {
  private InfoShowActivity target;

  private View view7f0901b5;

  private View view7f090101;

  @UiThread
  public InfoShowActivity_ViewBinding(InfoShowActivity target) {
    // Binds against the decor view, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoShowActivity_ViewBinding(final InfoShowActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw, naming the quoted field, when the id is absent or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onViewClick'");
    target.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
    // Kept so unbind can remove the listener later.
    view7f0901b5 = view;
    // Share and back both call the same onViewClick with the clicked view, after debouncing rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'infoTitle'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'source'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.niv_collected = Utils.findRequiredViewAsType(source, R.id.niv_collected, "field 'niv_collected'", NiceImageView.class);
    // Back is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoShowActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.share = null;
    target.infoTitle = null;
    target.source = null;
    target.webView = null;
    target.niv_collected = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
