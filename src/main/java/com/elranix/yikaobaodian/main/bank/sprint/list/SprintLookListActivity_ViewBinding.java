// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.sprint.list;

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
 * Binds SprintLookListActivity's back icon, title, pager and tab strip, and nulls them on unbind.
 */
public class SprintLookListActivity_ViewBinding implements Unbinder {
  private SprintLookListActivity target;

  @UiThread
  public SprintLookListActivity_ViewBinding(SprintLookListActivity target) {
    // Passes the decor view as root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintLookListActivity_ViewBinding(SprintLookListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The pager is bound before the tab strip; both lookups throw IllegalStateException if the id
    // is absent or the class differs.
    target.vpSprint = Utils.findRequiredViewAsType(source, R.id.vp_sprint, "field 'vpSprint'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintLookListActivity target = this.target;
    // The first unbind nulls target, so a later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vpSprint = null;
    target.tabLayout = null;
  }
}
