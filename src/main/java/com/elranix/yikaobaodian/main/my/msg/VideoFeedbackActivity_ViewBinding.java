/*
 * Uses ButterKnife to fill VideoFeedbackActivity's view fields by resource id and to clear them
 * again. The one-argument constructor uses the window's decor view as the root for the lookups.
 * Each lookup fails with an exception naming the field if the view is missing or has the wrong
 * type. unbind detaches the target first and then nulls every bound field.
 */
package com.elranix.yikaobaodian.main.my.msg;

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

public class VideoFeedbackActivity_ViewBinding implements Unbinder {
  private VideoFeedbackActivity target;

  public VideoFeedbackActivity_ViewBinding(VideoFeedbackActivity target) {
    // The activity's decor view is the root of the whole window, so every id in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public VideoFeedbackActivity_ViewBinding(VideoFeedbackActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.videoFeedback = Utils.findRequiredViewAsType(source, R.id.rv_video_feedback, "field 'videoFeedback'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'bottomNav'", LinearLayout.class);
    target.reFeedback = Utils.findRequiredViewAsType(source, R.id.et_re_feedback, "field 'reFeedback'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    VideoFeedbackActivity target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoFeedback = null;
    target.noData = null;
    target.bottomNav = null;
    target.reFeedback = null;
    target.submit = null;
  }
}
