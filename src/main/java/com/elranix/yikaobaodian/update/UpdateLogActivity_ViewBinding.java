// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.update;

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

public class UpdateLogActivity_ViewBinding implements Unbinder {
  private UpdateLogActivity target;

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.updateLog = Utils.findRequiredViewAsType(source, R.id.vp_update_log, "field 'updateLog'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tabLayout'", TabLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.updateLog = null;
    target.tabLayout = null;
    target.back = null;
  }
}
