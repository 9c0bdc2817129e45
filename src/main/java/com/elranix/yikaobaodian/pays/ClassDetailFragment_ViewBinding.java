/*
 * Binds the three views of ClassDetailFragment by resource id when constructed, and sets those
 * fields back to null on unbind.
 */
package com.elranix.yikaobaodian.pays;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
    private ClassDetailFragment target;

    public ClassDetailFragment_ViewBinding(ClassDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type.
        target.detail = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'detail'", WebView.class);
        target.noDetail = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'noDetail'", ImageView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassDetailFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detail = null;
        target.noDetail = null;
        target.noData = null;
    }
}
