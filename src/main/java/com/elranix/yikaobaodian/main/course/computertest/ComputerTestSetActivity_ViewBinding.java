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
 * Fills six view fields of the activity from its layout and sets them back to null in unbind;
 * because the fields are assigned directly, they must not be private in the activity.
 */
public class ComputerTestSetActivity_ViewBinding implements Unbinder {
  private ComputerTestSetActivity target;

  @UiThread
  public ComputerTestSetActivity_ViewBinding(ComputerTestSetActivity target) {
    // Searches the window's decor view, which holds the layout only after the content view is set,
    // so the binding must be created after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerTestSetActivity_ViewBinding(ComputerTestSetActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name, if the id is absent under
    // source or the view found is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivJk = Utils.findRequiredViewAsType(source, R.id.iv_jk, "field 'ivJk'", ImageView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerTestSetActivity target = this.target;
    // A second unbind fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvStart = null;
    target.llLayout = null;
    target.ivJk = null;
    target.tvSeat = null;
  }
}
