// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.setting.customerservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CallServiceActivity_ViewBinding implements Unbinder {
  private CallServiceActivity target;

  private View view7f090167;

  private View view7f090169;

  private View view7f09016a;

  private View view7f090101;

  @UiThread
  public CallServiceActivity_ViewBinding(CallServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallServiceActivity_ViewBinding(final CallServiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'buy'", RelativeLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qq'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.tvWchat = Utils.findRequiredViewAsType(source, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_after_sale, "field 'rlAfterSale' and method 'onClick'");
    target.rlAfterSale = Utils.castView(view, R.id.rl_after_sale, "field 'rlAfterSale'", RelativeLayout.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onClick'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.buy = null;
    target.qq = null;
    target.tel = null;
    target.rlWx = null;
    target.tvWchat = null;
    target.rlAfterSale = null;
    target.tvAfterSale = null;
    target.rlQq = null;
    target.rlPhone = null;

    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
