// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.subject;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View view7f090203;

  private View view7f090101;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.leftMeenu = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'leftMeenu'", RecyclerView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rightMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'search' and method 'onViewClick'");
    target.search = Utils.castView(view, R.id.tv_search, "field 'search'", TextView.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMeenu = null;
    target.rightMenu = null;
    target.search = null;
    target.title = null;

    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
