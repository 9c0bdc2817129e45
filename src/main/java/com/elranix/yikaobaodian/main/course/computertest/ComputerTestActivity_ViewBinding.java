// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.computertest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of ComputerTestActivity's layout, namely the title, back icon, tvHint, the
 * tvStart, tvAgain and tvVideo texts and the llButton container, and clears them on unbind.
 */
public class ComputerTestActivity_ViewBinding implements Unbinder {
  private ComputerTestActivity target;

  @UiThread
  public ComputerTestActivity_ViewBinding(ComputerTestActivity target) {
    // Roots the search at the window's decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerTestActivity_ViewBinding(ComputerTestActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not the requested class throws
    // IllegalStateException with the quoted field in its message, and binding stops there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerTestActivity target = this.target;
    // target is nulled before the fields, so the first unbind succeeds and any later one throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvHint = null;
    target.tvStart = null;
    target.tvAgain = null;
    target.tvVideo = null;
    target.llButton = null;
  }
}
