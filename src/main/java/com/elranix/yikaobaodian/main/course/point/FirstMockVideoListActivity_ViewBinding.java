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
 * Binds the activity's ivBack, tvTitle and videoList views, and clears them in unbind.
 */
public class FirstMockVideoListActivity_ViewBinding implements Unbinder {
  private FirstMockVideoListActivity target;

  @UiThread
  public FirstMockVideoListActivity_ViewBinding(FirstMockVideoListActivity target) {
    // Searches the decor view; create it only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstMockVideoListActivity_ViewBinding(FirstMockVideoListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // videoList is read from R.id.rv_video_lists and must be a RecyclerView, or
    // IllegalStateException is thrown quoting 'videoList'.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.rv_video_lists, "field 'videoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMockVideoListActivity target = this.target;
    // Throws if bindings were already cleared, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.videoList = null;
  }
}
