// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.pays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets ClassDetailActivity's back, title, contact, pager and tab fields from its views, and clears
 * them in unbind. Each lookup throws when its id is absent or its view is of another type, so the
 * layout must hold all six.
 */
public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qq'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    // vp_class_detail must be an androidx ViewPager or a subclass of it.
    target.classDetail = Utils.findRequiredViewAsType(source, R.id.vp_class_detail, "field 'classDetail'", ViewPager.class);
    // tab_label must be a material TabLayout. The activity pairs it with the pager through its own
    // code.
    target.label = Utils.findRequiredViewAsType(source, R.id.tab_label, "field 'label'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields lets the views be collected while the activity object remains.
    target.back = null;
    target.title = null;
    target.qq = null;
    target.phone = null;
    target.classDetail = null;
    target.label = null;
  }
}
