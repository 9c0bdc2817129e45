/*
 * Connects LoginActivity's fields and click handler to the views of its layout, and undoes that on
 * unbind. The constructor looks up each ID under a source view, checks and casts its type, and
 * assigns the result to the matching activity field. Six clickable views get a debouncing listener
 * that forwards to onViewClick. Those clickable views are also kept in this object's own fields,
 * so unbind can remove their listeners after clearing the activity's fields.
 */
package com.elranix.yikaobaodian.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.KeyBoardLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are held only so unbind can detach listeners; use_agreement and privacy_policy have no
   * activity field and are reached only through these.
   */
  private View btnLoginView;
  private View tvQuickSignView;
  private View tvForgetPwdView;
  private View tvFreeLearnView;
  private View useAgreementView;
  private View privacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, views are searched under the window's decor view, which covers
    // the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong type fails right away, and the quoted text names the field in the
    // error message.
    target.keyBoardLayout = Utils.findRequiredViewAsType(source, R.id.kbl_login, "field 'keyBoardLayout'", KeyBoardLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_login, "field 'scrollView'", ScrollView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwd'", EditText.class);
    View view;
    // btn_login needs both a field and a click handler, so the view is found once and cast
    // separately, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one; this
    // adds to the isClickAllowed check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_sign, "field 'tv_quick_sign' and method 'onViewClick'");
    target.tv_quick_sign = Utils.castView(view, R.id.tv_quick_sign, "field 'tv_quick_sign'", TextView.class);
    tvQuickSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onViewClick'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cb_bank_check = Utils.findRequiredViewAsType(source, R.id.cb_bank_check, "field 'cb_bank_check'", CheckBox.class);
    target.carers_use_policy = Utils.findRequiredViewAsType(source, R.id.carers_use_policy, "field 'carers_use_policy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_learn, "field 'tv_free_learn' and method 'onViewClick'");
    target.tv_free_learn = Utils.castView(view, R.id.tv_free_learn, "field 'tv_free_learn'", TextView.class);
    tvFreeLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only a listener is set here; no field in LoginActivity receives this view.
    view = Utils.findRequiredView(source, R.id.use_agreement, "method 'onViewClick'");
    useAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.keyBoardLayout = null;
    target.scrollView = null;
    target.account = null;
    target.pwd = null;
    target.btn_login = null;
    target.tv_quick_sign = null;
    target.tv_forget_pwd = null;
    target.cb_bank_check = null;
    target.carers_use_policy = null;
    target.tv_free_learn = null;

    // Listeners are removed before the references go, because each listener captures target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvQuickSignView.setOnClickListener(null);
    tvQuickSignView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvFreeLearnView.setOnClickListener(null);
    tvFreeLearnView = null;
    useAgreementView.setOnClickListener(null);
    useAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
