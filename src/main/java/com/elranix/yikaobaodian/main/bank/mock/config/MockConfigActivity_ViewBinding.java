// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.mock.config;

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
 * Binds MockConfigActivity's back icon, title, tab strip and pager fields, and nulls them when
 * unbind is called.
 */
public class MockConfigActivity_ViewBinding implements Unbinder {
  private MockConfigActivity target;

  @UiThread
  public MockConfigActivity_ViewBinding(MockConfigActivity target) {
    // Takes the decor view as the root, so the activity's content must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockConfigActivity_ViewBinding(MockConfigActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The tab strip and pager are looked up the same required way; a missing id or mismatched
    // class throws IllegalStateException naming the field.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tabTitle'", TabLayout.class);
    target.configPager = Utils.findRequiredViewAsType(source, R.id.vp_config, "field 'configPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockConfigActivity target = this.target;
    // After the first unbind target is null, so any later call throws here and the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabTitle = null;
    target.configPager = null;
  }
}
