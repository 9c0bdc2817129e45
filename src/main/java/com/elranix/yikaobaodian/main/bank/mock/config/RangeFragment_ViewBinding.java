/*
 * Connects RangeFragment's list and next button to their views in the inflated layout, and clears
 * them on unbind.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class RangeFragment_ViewBinding implements Unbinder {
    private RangeFragment target;

    public RangeFragment_ViewBinding(RangeFragment target, View source) {
        this.target = target;

        target.config = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'config'", RecyclerView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    }

    @Override
    public void unbind() {
        RangeFragment target = this.target;
        // A second unbind call throws an exception, because the target reference is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // RangeFragment's views must not be used after these fields are nulled.
        target.config = null;
        target.next = null;
    }
}
