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

public class CurrentActivity_ViewBinding implements Unbinder {
  private CurrentActivity target;

  private View view7f090101;

  private View view7f09018e;

  private View view7f09018f;

  private View view7f090190;

  @UiThread
  public CurrentActivity_ViewBinding(CurrentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentActivity_ViewBinding(final CurrentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_app_crash, "method 'onClick'");
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_answer_record, "method 'onClick'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_video_play_record, "method 'onClick'");
    view7f090190 = view;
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
    CurrentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
