// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FixExceptionActivity_ViewBinding implements Unbinder {
  private FixExceptionActivity target;

  private View view7f090101;

  private View view7f0901a7;

  @UiThread
  public FixExceptionActivity_ViewBinding(FixExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixExceptionActivity_ViewBinding(final FixExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.fixHint = Utils.findRequiredViewAsType(source, R.id.tv_fix_hint, "field 'fixHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fix, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixHint = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
