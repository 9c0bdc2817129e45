/*
 * Connects LevelFragment's nine view fields to their views in the inflated layout, and clears them
 * again on unbind.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class LevelFragment_ViewBinding implements Unbinder {
    private LevelFragment target;

    public LevelFragment_ViewBinding(LevelFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by ID and checks its type. The lookup fails with an exception
        // naming the field if the view is missing or has the wrong type, so the layout and field
        // types must stay in step.
        target.randomIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_random, "field 'randomIcon'", ImageView.class);
        target.random = Utils.findRequiredViewAsType(source, R.id.rl_level_random, "field 'random'", RelativeLayout.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_error, "field 'errorIcon'", ImageView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.rl_level_error, "field 'error'", RelativeLayout.class);
        target.noDoIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_no_do, "field 'noDoIcon'", ImageView.class);
        target.noDo = Utils.findRequiredViewAsType(source, R.id.rl_level_no_do, "field 'noDo'", RelativeLayout.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.iv_error_hint, "field 'errorHint'", ImageView.class);
        target.noDoHint = Utils.findRequiredViewAsType(source, R.id.iv_no_do_hint, "field 'noDoHint'", ImageView.class);
        target.enterExam = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'enterExam'", Button.class);
    }

    @Override
    public void unbind() {
        LevelFragment target = this.target;
        // A second unbind call throws an exception, because the target reference is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are set to null, so LevelFragment must not touch these views after
        // unbinding.
        target.randomIcon = null;
        target.random = null;
        target.errorIcon = null;
        target.error = null;
        target.noDoIcon = null;
        target.noDo = null;
        target.errorHint = null;
        target.noDoHint = null;
        target.enterExam = null;
    }
}
