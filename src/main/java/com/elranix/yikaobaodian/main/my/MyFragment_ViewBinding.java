/*
 * Wires the MyFragment view fields to views in the inflated layout and clears them again. The
 * constructor looks each field up by id in source, checking its type, and unbind nulls every field
 * and drops the fragment reference.
 */
package com.elranix.yikaobaodian.main.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.shehuan.niv.NiceImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.niv_portrait, "field 'userHead'", NiceImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'userId'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.cl_portrait, "field 'portrait'", ConstraintLayout.class);
    target.pointList = Utils.findRequiredViewAsType(source, R.id.rv_my_point, "field 'pointList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userName = null;
    target.userId = null;
    target.portrait = null;
    target.pointList = null;
  }
}
