// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's back, title, item and sprintList views, and clears them in unbind.
 */
public class SprintImageActivity_ViewBinding implements Unbinder {
  private SprintImageActivity target;

  @UiThread
  public SprintImageActivity_ViewBinding(SprintImageActivity target) {
    // Lookups run against the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintImageActivity_ViewBinding(SprintImageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Whatever view carries R.id.include_item must be a ConstraintLayout or a subclass, or the
    // lookup throws IllegalStateException naming 'item'.
    target.item = Utils.findRequiredViewAsType(source, R.id.include_item, "field 'item'", ConstraintLayout.class);
    // sprintList comes from R.id.rv_sprint_list and must be a RecyclerView.
    target.sprintList = Utils.findRequiredViewAsType(source, R.id.rv_sprint_list, "field 'sprintList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintImageActivity target = this.target;
    // unbind a second time throws here, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.item = null;
    target.sprintList = null;
  }
}
