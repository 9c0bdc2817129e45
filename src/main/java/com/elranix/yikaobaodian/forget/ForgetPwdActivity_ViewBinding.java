/*
 * ButterKnife binder that fills the activity's annotated view fields and wires its four click
 * targets to onViewClick, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. The auth and send-code
 * views serve as both fields and click sources. The title and finish views are kept only so their
 * listeners can be removed later. unbind may run once, since it clears target first and a second
 * call throws.
 */
package com.elranix.yikaobaodian.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.KeyBoardLayout;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View authViewSource;
  private View sendCodeViewSource;
  private View includeTitleViewSource;
  private View finishViewSource;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the root of the activity's window, so every view in its layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing or the view has another type, this throws with a message naming the
    // field, so a layout change shows up at bind time.
    target.keyBoardLayout = Utils.findRequiredViewAsType(source, R.id.kbl_forget, "field 'keyBoardLayout'", KeyBoardLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_forget, "field 'scrollView'", ScrollView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'auth' and method 'onViewClick'");
    target.auth = Utils.castView(view, R.id.tv_auth, "field 'auth'", TextView.class);
    authViewSource = view;
    // The debouncing listener drops a click that comes too soon after a previous one and forwards
    // the clicked view, so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'sendCode' and method 'onViewClick'");
    target.sendCode = Utils.castView(view, R.id.btn_send_code, "field 'sendCode'", TextView.class);
    sendCodeViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'newPwd'", EditText.class);
    // include_title has no field; the view is kept in includeTitleViewSource only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.include_title, "method 'onViewClick'");
    includeTitleViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    finishViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target before the field resets makes a second unbind fail here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyBoardLayout = null;
    target.scrollView = null;
    target.account = null;
    target.code = null;
    target.auth = null;
    target.sendCode = null;
    target.newPwd = null;

    // Removing the listeners drops their captured reference to the activity.
    authViewSource.setOnClickListener(null);
    authViewSource = null;
    sendCodeViewSource.setOnClickListener(null);
    sendCodeViewSource = null;
    includeTitleViewSource.setOnClickListener(null);
    includeTitleViewSource = null;
    finishViewSource.setOnClickListener(null);
    finishViewSource = null;
  }
}
