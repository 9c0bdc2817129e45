/*
 * Butter Knife view binding for BuyClassActivity: the constructor looks up each view by its
 * resource id in a source view and stores it in the matching activity field. unbind releases those
 * references. The lookups use findRequiredView and findRequiredViewAsType, which throw if a view
 * is missing or has the wrong type, so the layout must contain every id listed here. Each binding
 * object can be unbound only once.
 */
package com.elranix.yikaobaodian.pays;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class BuyClassActivity_ViewBinding implements Unbinder {
  private BuyClassActivity target;

  public BuyClassActivity_ViewBinding(BuyClassActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity,
    // or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public BuyClassActivity_ViewBinding(BuyClassActivity target, View source) {
    this.target = target;

    // The string names the field in the error message that is thrown when the view is missing or
    // of the wrong class.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'className'", TextView.class);
    target.vipClass = Utils.findRequiredViewAsType(source, R.id.rv_vip_class, "field 'vipClass'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", ImageView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.cl_online, "field 'online'", ConstraintLayout.class);
    target.codeAct = Utils.findRequiredViewAsType(source, R.id.cl_code_activation, "field 'codeAct'", ConstraintLayout.class);
    target.noVipClass = Utils.findRequiredViewAsType(source, R.id.ll_no_vip_class, "field 'noVipClass'", LinearLayout.class);
    // line and codeLine are plain View fields, so no type check is needed and the untyped lookup
    // is used.
    target.line = Utils.findRequiredView(source, R.id.v_line, "field 'line'");
    target.codeLine = Utils.findRequiredView(source, R.id.v_line_code, "field 'codeLine'");
    target.priceList = Utils.findRequiredViewAsType(source, R.id.rv_price_list, "field 'priceList'", RecyclerView.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    target.rechargeCode = Utils.findRequiredViewAsType(source, R.id.et_recharge_code, "field 'rechargeCode'", EditText.class);
    target.activation = Utils.findRequiredViewAsType(source, R.id.btn_activation, "field 'activation'", Button.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qq'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyClassActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means later calls hit the check above even if nulling the fields below
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the views can be freed
    // after unbinding.
    target.back = null;
    target.title = null;
    target.userName = null;
    target.className = null;
    target.vipClass = null;
    target.banner = null;
    target.online = null;
    target.codeAct = null;
    target.noVipClass = null;
    target.line = null;
    target.codeLine = null;
    target.priceList = null;
    target.llRecharge = null;
    target.rechargeCode = null;
    target.activation = null;
    target.qq = null;
    target.phone = null;
  }
}
