// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.computertest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies sixteen views of the activity's layout into its fields: twelve TextViews, one ImageView,
 * one ConstraintLayout and two LinearLayouts. unbind nulls them all again, and the fields are
 * written directly, so the activity must declare them with at least package access.
 */
public class ComputerTestSetSureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind runs, which is how a repeated unbind is
   * detected.
   */
  private ComputerTestSetSureActivity target;

  @UiThread
  public ComputerTestSetSureActivity_ViewBinding(ComputerTestSetSureActivity target) {
    // Uses the decor view as the search root, so it must run after the activity's content view is
    // set, or the first lookup already fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerTestSetSureActivity_ViewBinding(ComputerTestSetSureActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view under R.id.cl_layout must be a ConstraintLayout or a subclass, since the lookup
    // checks it against that class.
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvExamRoom = Utils.findRequiredViewAsType(source, R.id.tv_exam_room, "field 'tvExamRoom'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvAdmissionNum = Utils.findRequiredViewAsType(source, R.id.tv_admission_num, "field 'tvAdmissionNum'", TextView.class);
    target.tvCertificatesNum = Utils.findRequiredViewAsType(source, R.id.tv_certificates_num, "field 'tvCertificatesNum'", TextView.class);
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassroom'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.llLoginAgain = Utils.findRequiredViewAsType(source, R.id.ll_login_again, "field 'llLoginAgain'", LinearLayout.class);
    target.llExamStart = Utils.findRequiredViewAsType(source, R.id.ll_exam_start, "field 'llExamStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerTestSetSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy above is what the following lines write
    // through.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.clLayout = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvLevel = null;
    target.tvType = null;
    target.tvCompany = null;
    target.tvExamRoom = null;
    target.tvMajor = null;
    target.tvAdmissionNum = null;
    target.tvCertificatesNum = null;
    target.tvClassroom = null;
    target.tvExamNum = null;
    target.llLoginAgain = null;
    target.llExamStart = null;
  }
}
