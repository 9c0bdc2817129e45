// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets AboutUsActivity's back, title, tab and pager fields from its views, and nulls them in
 * unbind. A lookup throws when its id is missing or its view has another type.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches the whole decor view, so the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.aboutUsTab = Utils.findRequiredViewAsType(source, R.id.tab_about_us, "field 'aboutUsTab'", TabLayout.class);
    // vp_about_us must be the app's NoScrollViewPager or a subclass of it. A plain ViewPager fails
    // the type check.
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.vp_about_us, "field 'aboutUs'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing all four fields lets the views be collected; any use of them afterwards sees null.
    target.back = null;
    target.title = null;
    target.aboutUsTab = null;
    target.aboutUs = null;
  }
}
