// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.point;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns SearchTestActivity's back, title, search input, search icon and result list from its
 * layout, and nulls them on unbind.
 */
public class SearchTestActivity_ViewBinding implements Unbinder {
  private SearchTestActivity target;

  @UiThread
  public SearchTestActivity_ViewBinding(SearchTestActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTestActivity_ViewBinding(SearchTestActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // keyWord is bound as an EditText and search as an ImageView; a view of any other class or a
    // missing id throws IllegalStateException naming the field.
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'keyWord'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'search'", ImageView.class);
    target.bankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_search, "field 'bankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTestActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.keyWord = null;
    target.search = null;
    target.bankList = null;
  }
}
