// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets eight view fields of the activity, one LinearLayout, three ImageViews and four TextViews,
 * from its layout, and nulls them again in unbind. The fields are assigned directly, so they must
 * be visible within the package.
 */
public class BetExamVideoUnPayActivity_ViewBinding implements Unbinder {
  private BetExamVideoUnPayActivity target;

  @UiThread
  public BetExamVideoUnPayActivity_ViewBinding(BetExamVideoUnPayActivity target) {
    // The decor view contains the layout only after setContentView, so create the binding after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetExamVideoUnPayActivity_ViewBinding(BetExamVideoUnPayActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // iv1 and iv2 come from R.id.iv_1 and R.id.iv_2; the quoted text only appears in the exception
    // thrown when a view is missing or has the wrong type.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tvGetCourse = Utils.findRequiredViewAsType(source, R.id.tv_get_course, "field 'tvGetCourse'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetExamVideoUnPayActivity target = this.target;
    // Throws on a repeated unbind because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tvGetCourse = null;
    target.ivRight = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvHint = null;
  }
}
