// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import com.shehuan.niv.NiceImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SubjectItemActivity_ViewBinding implements Unbinder {
  private SubjectItemActivity target;

  @UiThread
  public SubjectItemActivity_ViewBinding(SubjectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectItemActivity_ViewBinding(SubjectItemActivity target, View source) {
    this.target = target;

    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.nivCollected = Utils.findRequiredViewAsType(source, R.id.niv_collected, "field 'nivCollected'", NiceImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTitle = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.rvSubject = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvShare = null;
    target.nivCollected = null;
  }
}
