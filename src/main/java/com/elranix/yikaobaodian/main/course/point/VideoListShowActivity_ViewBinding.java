// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binds twelve views of the activity, covering the list, the empty state, counts, hours, a
 * progress bar and the exam entry. unbind nulls all twelve, and because the fields are assigned
 * directly they must be at least package-visible.
 */
public class VideoListShowActivity_ViewBinding implements Unbinder {
  private VideoListShowActivity target;

  @UiThread
  public VideoListShowActivity_ViewBinding(VideoListShowActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListShowActivity_ViewBinding(VideoListShowActivity target, View source) {
    // Lookups go top to bottom, and the first id missing under source throws
    // IllegalStateException, leaving the fields above it already set.
    this.target = target;

    target.videoLists = Utils.findRequiredViewAsType(source, R.id.rv_video_lists, "field 'videoLists'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvHourTotal = Utils.findRequiredViewAsType(source, R.id.tv_hour_total, "field 'tvHourTotal'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // pbCurrent must be a ProgressBar or a subclass; any other view under R.id.pb_current fails
    // the type check.
    target.pbCurrent = Utils.findRequiredViewAsType(source, R.id.pb_current, "field 'pbCurrent'", ProgressBar.class);
    target.llExam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListShowActivity target = this.target;
    // target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLists = null;
    target.llEmpty = null;
    target.title = null;
    target.ivNext = null;
    target.tvNumTotal = null;
    target.tvNum = null;
    target.tvHour = null;
    target.tvHourTotal = null;
    target.llProgress = null;
    target.pbCurrent = null;
    target.llExam = null;
    target.tvExam = null;
  }
}
