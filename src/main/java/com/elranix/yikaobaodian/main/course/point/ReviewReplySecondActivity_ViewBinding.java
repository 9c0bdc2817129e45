// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.course.point;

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
 * Binds five views, ivBack, tvTitle, tvExam, llExam and rvChapter, and nulls all of them in
 * unbind. The fields are written directly, so they must not be private in the activity.
 */
public class ReviewReplySecondActivity_ViewBinding implements Unbinder {
  private ReviewReplySecondActivity target;

  @UiThread
  public ReviewReplySecondActivity_ViewBinding(ReviewReplySecondActivity target) {
    // Searches the decor view, so create this after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewReplySecondActivity_ViewBinding(ReviewReplySecondActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvExam and llExam are separate lookups: R.id.tv_exam must be a TextView and R.id.ll_exam a
    // LinearLayout, and either mismatch throws.
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
    target.llExam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewReplySecondActivity target = this.target;
    // Detects a second unbind, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvExam = null;
    target.llExam = null;
    target.rvChapter = null;
  }
}
