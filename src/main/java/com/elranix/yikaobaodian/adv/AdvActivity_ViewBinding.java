// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.adv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an AdvActivity's views and click handlers; the constructor fills the target's fields and
 * unbind() releases them.
 */
public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  /**
   * Kept, like the field below, only so unbind() can remove the click listener set on this view.
   */
  private View view7f090109;

  private View view7f09010a;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvActivity_ViewBinding(final AdvActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivadv' and method 'onViewClick'");
    target.ivadv = Utils.castView(view, R.id.iv_advertising, "field 'ivadv'", ImageView.class);
    view7f090109 = view;
    // Both the image and the skip layout call the same onViewClick, which receives the tapped
    // view; the debouncing listener drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'layoutSkip' and method 'onViewClick'");
    target.layoutSkip = Utils.castView(view, R.id.layout_skip, "field 'layoutSkip'", LinearLayout.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // No listener here, so this view is not kept for unbind().
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivadv = null;
    target.layoutSkip = null;
    target.tvSecond = null;

    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
