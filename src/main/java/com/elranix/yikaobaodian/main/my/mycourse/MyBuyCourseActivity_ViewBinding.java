// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.my.mycourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets MyBuyCourseActivity's three fields from their views and nulls them in unbind. The field
 * names repeat the view ids. Each lookup throws if its id is absent or its view has another type.
 */
public class MyBuyCourseActivity_ViewBinding implements Unbinder {
  private MyBuyCourseActivity target;

  @UiThread
  public MyBuyCourseActivity_ViewBinding(MyBuyCourseActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyCourseActivity_ViewBinding(MyBuyCourseActivity target, View source) {
    this.target = target;

    // iv_my_course and iv_back must be ImageView views, and tv_title must be a TextView.
    target.iv_my_course = Utils.findRequiredViewAsType(source, R.id.iv_my_course, "field 'iv_my_course'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyCourseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views; any use of these fields afterwards sees null.
    target.iv_my_course = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
