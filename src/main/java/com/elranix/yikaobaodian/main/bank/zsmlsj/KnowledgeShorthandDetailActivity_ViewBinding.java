// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds KnowledgeShorthandDetailActivity's pager, back icon and title, and nulls them on unbind.
 */
public class KnowledgeShorthandDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeShorthandDetailActivity target;

  @UiThread
  public KnowledgeShorthandDetailActivity_ViewBinding(KnowledgeShorthandDetailActivity target) {
    // Delegates with the decor view, so it needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeShorthandDetailActivity_ViewBinding(KnowledgeShorthandDetailActivity target,
      View source) {
    this.target = target;

    // As with the header views, an absent vp_pager id or a view that is not a ViewPager throws
    // IllegalStateException quoting the field.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeShorthandDetailActivity target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
