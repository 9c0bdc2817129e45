// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.view.View;
import android.widget.Button;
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
 * Binds RandomTestActivity's back icon, title, setting text and start button, and clears them on
 * unbind.
 */
public class RandomTestActivity_ViewBinding implements Unbinder {
  private RandomTestActivity target;

  @UiThread
  public RandomTestActivity_ViewBinding(RandomTestActivity target) {
    // Finds the views under the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomTestActivity_ViewBinding(RandomTestActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The settting field is bound to tv_setting; an absent id or a view that is not of the
    // requested class throws IllegalStateException.
    target.settting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'settting'", TextView.class);
    target.startExam = Utils.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'startExam'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomTestActivity target = this.target;
    // Nulling target on the first call makes any repeated unbind throw here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.settting = null;
    target.startExam = null;
  }
}
