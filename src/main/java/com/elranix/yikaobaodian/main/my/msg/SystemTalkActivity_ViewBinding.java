// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.my.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets SystemTalkActivity's back, title, message list and empty-state fields from its views, and
 * nulls them in unbind. A lookup throws when its id is missing or its view is of another type.
 */
public class SystemTalkActivity_ViewBinding implements Unbinder {
  private SystemTalkActivity target;

  @UiThread
  public SystemTalkActivity_ViewBinding(SystemTalkActivity target) {
    // The root is the window's decor view, so the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemTalkActivity_ViewBinding(SystemTalkActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // rv_info_list must be an androidx RecyclerView; any other list class fails the type check.
    target.infoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'infoList'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemTalkActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null and the views can be collected.
    target.back = null;
    target.title = null;
    target.infoList = null;
    target.noData = null;
  }
}
