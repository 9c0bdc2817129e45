// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.videoplayexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.video.ExoVideoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's back button, title, detail RecyclerView, ExoVideoView player and
 * FrameLayout container, and nulls them in unbind.
 */
public class VideoPlayExamActivity_ViewBinding implements Unbinder {
  private VideoPlayExamActivity target;

  @UiThread
  public VideoPlayExamActivity_ViewBinding(VideoPlayExamActivity target) {
    // Uses the decor view as the root, so create the binding after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayExamActivity_ViewBinding(VideoPlayExamActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    // playView must be the app's ExoVideoView or a subclass; the lookup checks the class and
    // throws IllegalStateException on a mismatch.
    target.playView = Utils.findRequiredViewAsType(source, R.id.ev_play, "field 'playView'", ExoVideoView.class);
    // flVideo is read from R.id.sfv_yun, so the view with that id must be a FrameLayout or a
    // subclass.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.sfv_yun, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayExamActivity target = this.target;
    // Calling unbind twice throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvDetail = null;
    target.playView = null;
    target.flVideo = null;
  }
}
