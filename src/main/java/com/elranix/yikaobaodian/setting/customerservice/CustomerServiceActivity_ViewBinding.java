/*
 * Looks up each view of CustomerServiceActivity by id and assigns it to the matching field, then
 * clears those fields again in unbind. The one-argument constructor uses the window's decor view
 * as the search root. The description string passed with each lookup names the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The decor view covers the whole window, so any id inflated into the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.problemLists = Utils.findRequiredViewAsType(source, R.id.rv_problem_list, "field 'problemLists'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'search'", Button.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'searchResult'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchText'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.callServer = Utils.findRequiredViewAsType(source, R.id.btn_call_server, "field 'callServer'", Button.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'noResult'", LinearLayout.class);
    target.callServer2 = Utils.findRequiredViewAsType(source, R.id.btn_call_server_2, "field 'callServer2'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws because target is nulled on the first call; nulling it before the
    // fields means this object no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.problemLists = null;
    target.search = null;
    target.searchResult = null;
    target.searchText = null;
    target.llSearch = null;
    target.callServer = null;
    target.noResult = null;
    target.callServer2 = null;
  }
}
