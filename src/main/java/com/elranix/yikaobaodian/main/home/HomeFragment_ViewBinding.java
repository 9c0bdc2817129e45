/*
 * Binds the rv_home RecyclerView from the inflated layout into HomeFragment.home and fails if the
 * view is absent. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.elranix.yikaobaodian.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'home'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
  }
}
