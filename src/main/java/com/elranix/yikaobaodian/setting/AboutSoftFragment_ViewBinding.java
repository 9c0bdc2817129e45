/*
 * Connects AboutSoftFragment's four annotated TextView fields to views found by id in the inflated
 * layout. Utils.findRequiredViewAsType fails if a view is absent or of another type, and unbind
 * releases the fields again.
 */
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class AboutSoftFragment_ViewBinding implements Unbinder {
  private AboutSoftFragment target;

  public AboutSoftFragment_ViewBinding(AboutSoftFragment target, View source) {
    this.target = target;

    target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qq'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.useProtocol = Utils.findRequiredViewAsType(source, R.id.tv_use_protocol, "field 'useProtocol'", TextView.class);
    target.privatePolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'privatePolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutSoftFragment target = this.target;
    // unbind works once per binding: target is cleared first, so a second call throws here instead
    // of writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq = null;
    target.tel = null;
    target.useProtocol = null;
    target.privatePolicy = null;
  }
}
