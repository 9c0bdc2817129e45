// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.lnzt;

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
 * Copies five views from LNZTActivity's layout into the activity's fields and, on unbind, clears
 * them again.
 */
public class LNZTActivity_ViewBinding implements Unbinder {
  private LNZTActivity target;

  /**
   * Searches under the window's decor view, so call it only after the content view is set;
   * otherwise the required lookups throw.
   */
  @UiThread
  public LNZTActivity_ViewBinding(LNZTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LNZTActivity_ViewBinding(LNZTActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mockList = Utils.findRequiredViewAsType(source, R.id.rv_mock, "field 'mockList'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'hint'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LNZTActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mockList = null;
    target.hint = null;
    target.buy = null;
  }
}
