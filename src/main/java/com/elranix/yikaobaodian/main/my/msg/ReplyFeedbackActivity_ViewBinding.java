// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.my.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets ReplyFeedbackActivity's back, title, tab and empty-state fields from its views, and nulls
 * them in unbind. Each lookup throws if its id is missing or its view has another type.
 */
public class ReplyFeedbackActivity_ViewBinding implements Unbinder {
  private ReplyFeedbackActivity target;

  @UiThread
  public ReplyFeedbackActivity_ViewBinding(ReplyFeedbackActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyFeedbackActivity_ViewBinding(ReplyFeedbackActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // tab_title must be a material TabLayout or a subclass of it.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFeedbackActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected. Any use of them after unbind sees null.
    target.back = null;
    target.title = null;
    target.tabTitle = null;
    target.noData = null;
  }
}
