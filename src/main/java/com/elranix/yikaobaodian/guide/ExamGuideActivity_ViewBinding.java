// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.guide;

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
 * Wires the views of ExamGuideActivity's layout into its fields and clears them again in unbind;
 * each instance serves one activity and may be unbound once.
 */
public class ExamGuideActivity_ViewBinding implements Unbinder {
  private ExamGuideActivity target;

  @UiThread
  public ExamGuideActivity_ViewBinding(ExamGuideActivity target) {
    // Without an explicit view, lookups search the whole window through its decor view, so the
    // layout must be set before this is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamGuideActivity_ViewBinding(ExamGuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message quotes the field name.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.examGuid_list = Utils.findRequiredViewAsType(source, R.id.rv_exam_guide, "field 'examGuid_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamGuideActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.examGuid_list = null;
  }
}
