/*
 * Looks up the fragment's hint text and list views in the inflated layout, and clears them again
 * on unbind.
 */
package com.elranix.yikaobaodian.update;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class GuideLogFragment_ViewBinding implements Unbinder {
  private GuideLogFragment target;

  public GuideLogFragment_ViewBinding(GuideLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hint'", TextView.class);
    target.updateList = Utils.findRequiredViewAsType(source, R.id.rv_update_log_list, "field 'updateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    target.hint = null;
    target.updateList = null;
  }
}
