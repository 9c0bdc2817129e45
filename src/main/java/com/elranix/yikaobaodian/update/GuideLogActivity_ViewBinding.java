// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.update;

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

public class GuideLogActivity_ViewBinding implements Unbinder {
  private GuideLogActivity target;

  @UiThread
  public GuideLogActivity_ViewBinding(GuideLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideLogActivity_ViewBinding(GuideLogActivity target, View source) {
    this.target = target;

    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuide = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
