/*
 * ButterKnife binding for VolumeFragment. The constructor finds the Next button and the
 * RecyclerView in the inflated view and assigns them to the fragment's fields. unbind nulls those
 * fields so the fragment stops holding the views.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class VolumeFragment_ViewBinding implements Unbinder {
  private VolumeFragment target;

  public VolumeFragment_ViewBinding(VolumeFragment target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    target.config = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'config'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VolumeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.config = null;
  }
}
