// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.view.View;
import android.widget.ImageView;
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
 * Binds PointMustActivity's back icon, title and tvGetTestPaper text, and sends taps on the title
 * to onViewClicked.
 */
public class PointMustActivity_ViewBinding implements Unbinder {
  private PointMustActivity target;

  /**
   * Holds the title view so unbind can remove the listener installed on it.
   */
  private View view7f090102;

  @UiThread
  public PointMustActivity_ViewBinding(PointMustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointMustActivity_ViewBinding(final PointMustActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched untyped once so one view both fills tvTitle through castView and takes the listener;
    // castView throws IllegalStateException unless it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f090102 = view;
    // The debouncing listener ignores further taps until it re-enables itself on a later
    // main-thread turn, then forwards each accepted tap to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetTestPaper = Utils.findRequiredViewAsType(source, R.id.tv_get_test_paper, "field 'tvGetTestPaper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGetTestPaper = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // dropped.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
