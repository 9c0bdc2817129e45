// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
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
 * Binds the activity's rvChapter RecyclerView, ivBack ImageView and tvTitle TextView, and nulls
 * them in unbind.
 */
public class ReviewReplyActivity_ViewBinding implements Unbinder {
  private ReviewReplyActivity target;

  @UiThread
  public ReviewReplyActivity_ViewBinding(ReviewReplyActivity target) {
    // The decor view contains the layout only once setContentView has run, so this must come after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewReplyActivity_ViewBinding(ReviewReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name, if the id is absent or of
    // the wrong class.
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewReplyActivity target = this.target;
    // A repeated unbind fails here, since target is cleared next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
