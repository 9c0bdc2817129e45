/*
 * Binds QuickLoginActivity's views by id through ButterKnife. The constructor looks up each view
 * in the given root and writes it into the activity's field. For the eight clickable ids it also
 * installs a DebouncingOnClickListener that forwards to onViewClick. The clickable views are kept
 * in private fields so unbind can detach their listeners. unbind clears the activity's fields and
 * these listeners, and it can succeed only once.
 */
package com.elranix.yikaobaodian.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.KeyBoardLayout;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private QuickLoginActivity target;

  /**
   * References to clickable views, kept only so unbind can remove their listeners.
   */
  private View authView;

  private View sendCodeView;

  private View backView;

  private View ivBackView;

  private View btnLoginView;

  private View carersUsePolicyView;

  private View useAgreementView;

  private View privacyPolicyView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing or
    // the view has the wrong type, so a layout mismatch fails here rather than later.
    target.keyBoardLayout = Utils.findRequiredViewAsType(source, R.id.kbl_login, "field 'keyBoardLayout'", KeyBoardLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_login, "field 'scrollView'", ScrollView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    // Clickable views are found and then cast in two steps, because the same view is needed both
    // for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'auth' and method 'onViewClick'");
    target.auth = Utils.castView(view, R.id.tv_auth, "field 'auth'", TextView.class);
    authView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'sendCode' and method 'onViewClick'");
    target.sendCode = Utils.castView(view, R.id.btn_send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.tv_back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The checkbox only gets a field; no listener is set on it.
    target.cb_bank_check = Utils.findRequiredViewAsType(source, R.id.cb_bank_check, "field 'cb_bank_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carers_use_policy, "field 'carers_use_policy' and method 'onViewClick'");
    target.carers_use_policy = Utils.castView(view, R.id.carers_use_policy, "field 'carers_use_policy'", TextView.class);
    carersUsePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // use_agreement and privacy_policy have no field in the activity and are bound for clicks
    // only.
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
    QuickLoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.keyBoardLayout = null;
    target.scrollView = null;
    target.account = null;
    target.code = null;
    target.auth = null;
    target.sendCode = null;
    target.back = null;
    target.cb_bank_check = null;
    target.iv_back = null;
    target.btn_login = null;
    target.carers_use_policy = null;

    // Detaches each listener before dropping its reference, so later clicks no longer reach the
    // activity.
    authView.setOnClickListener(null);
    authView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    carersUsePolicyView.setOnClickListener(null);
    carersUsePolicyView = null;
    useAgreementView.setOnClickListener(null);
    useAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
