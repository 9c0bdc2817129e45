// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's RecyclerView from the view passed in; there is no one-argument constructor,
 * so the caller supplies the fragment's root view.
 */
public class BankNewFragment_ViewBinding implements Unbinder {
  private BankNewFragment target;

  @UiThread
  public BankNewFragment_ViewBinding(BankNewFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankNewFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
  }
}
