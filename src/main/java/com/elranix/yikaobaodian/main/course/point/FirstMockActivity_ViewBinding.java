// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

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
 * Binds the activity's back, title, tvHint, testList and mock views, and returns them to null in
 * unbind.
 */
public class FirstMockActivity_ViewBinding implements Unbinder {
  private FirstMockActivity target;

  @UiThread
  public FirstMockActivity_ViewBinding(FirstMockActivity target) {
    // Must be created after the content view is set, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstMockActivity_ViewBinding(FirstMockActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Fields are assigned in order, so if a later id is missing, the ones above it stay set when
    // the exception propagates.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.testList = Utils.findRequiredViewAsType(source, R.id.rv_test_list, "field 'testList'", RecyclerView.class);
    // mock is read from R.id.ll_first_mock as a LinearLayout; the field name does not follow the
    // id.
    target.mock = Utils.findRequiredViewAsType(source, R.id.ll_first_mock, "field 'mock'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMockActivity target = this.target;
    // A second unbind throws, as target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvHint = null;
    target.testList = null;
    target.mock = null;
  }
}
