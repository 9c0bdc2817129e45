// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds PointMustListActivity's back icon, title, point list and empty-state container, and
 * releases them on unbind.
 */
public class PointMustListActivity_ViewBinding implements Unbinder {
  private PointMustListActivity target;

  @UiThread
  public PointMustListActivity_ViewBinding(PointMustListActivity target) {
    // Looks the views up in the decor view, so run it only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointMustListActivity_ViewBinding(PointMustListActivity target, View source) {
    this.target = target;

    // Missing ids or wrongly typed views make these lookups throw IllegalStateException naming the
    // quoted field, and binding stops at the first failure.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvPoint'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointMustListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvPoint = null;
    target.llEmpty = null;
  }
}
