/*
 * Fills SprintActivity's view fields from its layout by id and clears them again on unbind,
 * holding the activity only between the two calls.
 */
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

public class SprintActivity_ViewBinding implements Unbinder {
  private SprintActivity target;

  @UiThread
  public SprintActivity_ViewBinding(SprintActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SprintActivity_ViewBinding(SprintActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view or a wrong
    // type raises an error that names the field given in the quoted text.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'itemName'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'next'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.include_item, "field 'item'", ConstraintLayout.class);
    target.sprintList = Utils.findRequiredViewAsType(source, R.id.rv_sprint_list, "field 'sprintList'", RecyclerView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.cl_show, "field 'show'", ConstraintLayout.class);
    target.downLoad = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'downLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.back = null;
    target.title = null;
    target.itemName = null;
    target.next = null;
    target.item = null;
    target.sprintList = null;
    target.show = null;
    target.downLoad = null;
  }
}
