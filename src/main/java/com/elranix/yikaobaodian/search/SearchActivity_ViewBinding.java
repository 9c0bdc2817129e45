// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.search;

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
 * Sets SearchActivity's search box, back and clear icons, title and result list from its views,
 * and nulls them in unbind. Any lookup throws if its id is missing or its view has another type.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // et_search must be an EditText or a subclass of it; a plain TextView fails the type check.
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clear'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // rv_result must be an androidx RecyclerView.
    target.searchRes = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'searchRes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these five fields are null, and any later use of them fails.
    target.search = null;
    target.back = null;
    target.clear = null;
    target.title = null;
    target.searchRes = null;
  }
}
