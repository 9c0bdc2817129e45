/*
 * Binds the rv_basis view into CourseFragment.basis, failing if that view is missing or is not a
 * RecyclerView; unbind clears the reference.
 */
package com.elranix.yikaobaodian.main.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        target.basis = Utils.findRequiredViewAsType(source, R.id.rv_basis, "field 'basis'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basis = null;
    }
}
