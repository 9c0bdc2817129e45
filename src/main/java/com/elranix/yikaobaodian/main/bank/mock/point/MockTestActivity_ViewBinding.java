// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.mock.point;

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
 * Links MockTestActivity's back, title, buy, list and no-data hint fields to its layout views, and
 * drops them on unbind.
 */
public class MockTestActivity_ViewBinding implements Unbinder {
  private MockTestActivity target;

  @UiThread
  public MockTestActivity_ViewBinding(MockTestActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must not run
    // earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockTestActivity_ViewBinding(MockTestActivity target, View source) {
    this.target = target;

    // Each required lookup fails with IllegalStateException, quoting the field, when the id is
    // missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buy'", TextView.class);
    target.mockList = Utils.findRequiredViewAsType(source, R.id.rv_mock, "field 'mockList'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockTestActivity target = this.target;
    // A second unbind throws because target was nulled by the first; afterwards the activity holds
    // no reference to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.buy = null;
    target.mockList = null;
    target.hint = null;
  }
}
