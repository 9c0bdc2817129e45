// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.subject.open;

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

public class SubjectOpenActivity_ViewBinding implements Unbinder {
  private SubjectOpenActivity target;

  @UiThread
  public SubjectOpenActivity_ViewBinding(SubjectOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectOpenActivity_ViewBinding(SubjectOpenActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGo = null;
    target.llEmpty = null;
    target.rvSubject = null;
  }
}
