/*
 * Looks up each view of SprintTwoActivity by its resource id and assigns it to the matching field,
 * and clears those fields again on unbind.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class SprintTwoActivity_ViewBinding implements Unbinder {
  private SprintTwoActivity target;

  public SprintTwoActivity_ViewBinding(SprintTwoActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SprintTwoActivity_ViewBinding(SprintTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type; the quoted field name appears in that error.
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
  public void unbind() {
    SprintTwoActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target. Setting the fields to
    // null afterwards drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
