// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.chapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.qyq.circleprogress.CircleProgress;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ChapterMockActivity's ten view fields, covering the title bar, buy text, icon, start
 * button, a constraint layout, correct-rate text, circle progress and time text, and nulls all ten
 * again in unbind.
 */
public class ChapterMockActivity_ViewBinding implements Unbinder {
  private ChapterMockActivity target;

  @UiThread
  public ChapterMockActivity_ViewBinding(ChapterMockActivity target) {
    // The decor view is the root for every lookup below, so the activity's layout must be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterMockActivity_ViewBinding(ChapterMockActivity target, View source) {
    this.target = target;

    // Each of these throws if its id is absent from the layout or the view is not of the named
    // class; the message quotes the field name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.btnStartExam = Utils.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'btnStartExam'", Button.class);
    target.ctLayout = Utils.findRequiredViewAsType(source, R.id.ct_layout, "field 'ctLayout'", ConstraintLayout.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    // cpRight must be a CircleProgress, so the layout has to declare that custom view under
    // cp_right.
    target.cpRight = Utils.findRequiredViewAsType(source, R.id.cp_right, "field 'cpRight'", CircleProgress.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterMockActivity target = this.target;
    // Rejects a second unbind, since the first sets target to null before clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its views once unbound; the order mirrors the
    // binding order.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBuy = null;
    target.ivIcon = null;
    target.tv1 = null;
    target.btnStartExam = null;
    target.ctLayout = null;
    target.tvCorrectRate = null;
    target.cpRight = null;
    target.tvTime = null;
  }
}
