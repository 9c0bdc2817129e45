/*
 * Connects PersonalInfoActivity's fifteen view fields to their views: EditText fields for the
 * details typed by the user, and TextView fields for the title, pass number, sex, graduation time,
 * education background and save button. unbind releases all of them. Once released, the binding
 * keeps no link to the activity, and calling unbind again throws.
 */
package com.elranix.yikaobaodian.main.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

/**
 * Binds the activity's view fields. findRequiredViewAsType throws if an id is absent or the view
 * has a different type.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binding as spent.
   */
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each quoted name labels the error that is thrown when that lookup fails. For example, a
    // missing et_nick reports field 'nick'.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'head'", ImageView.class);
    // et_nick and the other et_ ids must be EditText views or a subclass of it in the layout. A
    // plain TextView there fails the type check.
    target.nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'nick'", EditText.class);
    target.passNum = Utils.findRequiredViewAsType(source, R.id.tv_pass_num, "field 'passNum'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sex'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'qq'", EditText.class);
    target.graduatedSchool = Utils.findRequiredViewAsType(source, R.id.et_graduated_school, "field 'graduatedSchool'", EditText.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'profession'", EditText.class);
    target.graduatedTime = Utils.findRequiredViewAsType(source, R.id.tv_graduated_time, "field 'graduatedTime'", TextView.class);
    target.eduBackground = Utils.findRequiredViewAsType(source, R.id.tv_edu_background, "field 'eduBackground'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'jobTitle'", EditText.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'occupation'", EditText.class);
    target.departments = Utils.findRequiredViewAsType(source, R.id.et_departments, "field 'departments'", EditText.class);
    target.employer = Utils.findRequiredViewAsType(source, R.id.et_employer, "field 'employer'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on. Any use
    // of these fields after unbind sees null.
    target.title = null;
    target.head = null;
    target.nick = null;
    target.passNum = null;
    target.sex = null;
    target.qq = null;
    target.graduatedSchool = null;
    target.profession = null;
    target.graduatedTime = null;
    target.eduBackground = null;
    target.jobTitle = null;
    target.occupation = null;
    target.departments = null;
    target.employer = null;
    target.save = null;
  }
}
