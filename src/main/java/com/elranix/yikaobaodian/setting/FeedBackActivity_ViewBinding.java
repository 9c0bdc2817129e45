/*
 * Connects FeedBackActivity's annotated fields and its back-button handler to views found under a
 * root view, and undoes that wiring in unbind(). The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root. Every lookup is required, so a
 * missing or wrongly typed view fails as soon as binding runs. Only the back button gets a
 * listener, and its clicks are routed through a debouncing wrapper to target.onClick.
 */
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Keeps the back button so unbind() can detach the listener set on it.
     */
    private View view7f09017e;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.feedbackType = Utils.findRequiredViewAsType(source, R.id.rg_feedback, "field 'feedbackType'", RadioGroup.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'feedback'", EditText.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
        target.clFeedback = Utils.findRequiredViewAsType(source, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
        target.clFeedbackSuccess = Utils.findRequiredViewAsType(source, R.id.cl_feedback_success, "field 'clFeedbackSuccess'", ConstraintLayout.class);
        View view;
        // The description string names the member in the error raised if the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09017e = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding a click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // unbind() works only once: it clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.feedbackType = null;
        target.feedback = null;
        target.submit = null;
        target.clFeedback = null;
        target.clFeedbackSuccess = null;

        // Removing the listener stops the button from holding a path back to the activity after
        // unbinding.
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
    }
}
