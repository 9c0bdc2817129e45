// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only the title TextView of the activity and releases it in unbind.
 */
public class EmockActivity_ViewBinding implements Unbinder {
  private EmockActivity target;

  @UiThread
  public EmockActivity_ViewBinding(EmockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmockActivity_ViewBinding(EmockActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'tvTitle' if R.id.tv_title is missing under source
    // or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmockActivity target = this.target;
    // A repeated unbind fails here, since target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
