/*
 * Fills the four TextView fields of MyMsgActivity (title, reply feedback, system message, video
 * feedback) from its views when it is constructed. unbind empties them again, after which this
 * binding holds no reference to the activity.
 */
package com.elranix.yikaobaodian.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

/**
 * Binds the activity's view fields. findRequiredViewAsType throws if an id is absent or the view
 * has a different type.
 */
public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // With no explicit root, the search covers the window's whole decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActivity_ViewBinding(MyMsgActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.replyFeedback = Utils.findRequiredViewAsType(source, R.id.tv_reply_feedback, "field 'replyFeedback'", TextView.class);
    target.systemMsg = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'systemMsg'", TextView.class);
    target.videoFeedback = Utils.findRequiredViewAsType(source, R.id.tv_video_feedback, "field 'videoFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    MyMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.replyFeedback = null;
    target.systemMsg = null;
    target.videoFeedback = null;
  }
}
