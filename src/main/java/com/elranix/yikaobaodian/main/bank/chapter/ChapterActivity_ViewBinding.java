/*
 * Butter Knife binding for the chapter screen. It looks up each view by id under a root view,
 * casts it to the field's type and stores it in the activity, then nulls every field on unbind.
 * The one-argument form uses the window's decor view as root, so the activity's content view must
 * already be set.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.qyq.circleprogress.CircleProgress;

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivity_ViewBinding(ChapterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an error
    // naming the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buy'", TextView.class);
    target.cp = Utils.findRequiredViewAsType(source, R.id.cp_right, "field 'cp'", CircleProgress.class);
    target.rightRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'rightRate'", TextView.class);
    target.answerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'answerCount'", TextView.class);
    target.rightCount = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightCount'", TextView.class);
    target.cptHint = Utils.findRequiredViewAsType(source, R.id.cl_chapter_hint, "field 'cptHint'", ConstraintLayout.class);
    target.cptList = Utils.findRequiredViewAsType(source, R.id.rv_source, "field 'cptList'", RecyclerView.class);
    target.cardViewFree = Utils.findRequiredViewAsType(source, R.id.card_view_free, "field 'cardViewFree'", CardView.class);
    target.tvFreeLearn = Utils.findRequiredViewAsType(source, R.id.tv_free_learn, "field 'tvFreeLearn'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null; ChapterModel.getData checks cp before writing, which
    // covers that state.
    target.back = null;
    target.title = null;
    target.buy = null;
    target.cp = null;
    target.rightRate = null;
    target.answerCount = null;
    target.rightCount = null;
    target.cptHint = null;
    target.cptList = null;
    target.cardViewFree = null;
    target.tvFreeLearn = null;
    target.tvAllCount = null;
  }
}
