/*
 * Looks up each bound view of PayInfoActivity by id and stores it in the matching field, and
 * clears every field on unbind. The one-argument constructor searches from the window's decor
 * view, so it must run after the content view is set. findRequiredViewAsType throws when an id is
 * missing or its view has another type, naming the field in the message. unbind works once; a
 * second call throws.
 */
package com.elranix.yikaobaodian.pays;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.AutoLinearLayout;

public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when this view is missing or of the
    // wrong type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'className'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payType'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'payWay'", RadioGroup.class);
    target.fullPrice = Utils.findRequiredViewAsType(source, R.id.tv_full_price, "field 'fullPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.all_label, "field 'label'", AutoLinearLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'pay'", Button.class);
    target.tvPriceReduce = Utils.findRequiredViewAsType(source, R.id.tv_price_reduce, "field 'tvPriceReduce'", TextView.class);
    target.layoutReduce = Utils.findRequiredViewAsType(source, R.id.layout_reduce, "field 'layoutReduce'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so this binding stops holding the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.title = null;
    target.className = null;
    target.payType = null;
    target.endTime = null;
    target.payWay = null;
    target.fullPrice = null;
    target.price = null;
    target.label = null;
    target.pay = null;
    target.tvPriceReduce = null;
    target.layoutReduce = null;
  }
}
