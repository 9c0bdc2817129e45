/*
 * Binds a VideoLogFragment's hint text view and update-list RecyclerView from an inflated layout,
 * and clears them on unbind. Both fields are set in the constructor, and unbind is allowed once;
 * after it the fragment reference is null.
 */
package com.elranix.yikaobaodian.update;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class VideoLogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call to unbind sees null and throws IllegalStateException.
   */
  private VideoLogFragment target;

  public VideoLogFragment_ViewBinding(VideoLogFragment target, View source) {
    this.target = target;

    // Throws if tv_hint or rv_update_log_list is missing from source or has a different view type.
    target.hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hint'", TextView.class);
    target.updateList = Utils.findRequiredViewAsType(source, R.id.rv_update_log_list, "field 'updateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.updateList = null;
  }
}
