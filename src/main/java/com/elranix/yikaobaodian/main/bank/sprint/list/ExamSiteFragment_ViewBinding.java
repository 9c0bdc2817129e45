/*
 * ButterKnife binding that fills expandLv from the fragment's root view and clears it again in
 * unbind.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class ExamSiteFragment_ViewBinding implements Unbinder {
    private ExamSiteFragment target;

    public ExamSiteFragment_ViewBinding(ExamSiteFragment target, View source) {
        this.target = target;

        target.expandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'expandLv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        ExamSiteFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandLv = null;
    }
}
