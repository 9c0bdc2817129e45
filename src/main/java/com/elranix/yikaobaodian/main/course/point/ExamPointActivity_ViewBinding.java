// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ExpandableListView;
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
 * Binds four views, back, title, the videoMenu RecyclerView and the videoList ExpandableListView,
 * and nulls them in unbind.
 */
public class ExamPointActivity_ViewBinding implements Unbinder {
  private ExamPointActivity target;

  @UiThread
  public ExamPointActivity_ViewBinding(ExamPointActivity target) {
    // Searches the decor view, so create the binding only after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPointActivity_ViewBinding(ExamPointActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.videoMenu = Utils.findRequiredViewAsType(source, R.id.rv_video_menu, "field 'videoMenu'", RecyclerView.class);
    // The view under R.id.el_video_list must be an ExpandableListView; a plain ListView with that
    // id fails the type check and throws IllegalStateException.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.el_video_list, "field 'videoList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPointActivity target = this.target;
    // Guards against a repeated unbind; target is nulled next, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoMenu = null;
    target.videoList = null;
  }
}
