// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds KnowledgeShorthandActivity's empty-state container, list, back icon and title, and empties
 * those fields on unbind.
 */
public class KnowledgeShorthandActivity_ViewBinding implements Unbinder {
  private KnowledgeShorthandActivity target;

  @UiThread
  public KnowledgeShorthandActivity_ViewBinding(KnowledgeShorthandActivity target) {
    // Searches the window's decor view, which holds the activity's layout only after its content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeShorthandActivity_ViewBinding(KnowledgeShorthandActivity target, View source) {
    this.target = target;

    // The empty-state container and list are bound before the header views; any missing id or
    // wrong view class stops binding with IllegalStateException naming the field.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeShorthandActivity target = this.target;
    // A null target shows unbind has already run, so a second call throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
