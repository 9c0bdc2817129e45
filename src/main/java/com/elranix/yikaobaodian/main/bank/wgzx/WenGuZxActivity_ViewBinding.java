// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.wgzx;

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

/**
 * Binds WenGuZxActivity's back icon, title and wgzxList to views in its layout, and clears those
 * fields on unbind.
 */
public class WenGuZxActivity_ViewBinding implements Unbinder {
  private WenGuZxActivity target;

  @UiThread
  public WenGuZxActivity_ViewBinding(WenGuZxActivity target) {
    // The decor view is used as the search root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenGuZxActivity_ViewBinding(WenGuZxActivity target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException naming the quoted field if an id is missing or the view
    // is of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.wgzxList = Utils.findRequiredViewAsType(source, R.id.rv_wgzx, "field 'wgzxList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenGuZxActivity target = this.target;
    // Because target is nulled first, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.wgzxList = null;
  }
}
