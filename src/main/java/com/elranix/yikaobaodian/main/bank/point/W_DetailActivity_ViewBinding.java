/*
 * Links the W_DetailActivity fields to the views in its layout: the constructors look up each view
 * by id and cast it to the field's type, and unbind sets every field back to null. A binding
 * instance can be unbound only once.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class W_DetailActivity_ViewBinding implements Unbinder {
  private W_DetailActivity target;

  public W_DetailActivity_ViewBinding(W_DetailActivity target) {
    // Without an explicit source view, the lookups search the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public W_DetailActivity_ViewBinding(W_DetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so every id listed here must exist in activity_w_detail.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'detail'", RecyclerView.class);
    target.previous = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'previous'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'next'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'page'", TextView.class);
    target.typeMenu = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'typeMenu'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'menu'", ConstraintLayout.class);
    target.menuList = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuList'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.cl_foot, "field 'foot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    W_DetailActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.back = null;
    target.title = null;
    target.detail = null;
    target.previous = null;
    target.next = null;
    target.page = null;
    target.typeMenu = null;
    target.menu = null;
    target.menuList = null;
    target.foot = null;
  }
}
